/*
 * A SimpleAdapter for the rate list that restyles each row and fills in its converted amount on
 * every bind. The row at the fragment's listPosition is drawn bold in the huilv_tablet colour, and
 * every other row is plain black. Both branches set all three views, so a recycled row never keeps
 * the style of the row it showed before. Each row's amount converts the typed left amount from
 * leftRate into that row's own rate.
 */
package com.brinorix.scaleunit.fragment;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.brinorix.scaleunit.R;

import java.util.List;
import java.util.Map;

class HuilvRateAdapter extends SimpleAdapter {
	
	final FragmentHuilv huilvFragment;
	
	public HuilvRateAdapter(FragmentHuilv fragment,Context context, List<? extends Map<String, ?>> data, int resource,
			String[] from, int[] to) {
		super(context, data, resource, from, to);
		huilvFragment = fragment;
	}
	
	
	@Override
	public View getView(int position,	View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		TextView nameView = (TextView) v.findViewById(R.id.countryname);
		TextView englishNameView = (TextView) v.findViewById(R.id.ename);
		TextView amountView = (TextView) v.findViewById(R.id.converted_money);
		// Styling is reapplied on every call because super.getView may hand back a recycled row.
		if (huilvFragment.listPosition != position) {
			nameView.setTextColor(Color.BLACK);
			englishNameView.setTextColor(Color.BLACK);
			amountView.setTextColor(Color.BLACK);
			nameView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
			englishNameView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
			amountView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
		} else {
			nameView.setTextColor(huilvFragment.getActivity().getResources().getColor(R.color.huilv_tablet));
			englishNameView.setTextColor(huilvFragment.getActivity().getResources().getColor(R.color.huilv_tablet));
			amountView.setTextColor(huilvFragment.getActivity().getResources().getColor(R.color.huilv_tablet));
			nameView.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
			englishNameView.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
			amountView.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
		}
		
		// One query per row bind; rowRate is overwritten on every call.
		String sqlGetcrate = "SELECT BOCPrice FROM currency WHERE id=?";
		// The row position doubles as the currency id, as it does in the item and picker
		// listeners.
		Cursor cursor = huilvFragment.database.rawQuery(sqlGetcrate, new String[]{String.valueOf(position)});
		cursor.moveToFirst();
		int rateColumn = cursor.getColumnIndex("BOCPrice");
		huilvFragment.rowRate = cursor.getString(rateColumn);
		cursor.close();
		// An empty or lone "." left field is converted as "1". For example, with leftEdit empty
		// each row shows the value of one unit of the left currency.
		amountView.setText(huilvFragment.convertAmount(huilvFragment.leftRate, huilvFragment.rowRate, (huilvFragment.leftEdit.getText().toString().equals("")|huilvFragment.leftEdit.getText().toString().equals(".")?
				"1":huilvFragment.leftEdit.getText().toString())));

		return v;
	}
	
}
