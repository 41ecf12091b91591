/*
 * Makes a tapped list row the new source currency. It reads that row's name, flag image and rate
 * from the currency table, using the list position as the row id, and stores them in the
 * fragment's left-side fields and views. It then saves the position, recomputes the right field's
 * hint and text, and redraws the visible rows.
 */
package com.brinorix.scaleunit.fragment;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.brinorix.scaleunit.activities.MainActivity;

class HuilvListItemClickListener implements AdapterView.OnItemClickListener {
	
	final FragmentHuilv huilvFragment;
	
	HuilvListItemClickListener(FragmentHuilv fragment){
		huilvFragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id){
		String sqlGetcp = "SELECT id,ChineseName,EnglishAbsName,CountryFlag,BOCPrice FROM currency WHERE id=?";
		// The list position is used directly as the currency id, so position 5 looks up id 5. A
		// row with that id must exist, because the cursor is read without checking moveToFirst.
		Cursor cursor = huilvFragment.database.rawQuery(sqlGetcp, new String[]{String.valueOf(pos)});
		cursor.moveToFirst();
		int flagColumn = cursor.getColumnIndex("CountryFlag");
		huilvFragment.flagBytes = cursor.getBlob(flagColumn);
		// flagBytes keeps the raw blob on the fragment, and leftFlag holds the decoded bitmap that
		// is shown in leftFlagView.
		huilvFragment.leftFlag = BitmapFactory.decodeByteArray(huilvFragment.flagBytes, 0, huilvFragment.flagBytes.length);
		int nameColumn = cursor.getColumnIndex("ChineseName");
		huilvFragment.leftName = cursor.getString(nameColumn);				
		huilvFragment.listPosition = pos;
		MainActivity.editor.putInt("listviewposition", huilvFragment.listPosition);
		MainActivity.editor.commit();
		huilvFragment.leftPosition = pos;
		int rateColumn = cursor.getColumnIndex("BOCPrice");
		huilvFragment.leftRate = cursor.getString(rateColumn);
		huilvFragment.leftNameView.setText(huilvFragment.leftName);
		huilvFragment.leftFlagView.setImageBitmap(huilvFragment.leftFlag);
		cursor.close();				
		// The hint uses leftEdit's hint text as the amount, so a sample conversion shows even when
		// nothing is typed.
		huilvFragment.rightEdit.setHint(huilvFragment.convertAmount(huilvFragment.leftRate, huilvFragment.rightRate, huilvFragment.leftEdit.getHint().toString()));
		// Empty or lone "." input leaves the result blank instead of being passed to
		// convertAmount.
		if (huilvFragment.leftEdit.getText().toString().equals("")|huilvFragment.leftEdit.getText().toString().equals(".")){
			huilvFragment.rightEdit.setText("");
		}
		else {
			huilvFragment.rightEdit.setText(huilvFragment.convertAmount(huilvFragment.leftRate, huilvFragment.rightRate, huilvFragment.leftEdit.getText().toString()));
		}
		// The tapped row is the new leftPosition. It is passed to refreshVisibleRows only when it
		// lies within the visible range.
		boolean flag = (huilvFragment.leftPosition >= huilvFragment.listView.getFirstVisiblePosition())&(huilvFragment.leftPosition <= huilvFragment.listView.getLastVisiblePosition());
		if (flag) { 
			int childIndex = huilvFragment.leftPosition - huilvFragment.listView.getFirstVisiblePosition(); 
			View childView = huilvFragment.listView.getChildAt(childIndex);
			huilvFragment.refreshVisibleRows(huilvFragment.listView, childView);
		} else {
			huilvFragment.refreshVisibleRows(huilvFragment.listView, null);
		}
	}

}
