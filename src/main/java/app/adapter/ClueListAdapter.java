/*
 * Fills one list row per clue string: each call inflates a new row, renders the string as HTML at
 * the clue size stored in AppPrefs, and bolds rows containing "Orizzontali" or "Verticali". items
 * and keys are parallel lists read at the same position. When detailMap holds a detail of more
 * than 10 characters for the row's key and detailEnabled is set, the row turns blue and a tap
 * opens Utils.createWikiDialog with that detail.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.helper.AppPrefs;

import com.brinovo.R;
import com.brinovo.Utils;

import java.util.HashMap;
import java.util.List;

public class ClueListAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final List<String> items;
	private final List<String> keys;
	private final int layoutRes;
	private final HashMap<String, String> detailMap;
	private final boolean detailEnabled;

	// CONSTRUCTOR
	public ClueListAdapter(Context context, int layoutId, List<String> data, List<String> keys, HashMap<String, String> detailMap, boolean detailEnabled) {

		super(context, layoutId, data);
		this.context = context;
		this.layoutRes = layoutId;
		this.items = data;
		this.detailMap = detailMap;
		this.detailEnabled = detailEnabled;
		this.keys = keys;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {


		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is never reused, so every row is inflated afresh and no styling carries over
		// from an earlier row.
		View rowView = inflater.inflate(layoutRes, null);

		final TextView textView = rowView.findViewById(R.id.rowTextView);

		if (items.get(position) != null) {
			try {
				final String key = keys.get(position);

				if (detailMap!=null && detailMap.containsKey(key)) {

					final String detail = detailMap.get(key);

					// A detail of 10 characters or fewer, or detailEnabled off, sets no colour
					// here, so the row keeps the layout's text colour.
					if (detail.length() > 10 && detailEnabled) {
						textView.setTextColor(Color.BLUE);
						textView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Utils.createWikiDialog(v.getContext(), "Approfondimento\n(" + key + ")", detail).show();
							}
						});
					}

				} else {
					textView.setTextColor(Color.BLACK);
				}

				String item = items.get(position);
				textView.setText(Html.fromHtml(items.get(position)));

				long cluesize = AppPrefs.getClueSize(getContext());

				if (item.contains("Orizzontali") || item.contains("Verticali")) {
					textView.setTypeface(null, Typeface.BOLD);
					textView.setGravity(4);
				}

				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, cluesize);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return rowView;
	}


}
