/*
 * On a long press on a list row, opens the fragment's detail dialog for that row. If the left
 * amount is exactly ".", it shows a short toast near the left field instead. Empty input still
 * opens the dialog.
 */
package com.brinorix.scaleunit.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.brinorix.scaleunit.activities.MainActivity;

class HuilvListLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final FragmentHuilv huilvFragment;
	
	HuilvListLongClickListener(FragmentHuilv fragment){
		huilvFragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (!huilvFragment.leftEdit.getText().toString().equals(".")) {
			huilvFragment.showDetailDialog(view);
		}
		else {
			Toast toast = Toast.makeText(huilvFragment.getActivity(), "您还没有输入待转换量", Toast.LENGTH_SHORT);
			// The toast's y offset adds the bottoms of titleView, MainActivity.headerView and
			// leftEdit, stacking those heights.
			toast.setGravity(Gravity.TOP|Gravity.LEFT, huilvFragment.leftEdit.getLeft(), huilvFragment.titleView.getBottom()+MainActivity.headerView.getBottom()+huilvFragment.leftEdit.getBottom());
			toast.show();
		}
		// Returns false, so the long press is reported as not consumed.
		return false;
	}


}
