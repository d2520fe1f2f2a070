/*
 * Shows definition strings in a list, reusing recycled rows through a DefinitionHolder kept in
 * each row's tag. Every call first resets colour, typeface and scrolling, so a row once styled as
 * a header does not pass that look to the next item. With htmlEnabled the string is parsed as HTML
 * at a fixed 12 dip; otherwise it is plain text at the AppPrefs clue size. In either mode, strings
 * containing "Orizzontali" or "Verticali" become bold and blue.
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

public class DefinitionListAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final List<String> items;
	private final int layoutRes;
	private final boolean htmlEnabled;
	/**
	 * Reassigned on every getView call, so it only refers to the row being bound during that call.
	 */
	DefinitionHolder holder;

	// CONSTRUCTOR
	public DefinitionListAdapter(Context context, int layoutRes, List<String> items, boolean htmlenabled) {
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
			holder = new DefinitionHolder();
			holder.textView = rowView.findViewById(R.id.rowTextViewDef);
			rowView.setTag(holder);
		} else {
			holder = (DefinitionHolder) rowView.getTag();
		}

		holder.textView.setMovementMethod(new ScrollingMovementMethod());
		holder.textView.setSelected(true);
		holder.textView.setTextColor(Color.BLACK);
		holder.textView.setTypeface(null, Typeface.NORMAL);


		if (items.get(position) != null) {
			try {

				// Stays 12 when htmlEnabled is true, whatever clue size is stored.
				long cluesize = 12;
				String item = items.get(position);

				if (htmlEnabled) {
					Spanned htmltext = Html.fromHtml(item);
					holder.textView.setText(htmltext);
				} else {
					holder.textView.setText(item);
					cluesize = AppPrefs.getClueSize(getContext());
				}

				if (item.contains("Orizzontali") || item.contains("Verticali")) {
					holder.textView.setTypeface(null, Typeface.BOLD);
					holder.textView.setTextColor(Color.BLUE);
				}

				holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, cluesize);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


		return rowView;
	}

}
