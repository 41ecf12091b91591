/*
 * Routes clicks from the currency screen's buttons to FragmentHuilv. A tap can start a rate sync,
 * open the currency picker for either side, clear both amount fields, or swap the two chosen
 * currencies. The listener holds no state of its own and reads and writes the fragment's
 * package-visible fields directly. The swap therefore depends on leftPosition, rightPosition and
 * listPosition staying in step with the list view and the stored position.
 */
package com.brinorix.scaleunit.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;

import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.activities.MainActivity;

class HuilvButtonClickListener implements View.OnClickListener {

	final FragmentHuilv huilvFragment;
	
	HuilvButtonClickListener(FragmentHuilv fragment){
		huilvFragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.huilv_update:
				huilvFragment.syncTimeView.setText("正在同步中......");
				// updateTask is started on a new thread for each tap, and the status text set just
				// above stays until other code replaces it.
				new Thread(huilvFragment.updateTask).start();
				break;
			case R.id.huilv_bt_from:
				huilvFragment.showCurrencyPicker(R.id.huilv_bt_from);
				break;
			case R.id.huilv_bt_to:
				huilvFragment.showCurrencyPicker(R.id.huilv_bt_to);
				break;
			case R.id.huilv_clear_button:
				huilvFragment.leftEdit.setText("");
				huilvFragment.rightEdit.setText("");
				break;
			case R.id.huilv_switch_button:
				// The swap icon turns from 180 to 0 degrees about its own centre over one second.
				// The animation is visual only; the swap below does not wait for it.
				AnimationSet set = new AnimationSet(true);
				RotateAnimation rotate = new RotateAnimation(
						//开始角度,结束角度
						180, 0,
						//X轴属性,X轴值
						Animation.RELATIVE_TO_SELF, 0.5f,
						//Y轴属性,Y轴值
						Animation.RELATIVE_TO_SELF, 0.5f);
				rotate.setDuration(1000);
				set.addAnimation(rotate);
				huilvFragment.swapImageView.startAnimation(set);
				// Swap the list indices of the two currencies. listPosition then follows the new
				// left side and is stored through MainActivity.editor under "listviewposition".
				int temp1 = huilvFragment.leftPosition;
				huilvFragment.leftPosition = huilvFragment.rightPosition;
				huilvFragment.rightPosition = temp1;
				huilvFragment.listPosition = huilvFragment.leftPosition;
				MainActivity.editor.putInt("listviewposition",huilvFragment.listPosition);
				MainActivity.editor.commit();
				huilvFragment.listView.setSelection(huilvFragment.listPosition);
				// This runs after the swap so it sees the new positions.
				huilvFragment.loadSelectedRates();
				// Only a visible row can be highlighted; otherwise refreshVisibleRows receives null.
				boolean flag = (huilvFragment.leftPosition >= huilvFragment.listView.getFirstVisiblePosition())&(huilvFragment.leftPosition <= huilvFragment.listView.getLastVisiblePosition());
				if (flag) { 
					int i = huilvFragment.leftPosition - huilvFragment.listView.getFirstVisiblePosition(); 
					View rowView = huilvFragment.listView.getChildAt(i);
					huilvFragment.refreshVisibleRows(huilvFragment.listView, rowView);
				} else {
					huilvFragment.refreshVisibleRows(huilvFragment.listView, null);
				}
				break;
				
			default:
				break;
		}
	}

}
