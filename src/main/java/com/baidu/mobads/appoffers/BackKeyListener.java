/*
 * Listens for keys on the offers activity's progress dialog. A back-key press while the dialog is
 * showing runs the activity's back handling and then finishes the activity.
 */
package com.baidu.mobads.appoffers;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.baidu.mobads.appoffers.core.Logger;

class BackKeyListener implements DialogInterface.OnKeyListener {

	final OffersActivity activity;

	BackKeyListener(OffersActivity activity) {
		this.activity = activity;
	}

	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

		try {
			// Back key pressed while the progress dialog is showing closes the activity
			Logger.d(OffersActivity.TAG,"ProcessDialog",activity.dialog.isShowing(),event.getAction(),activity.webView.canGoBack(), keyCode,"/",KeyEvent.KEYCODE_BACK);
			if ((KeyEvent.KEYCODE_BACK ==keyCode)
					&& activity.dialog.isShowing()) {
				// Only the key-down event acts, so one press finishes the activity once. Returning
				// true consumes the key; the up event falls through to false.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					Logger.d(OffersActivity.TAG,"ProcessDialog BACK");
					activity.handleBack();
					activity.finish();

					return true;
				}
			}

		} catch (Exception e) {
			// Failures, for example from a null dialog or web view in the log call, are logged,
			// and the key is left unconsumed.
			Logger.d(OffersActivity.TAG, e);
		}

		return false;
	}

}
