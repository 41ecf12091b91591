/*
 * Marks the activity finished and then dismisses its progress dialog.
 */
package com.baidu.mobads.appoffers;

import com.baidu.mobads.appoffers.core.Logger;

class DismissDialogTask implements Runnable {

	final OffersActivity activity;

	DismissDialogTask(OffersActivity activity) {
		this.activity = activity;
	}
	

	public void run() {
		try {
			// This is set first, so later toggle tasks skip the dialog even if dismiss throws.
			activity.finished = true;
			activity.dialog.dismiss();
		} catch (Exception e) {
			Logger.d(OffersActivity.TAG, e);
		}
	}
}
