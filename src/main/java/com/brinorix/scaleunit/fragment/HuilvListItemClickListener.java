package com.brinorix.scaleunit.fragment;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.brinorix.scaleunit.activities.MainActivity;

/**
 * Tapping a list row makes that currency the "from" side, like the popup's "from" branch but
 * without scrolling the list.
 */
class HuilvListItemClickListener implements AdapterView.OnItemClickListener {
	
	final FragmentHuilv huilvFragment;
	
	HuilvListItemClickListener(FragmentHuilv fragment){
		huilvFragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id){
		String sqlGetcp = "SELECT id,ChineseName,EnglishAbsName,CountryFlag,BOCPrice FROM currency WHERE id=?";
		// Row position is used as the currency id; the query must return a row or the getters
		// throw.
		Cursor cursor = huilvFragment.database.rawQuery(sqlGetcp, new String[]{String.valueOf(pos)});
		cursor.moveToFirst();
		int bcolF = cursor.getColumnIndex("CountryFlag");
		huilvFragment.flagBytes = cursor.getBlob(bcolF);
		huilvFragment.fromFlag = BitmapFactory.decodeByteArray(huilvFragment.flagBytes, 0, huilvFragment.flagBytes.length);
		int bcolC = cursor.getColumnIndex("ChineseName");
		huilvFragment.fromName = cursor.getString(bcolC);				
		huilvFragment.selectedPosition = pos;
		// The choice is saved under listviewposition; commit writes synchronously.
		MainActivity.preferencesEditor.putInt("listviewposition", huilvFragment.selectedPosition);
		MainActivity.preferencesEditor.commit();
		huilvFragment.fromPosition = pos;
		int bcolk = cursor.getColumnIndex("BOCPrice");
		huilvFragment.fromRate = cursor.getString(bcolk);
		huilvFragment.fromNameText.setText(huilvFragment.fromName);
		huilvFragment.fromFlagImage.setImageBitmap(huilvFragment.fromFlag);
		cursor.close();				
		// The result is cleared for empty input or a lone "."; otherwise the input is converted.
		huilvFragment.resultEdit.setHint(huilvFragment.convert(huilvFragment.fromRate, huilvFragment.toRate, huilvFragment.inputEdit.getHint().toString()));
		if (huilvFragment.inputEdit.getText().toString().equals("")|huilvFragment.inputEdit.getText().toString().equals(".")){
			huilvFragment.resultEdit.setText("");
		}
		else {
			huilvFragment.resultEdit.setText(huilvFragment.convert(huilvFragment.fromRate, huilvFragment.toRate, huilvFragment.inputEdit.getText().toString()));
		}
		boolean flag = (huilvFragment.fromPosition >= huilvFragment.currencyList.getFirstVisiblePosition())&(huilvFragment.fromPosition <= huilvFragment.currencyList.getLastVisiblePosition());
		if (flag) { 
			int cp_i = huilvFragment.fromPosition - huilvFragment.currencyList.getFirstVisiblePosition(); 
			View cp_view = huilvFragment.currencyList.getChildAt(cp_i);
			huilvFragment.highlightItem(huilvFragment.currencyList, cp_view);
		} else {
			huilvFragment.highlightItem(huilvFragment.currencyList, null);
		}
	}

}
