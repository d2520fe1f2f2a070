/*
 * Shows hint strings in a list in italic black, reusing recycled rows through a HintHolder stored
 * as each row's tag. Colour, typeface and scrolling are reapplied on every call before the text is
 * set. With htmlEnabled the string is parsed as HTML and drawn at a fixed 12 dip; otherwise it is
 * plain text at the clue size read from AppPrefs.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.helper.AppPrefs;

import com.brinovo.R;

import java.util.List;

public class HintListAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final List<String> items;
	private final int layoutRes;
	private final boolean htmlEnabled;
	/**
	 * Overwritten by each getView call; it only points at the row being bound during that call.
	 */
	HintHolder holder;

	// CONSTRUCTOR
	public HintListAdapter(Context context, int layoutRes, List<String> items, boolean htmlenabled) {
		super(context, layoutRes, items);
		this.context = context;
		this.htmlEnabled = htmlenabled;
		this.layoutRes = layoutRes;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;

		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(layoutRes, null);
			holder = new HintHolder();
			// Looks up the same view id, rowTextViewDef, as the definition rows, so the layout
			// passed in must contain it.
			holder.textView = rowView.findViewById(R.id.rowTextViewDef);
			rowView.setTag(holder);
		} else {
			holder = (HintHolder) rowView.getTag();
		}

		holder.textView.setMovementMethod(new ScrollingMovementMethod());
		holder.textView.setSelected(true);
		holder.textView.setTextColor(Color.BLACK);
		holder.textView.setTypeface(null, Typeface.ITALIC);

		if (items.get(position) != null) {
			try {

				long cluesize = 12;
				String item = items.get(position);

				if (htmlEnabled) {
					Spanned htmltext = Html.fromHtml(item);
					holder.textView.setText(htmltext);
				} else {
					holder.textView.setText(item);
					cluesize = AppPrefs.getClueSize(getContext());
				}

				holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, cluesize);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


		return rowView;
	}

}
