package com.brinorix.scaleunit.fragment;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.activities.MainActivity;

/**
 * Applies a currency picked in the popup to the "from" or "to" side, chosen by the button id given
 * at construction.
 */
class HuilvPopupItemClickListener implements AdapterView.OnItemClickListener {

	final FragmentHuilv huilvFragment;
	private final int resourceId;
	
	HuilvPopupItemClickListener(FragmentHuilv fragment, int _resourceId){
		huilvFragment = fragment;
		resourceId = _resourceId;
	}

	@Override
	public void onItemClick(AdapterView<?> popadapter, View arg1, int pos, long arg3) {
		if (resourceId == R.id.huilv_bt_from){
			String sqlGetcp = "SELECT id,ChineseName,EnglishAbsName,CountryFlag,BOCPrice FROM currency WHERE id=?";
			// Currency ids must match list positions, since pos is used as the id; an empty result
			// makes the getters throw.
			Cursor cursor = huilvFragment.database.rawQuery(sqlGetcp, new String[]{String.valueOf(pos)});
			cursor.moveToFirst();
			int bcolF = cursor.getColumnIndex("CountryFlag");
			huilvFragment.flagBytes = cursor.getBlob(bcolF);
			huilvFragment.leftFlag = BitmapFactory.decodeByteArray(huilvFragment.flagBytes, 0, huilvFragment.flagBytes.length);
			int bcolC = cursor.getColumnIndex("ChineseName");
			huilvFragment.leftName = cursor.getString(bcolC);
			// Only the "from" side moves the list selection and saves it under listviewposition;
			// commit writes synchronously.
			huilvFragment.leftPosition = pos;
			huilvFragment.listPosition = pos;
			MainActivity.editor.putInt("listviewposition", huilvFragment.listPosition);
			MainActivity.editor.commit();
			huilvFragment.listView.setSelection(huilvFragment.listPosition);
			int bcolk = cursor.getColumnIndex("BOCPrice");
			huilvFragment.leftRate = cursor.getString(bcolk);
			huilvFragment.leftNameView.setText(huilvFragment.leftName);
			huilvFragment.leftFlagView.setImageBitmap(huilvFragment.leftFlag);
			cursor.close();
		} 
		else if (resourceId == R.id.huilv_bt_to){
			String sqlGetcp = "SELECT id,ChineseName,EnglishAbsName,CountryFlag,BOCPrice FROM currency WHERE id=?";
			Cursor cursor = huilvFragment.database.rawQuery(sqlGetcp, new String[]{String.valueOf(pos)});
			cursor.moveToFirst();
			int bcolF = cursor.getColumnIndex("CountryFlag");
			huilvFragment.flagBytes = cursor.getBlob(bcolF);
			huilvFragment.rightFlag = BitmapFactory.decodeByteArray(huilvFragment.flagBytes, 0, huilvFragment.flagBytes.length);
			int bcolC = cursor.getColumnIndex("ChineseName");
			huilvFragment.rightName = cursor.getString(bcolC);
			huilvFragment.rightPosition = pos;
			int bcolk = cursor.getColumnIndex("BOCPrice");
			huilvFragment.rightRate = cursor.getString(bcolk);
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
		// Highlight the "from" row only when visible; getChildAt takes an index relative to the
		// first visible row.
		boolean flag = (huilvFragment.leftPosition >= huilvFragment.listView.getFirstVisiblePosition())&(huilvFragment.leftPosition <= huilvFragment.listView.getLastVisiblePosition());
		if (flag) { 
			int cp_i = huilvFragment.leftPosition - huilvFragment.listView.getFirstVisiblePosition(); 
			View cp_view = huilvFragment.listView.getChildAt(cp_i);
			huilvFragment.refreshVisibleRows(huilvFragment.listView, cp_view);
		} else {
			huilvFragment.refreshVisibleRows(huilvFragment.listView, null);
		}
		// Dismissed last, after both fields and the highlight are updated.
		huilvFragment.dialog.dismiss();
	}

}
