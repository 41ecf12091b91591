/*
 * A Handler bound to the looper of the thread that creates it, since super() is called with no
 * Looper. On what == 1 it reads the release date and time from currency row id 20, shows them in
 * the sync status text, reloads the selected rates and redraws the visible rows. Any other what is
 * ignored.
 */
package com.brinorix.scaleunit.fragment;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class HuilvSyncHandler extends Handler {

	final FragmentHuilv huilvFragment;
	
	HuilvSyncHandler(FragmentHuilv fragment){
		super();
		huilvFragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				// Row id 20 is the only source of the timestamp shown. Columns 0 and 1 follow the
				// select order: ReleaseDate, then ReleaseTime.
				Cursor cursor = huilvFragment.database.rawQuery("select ReleaseDate,ReleaseTime from currency where id=20", null);
				cursor.moveToFirst();
				String syncDate = cursor.getString(0);
				String syncTime = cursor.getString(1);
				huilvFragment.syncTimeView.setText("已同步，同步于："+syncDate+ " " +syncTime);
				cursor.close();
				// The rates are reloaded before the rows are redrawn, so the redraw uses the
				// synced values.
				huilvFragment.loadSelectedRates();
				boolean flag = (huilvFragment.leftPosition >= huilvFragment.listView.getFirstVisiblePosition())&(huilvFragment.leftPosition <= huilvFragment.listView.getLastVisiblePosition());
				if (flag) {
					// getChildAt counts from the first visible row: leftPosition 12 with first
					// visible 10 gives child 2.
					int childIndex = huilvFragment.leftPosition - huilvFragment.listView.getFirstVisiblePosition();
					View view = huilvFragment.listView.getChildAt(childIndex);
					huilvFragment.refreshVisibleRows(huilvFragment.listView, view);
				} else {
					huilvFragment.refreshVisibleRows(huilvFragment.listView, null);
				}
				break;
			default:
				break;
		}
	}
}
