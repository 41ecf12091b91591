/*
 * Posted to show or hide the activity's progress dialog, and skipped once the activity's finished
 * flag is set.
 */
package com.baidu.mobads.appoffers;

import com.baidu.mobads.appoffers.core.Logger;

class DialogToggleTask implements Runnable {

	final OffersActivity activity;
	final boolean show;

	DialogToggleTask(OffersActivity activity,boolean show) {
		this.activity = activity;
		this.show = show;
	}

	public void run() {
		try {
			
			// DismissDialogTask sets this flag before dismissing, so a toggle that runs afterwards
			// does not reopen the dialog.
			if (activity.finished){
				Logger.d(OffersActivity.TAG,"finished, not to show dialog");
			}else{
				if (show){
					activity.dialog.show();
				}else{
					activity.dialog.hide();
				}
			}
		} catch (Exception e) {
			Logger.d(OffersActivity.TAG, e);
		}
	}
}
