/*
 * Builds the puzzle list for one category from '*'-separated strings and draws each entry with
 * status, difficulty and grid-size images. The constructor turns the strings into parallel arrays
 * of titles, ids, types, categories and icons, and stores the category's count of type "2" entries
 * in AppPrefs. getView loads each puzzle through PuzzleLoader for its counts and size. For type
 * "0" entries, it works out a locked range from the videos-watched bonus and the static
 * unlockCount, then colours titles red, blue or gray. unlockCount is static and reset by each
 * constructor, so every instance reads the count of the most recently built one.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.helper.AppPrefs;
import app.model.Puzzle;
import app.storage.PuzzleLoader;

import com.brinovo.R;

import java.util.Vector;

/**
 * Grid of puzzles for one category. Each item is split on '*' into field 0 id, 1 level, 2 title, 3
 * type. Items with fewer than four fields throw and are left out.
 */
public class PuzzleGridAdapter extends BaseAdapter {
	private final Context context;      //Context del gioco
	private final int[] statusIcons;
	private final int[] levelIcons;
	private final String[] ids;
	private final String[] titles;      //Titoli dei Cruciverba
	private final String[] types;       //Tipi di cruciverba
	private final String[] categories;
	/**
	 * Public, static and mutable, so any code can shift the 6x6 locked range; getView reads them
	 * only for 6x6 type "0" rows.
	 */
	public static int sixBySixStart = 159;
	public static int sixBySixEnd = 160;
	public static int unlockCount = 0;
	PuzzleHolder holder;

	// CONSTRUCTOR
	public PuzzleGridAdapter(Context context, String[] items, boolean isPro, String category) {
		this.context = context;

		int length = items.length;
		Vector<Integer> icons = new Vector<>();
		Vector<Integer> flags = new Vector<>();
		Vector<String> itemNames = new Vector<>();
		Vector<String> categoryNames = new Vector<>();
		Vector<String> idNames = new Vector<>();
		Vector<String> typeNames = new Vector<>();
		int icon_flag;
		String[] finalitems = new String[length];
		int pos = 0;
		// Raised once for every type "2" entry skipped while isPro is set.
		unlockCount = 0;
		int proCount = 0;


		for (int i = 0; i < length; i++) {
			String[] rowItems = null;
			String level, type = "2";

			try {
				finalitems[i] = items[i];
				rowItems = finalitems[i].split("[*]");
				level = rowItems[1];
				// An empty level counts as 50, which gives the medium icon.
				if (level.equals("")) level = "50";
				type = rowItems[3];

				// Type "2" entries count toward proCount whether or not they are shown; with isPro
				// set they are left out of the list.
				if (type.equals("2")) {
					proCount++;
					if (isPro) {
						unlockCount++;
						continue;
					}
				}

				itemNames.add(pos, rowItems[2]);
				idNames.add(pos, rowItems[0]);
				categoryNames.add(pos, category);
				typeNames.add(pos, type);

				// Status icon by type: "0" gives ic_action_get_app, "1" gives ic_editor_mode_edit,
				// and any other type gives ic_action_done.
				icon_flag = (type.equals("0")) ? R.drawable.ic_action_get_app : ((type.equals("1")) ? R.drawable.ic_editor_mode_edit : R.drawable.ic_action_done);
				flags.add(pos, icon_flag);

				// A level of "1000" always gets super_hard. Otherwise special and bifronte get
				// super_hard, and other non-6x6 categories map 21..84 to medium, 85 and up to
				// easy, and 20 and below to hard. For 6x6: above 100 easy, 10..100 medium, below
				// 10 hard, unparsable easy.
				if (!level.equals("1000")) {
					if (category.equals("special") || category.equals("bifronte")) {
						icon_flag = R.drawable.ic_super_hard;
					} else if (!category.equals("6x6"))
						icon_flag = Integer.parseInt(level) > 20 ? (Integer.parseInt(level) < 85 ? R.drawable.ic_medium : R.drawable.ic_easy) : R.drawable.ic_hard;
					else {
						try {
							int levelValue = Integer.parseInt(level);
							if (levelValue > 100) {
								icon_flag = R.drawable.ic_easy;
							} else if (levelValue >= 10) {
								icon_flag = R.drawable.ic_medium;
							} else {
								icon_flag = R.drawable.ic_hard;
							}
						} catch (Exception e) {
							icon_flag = R.drawable.ic_easy;
						}


					}
					icons.add(pos, icon_flag);
				} else {
					icons.add(pos, R.drawable.ic_super_hard);
				}

				pos++;
			} catch (Exception x) {
				x.printStackTrace();
				// a row that fails after being added is taken out again
				if (itemNames.size() > pos) {
					itemNames.remove(pos);
					idNames.remove(pos);
					categoryNames.remove(pos);
					typeNames.remove(pos);
					flags.remove(pos);
				}
			}
		}
		// The stored count includes type "2" entries hidden by isPro.
		AppPrefs.setCrucipuzzleCompleted(context, category, proCount);

		final int size = flags.size();

		titles = itemNames.toArray(new String[0]);
		categories = categoryNames.toArray(new String[0]);
		this.ids = idNames.toArray(new String[0]);
		types = typeNames.toArray(new String[0]);

		// Both icon arrays take the size of flags, which matches the other lists, so getCount and
		// the positional getters agree.
		statusIcons = new int[size];
		levelIcons = new int[size];

		for (int i = 0; i < size; i++) {
			statusIcons[i] = flags.get(i);
			try {
				levelIcons[i] = icons.get(i);
			} catch (Exception e) {
				e.printStackTrace();
			}


		}

	}

	public static long getBonusTime(Context ctx) {
		// Three bonus units per watched video: 2 watched gives 6.
		return (AppPrefs.getVideoWatched(ctx) * 3L);
	}

	public String getId(int position) {
		return ids[position];
	}

	public String getType(int position) {
		return types[position];
	}

	@Override
	public int getCount() {
		return statusIcons.length;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	// CALLED BY ANDROID WHENEVER GRID IS DRAWN
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;

		if (rowView == null) {
			try {

				holder = new PuzzleHolder();
				rowView = ((Activity) context).getLayoutInflater().inflate(R.layout.puzzle_grid_new, null);

				holder.title = rowView.findViewById(R.id.puzzle_title);
				holder.statusImage = rowView.findViewById(R.id.puzzle_status_image);
				holder.typeImage = rowView.findViewById(R.id.puzzle_type_image);
				holder.gridImage = rowView.findViewById(R.id.imageView2);

				holder.container = rowView.findViewById(R.id.mainLinearLayout);
				holder.cluesCount = rowView.findViewById(R.id.CluesNo);

				rowView.setTag(holder);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			holder = (PuzzleHolder) rowView.getTag();
		}

		if (position % 2 == 0) {
			holder.container.setBackgroundColor(Color.rgb(246, 242, 242));
		} else {
			holder.container.setBackgroundColor(Color.rgb(204, 255, 255));
		}

		PuzzleLoader pl = new PuzzleLoader(context);
		// Each bind loads the puzzle again by id to get its definition count, black-cell count and
		// grid size.
		Puzzle puzzle = pl.load(ids[position]);

		holder.cluesCount.setText(context.getString(R.string.Definizioni) + puzzle.getDefinitionsCount() + "\n" + "Caselle Nere:" + puzzle.getBlackCellsCount());
		holder.typeImage.setImageResource(levelIcons[position]);
		holder.title.setText(titles[position]);
		holder.statusImage.setImageResource(statusIcons[position]);
		holder.statusImage.setTag(ids[position]);

		String myCategory = categories[position];
		long videoTime = getBonusTime(context);


		// Title text and colour are reset on every bind, so a recycled row loses the suffix and
		// colour of an earlier position.
		holder.title.setTextColor(Color.BLACK);
		String type = types[position];

		int gridsize = puzzle.getSize();

		switch (gridsize) {

			case 9:
				holder.gridImage.setImageResource(R.drawable.grid_9);
				break;
			case 11:
				holder.gridImage.setImageResource(R.drawable.grid_11);
				break;
			case 13:
				holder.gridImage.setImageResource(R.drawable.grid_13);
				break;
			case 15:
				holder.gridImage.setImageResource(R.drawable.grid_15);
				break;
			// Any grid size other than 9, 11, 13 or 15 shows the grid_6 image.
			default:
				holder.gridImage.setImageResource(R.drawable.grid_6);
				break;
		}
		// The loop writes the raised count to AppPrefs, so showing a row can change it. Starting
		// from 0 watched and unlockCount 7, it stores 3, giving videoTime 9 and bonus 2. After the
		// loop, bonus is at least 0.
		Context gamecontext = context;
		// raise the watched count until the bonus covers the unlocked count
		while (videoTime < unlockCount) {
			long videoWatched = AppPrefs.getVideoWatched(gamecontext);
			videoWatched = videoWatched + 1;
			AppPrefs.setVideoWatched(gamecontext, videoWatched);
			videoTime = getBonusTime(gamecontext);
		}

		long bonus = videoTime - unlockCount;
		// first and last position of the locked range for the category
		long firstLocked = 299L + bonus;
		// Default range for categories not matched below.
		long lastLocked = 300 - unlockCount;

		// Only type "0" rows get locking colours; every other row keeps the black title set above.
		if (type.equals("0")) {

			if (myCategory.equals("6x6")) {
				firstLocked = sixBySixStart + bonus;
				lastLocked = sixBySixEnd - unlockCount;
			}

			if (myCategory.equals("11x11")) {
				lastLocked = 100 - unlockCount;
				firstLocked = 99L + bonus;
			}

			if (myCategory.equals("13x13")) {
				lastLocked = 20 - unlockCount;
				firstLocked = 19L + bonus;
			}

			if (myCategory.equals("15x15")) {
				lastLocked = 16 - unlockCount;
				firstLocked = 15L + bonus;
			}

			if (myCategory.equals("special")) {
				lastLocked = 10 - unlockCount;
				firstLocked = 8L + bonus;
			}

			if (myCategory.equals("bifronte")) {
				lastLocked = 18 - unlockCount;
				firstLocked = bonus + 16L;
			}

			// Example for 11x11 with unlockCount 0 and no videos: videoTime 0 gives bonus 0, so
			// the range is 99 to 100. Positions 99 and 100 fall below 99 + 3 and turn blue,
			// position 101 turns red with the solo_pro suffix, and earlier positions stay black. A
			// large bonus can push firstLocked past lastLocked, leaving only the red case.
			if (position < firstLocked || position > lastLocked) {
				if (position > lastLocked) {
					holder.title.setTextColor(Color.RED);
					holder.title.setText(String.format("%s%s", titles[position], context.getString(R.string.solo_pro)));
				}
			} else {
				// The first three positions of the range get the pro_only suffix in blue; later
				// ones get bloccato in gray.
				if (position < firstLocked + 3) {
					holder.title.setTextColor(Color.BLUE);
					holder.title.setText(String.format("%s%s", titles[position], context.getString(R.string.pro_only)));
				} else {
					holder.title.setTextColor(Color.GRAY);
					holder.title.setText(String.format("%s%s", titles[position], context.getString(R.string.bloccato)));
				}

			}

		}

		return rowView;
	}

	public static class PuzzleHolder {
		RelativeLayout container;
		TextView title;
		TextView cluesCount;
		ImageView statusImage;
		ImageView typeImage;
		ImageView gridImage;


	}
}
