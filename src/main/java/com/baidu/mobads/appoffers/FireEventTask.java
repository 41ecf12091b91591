/*
 * Delivers a native event to page script by loading a javascript: URL that calls natFireEvent with
 * the event name and the message.
 */
package com.baidu.mobads.appoffers;

import com.baidu.mobads.appoffers.core.Logger;

class FireEventTask implements Runnable {

	final JsBridge owner;
	final String message;
	final String eventName;

	FireEventTask(JsBridge owner, String eventName, String message) {
		this.owner = owner;
		this.message = message;
		this.eventName = eventName;
	}

	public void run() {
		
		try {
			// Both values are placed inside single quotes as they are, so neither may contain a
			// quote. JsBridge.fireEvent encodes the message before posting this task.
			owner.webView.loadUrl(String.format(
					"javascript:(function(){baidu.mobads.U.natFireEvent('%s', '%s')})()",
					eventName, message));
		} catch (Exception e) {
			Logger.d(e);
		}
	}
	
}
