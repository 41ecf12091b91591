/*
 * Send writes the text under the tag Feedback; cancel just closes the dialog.
 */
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

/**
 * Stand-in for the feedback service's agent, which is not rebuilt here: startFeedback shows a
 * dialog that takes the text and logs it instead of sending it.
 */
public class FeedbackAgent {
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedback() {
		final EditText input = new EditText(context);
		new AlertDialog.Builder(context).setTitle("意见反馈").setView(input)
				.setPositiveButton("发送", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.i("Feedback", input.getText().toString());
					}
				}).setNegativeButton("取消", null).show();
	}
}
