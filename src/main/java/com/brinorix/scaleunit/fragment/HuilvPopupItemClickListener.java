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
			huilvFragment.fromFlag = BitmapFactory.decodeByteArray(huilvFragment.flagBytes, 0, huilvFragment.flagBytes.length);
			int bcolC = cursor.getColumnIndex("ChineseName");
			huilvFragment.fromName = cursor.getString(bcolC);
			// Only the "from" side moves the list selection and saves it under listviewposition;
			// commit writes synchronously.
			huilvFragment.fromPosition = pos;
			huilvFragment.selectedPosition = pos;
			MainActivity.preferencesEditor.putInt("listviewposition", huilvFragment.selectedPosition);
			MainActivity.preferencesEditor.commit();
			huilvFragment.currencyList.setSelection(huilvFragment.selectedPosition);
			int bcolk = cursor.getColumnIndex("BOCPrice");
			huilvFragment.fromRate = cursor.getString(bcolk);
			huilvFragment.fromNameText.setText(huilvFragment.fromName);
			huilvFragment.fromFlagImage.setImageBitmap(huilvFragment.fromFlag);
			cursor.close();
		} 
		else if (resourceId == R.id.huilv_bt_to){
			String sqlGetcp = "SELECT id,ChineseName,EnglishAbsName,CountryFlag,BOCPrice FROM currency WHERE id=?";
			Cursor cursor = huilvFragment.database.rawQuery(sqlGetcp, new String[]{String.valueOf(pos)});
			cursor.moveToFirst();
			int bcolF = cursor.getColumnIndex("CountryFlag");
			huilvFragment.flagBytes = cursor.getBlob(bcolF);
			huilvFragment.toFlag = BitmapFactory.decodeByteArray(huilvFragment.flagBytes, 0, huilvFragment.flagBytes.length);
			int bcolC = cursor.getColumnIndex("ChineseName");
			huilvFragment.toName = cursor.getString(bcolC);
			huilvFragment.toPosition = pos;
			int bcolk = cursor.getColumnIndex("BOCPrice");
			huilvFragment.toRate = cursor.getString(bcolk);
			huilvFragment.toNameText.setText(huilvFragment.toName);
			huilvFragment.toFlagImage.setImageBitmap(huilvFragment.toFlag);
			cursor.close();
		}
		// The hint is converted using inputEdit's hint as the amount; the result stays empty for
		// "" or a lone ".".
		huilvFragment.resultEdit.setHint(huilvFragment.convert(huilvFragment.fromRate, huilvFragment.toRate, huilvFragment.inputEdit.getHint().toString()));
		if (huilvFragment.inputEdit.getText().toString().equals("")|huilvFragment.inputEdit.getText().toString().equals(".")){
			huilvFragment.resultEdit.setText("");
		}
		else {
			huilvFragment.resultEdit.setText(huilvFragment.convert(huilvFragment.fromRate, huilvFragment.toRate, huilvFragment.inputEdit.getText().toString()));
		}
		// Highlight the "from" row only when visible; getChildAt takes an index relative to the
		// first visible row.
		boolean flag = (huilvFragment.fromPosition >= huilvFragment.currencyList.getFirstVisiblePosition())&(huilvFragment.fromPosition <= huilvFragment.currencyList.getLastVisiblePosition());
		if (flag) { 
			int cp_i = huilvFragment.fromPosition - huilvFragment.currencyList.getFirstVisiblePosition(); 
			View cp_view = huilvFragment.currencyList.getChildAt(cp_i);
			huilvFragment.highlightItem(huilvFragment.currencyList, cp_view);
		} else {
			huilvFragment.highlightItem(huilvFragment.currencyList, null);
		}
		// Dismissed last, after both fields and the highlight are updated.
		huilvFragment.currencyPopup.dismiss();
	}

}
