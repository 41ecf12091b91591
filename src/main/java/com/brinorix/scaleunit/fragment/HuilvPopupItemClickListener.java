/*
 * Handles a choice in the currency picker dialog. The resourceId given at construction selects the
 * side: huilv_bt_from fills the left name, flag, rate and position, saves the position and scrolls
 * the list to it, while huilv_bt_to fills only the right side's fields. Both paths read the chosen
 * row from the currency table by picker position. Afterwards it recomputes the right field's hint
 * and text, redraws the visible rows and dismisses the fragment's dialog.
 */
package com.brinorix.scaleunit.fragment;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.activities.MainActivity;

class HuilvPopupItemClickListener implements AdapterView.OnItemClickListener {

	final FragmentHuilv huilvFragment;
	/**
	 * Selects which side to update. An id other than huilv_bt_from or huilv_bt_to skips both
	 * branches, but the refresh and the dismiss below still run.
	 */
	private final int resourceId;
	
	HuilvPopupItemClickListener(FragmentHuilv fragment, int resourceId){
		huilvFragment = fragment;
		this.resourceId = resourceId;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		if (resourceId == R.id.huilv_bt_from){
			String sqlGetcp = "SELECT id,ChineseName,EnglishAbsName,CountryFlag,BOCPrice FROM currency WHERE id=?";
			// The picker position is used directly as the currency id, so position 3 reads id 3.
			// The row must exist, because moveToFirst is not checked.
			Cursor cursor = huilvFragment.database.rawQuery(sqlGetcp, new String[]{String.valueOf(pos)});
			cursor.moveToFirst();
			int flagColumn = cursor.getColumnIndex("CountryFlag");
			huilvFragment.flagBytes = cursor.getBlob(flagColumn);
			huilvFragment.leftFlag = BitmapFactory.decodeByteArray(huilvFragment.flagBytes, 0, huilvFragment.flagBytes.length);
			int nameColumn = cursor.getColumnIndex("ChineseName");
			huilvFragment.leftName = cursor.getString(nameColumn);
			huilvFragment.leftPosition = pos;
			// Only the left branch moves listPosition, which HuilvRateAdapter uses to pick the
			// highlighted row. It also stores the position and scrolls the list to it.
			huilvFragment.listPosition = pos;
			MainActivity.editor.putInt("listviewposition", huilvFragment.listPosition);
			MainActivity.editor.commit();
			huilvFragment.listView.setSelection(huilvFragment.listPosition);
			int rateColumn = cursor.getColumnIndex("BOCPrice");
			huilvFragment.leftRate = cursor.getString(rateColumn);
			huilvFragment.leftNameView.setText(huilvFragment.leftName);
			huilvFragment.leftFlagView.setImageBitmap(huilvFragment.leftFlag);
			cursor.close();
		} 
		else if (resourceId == R.id.huilv_bt_to){
			String sqlGetcp = "SELECT id,ChineseName,EnglishAbsName,CountryFlag,BOCPrice FROM currency WHERE id=?";
			Cursor cursor = huilvFragment.database.rawQuery(sqlGetcp, new String[]{String.valueOf(pos)});
			cursor.moveToFirst();
			int flagColumn = cursor.getColumnIndex("CountryFlag");
			huilvFragment.flagBytes = cursor.getBlob(flagColumn);
			huilvFragment.rightFlag = BitmapFactory.decodeByteArray(huilvFragment.flagBytes, 0, huilvFragment.flagBytes.length);
			int nameColumn = cursor.getColumnIndex("ChineseName");
			huilvFragment.rightName = cursor.getString(nameColumn);
			// Choosing a target leaves listPosition and the stored position unchanged, because the
			// highlight follows the left side.
			huilvFragment.rightPosition = pos;
			int rateColumn = cursor.getColumnIndex("BOCPrice");
			huilvFragment.rightRate = cursor.getString(rateColumn);
			huilvFragment.rightNameView.setText(huilvFragment.rightName);
			huilvFragment.rightFlagView.setImageBitmap(huilvFragment.rightFlag);
			cursor.close();
		}
		// The hint is converted using leftEdit's hint as the amount; the result stays empty for
		// "" or a lone ".".
		huilvFragment.rightEdit.setHint(huilvFragment.convertAmount(huilvFragment.leftRate, huilvFragment.rightRate, huilvFragment.leftEdit.getHint().toString()));
		if (huilvFragment.leftEdit.getText().toString().equals("")|huilvFragment.leftEdit.getText().toString().equals(".")){
			huilvFragment.rightEdit.setText("");
		}
		else {
			huilvFragment.rightEdit.setText(huilvFragment.convertAmount(huilvFragment.leftRate, huilvFragment.rightRate, huilvFragment.leftEdit.getText().toString()));
		}
		// The highlight is recomputed from leftPosition on both paths, so a right-side change
		// still redraws the rows with the new rightRate available.
		boolean flag = (huilvFragment.leftPosition >= huilvFragment.listView.getFirstVisiblePosition())&(huilvFragment.leftPosition <= huilvFragment.listView.getLastVisiblePosition());
		if (flag) { 
			int childIndex = huilvFragment.leftPosition - huilvFragment.listView.getFirstVisiblePosition(); 
			View childView = huilvFragment.listView.getChildAt(childIndex);
			huilvFragment.refreshVisibleRows(huilvFragment.listView, childView);
		} else {
			huilvFragment.refreshVisibleRows(huilvFragment.listView, null);
		}
		// The dialog is closed only after every field and view above has been updated.
		huilvFragment.dialog.dismiss();
	}

}
