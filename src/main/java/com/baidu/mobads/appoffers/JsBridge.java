/*
 * Holds the activity's web view and sends events to page script by posting FireEventTask runs to a
 * Handler. Back and resume events go to the callback ids held in backUrl and resumeUrl. hasBackUrl
 * and clearBackUrl let callers test for the back callback and drop it.
 */
package com.baidu.mobads.appoffers;

import android.content.Context;
import android.os.Handler;

import com.baidu.mobads.appoffers.core.AppUtils;
import com.baidu.mobads.appoffers.core.Logger;
import com.baidu.mobads.appoffers.core.OffersWebView;

import java.util.HashMap;
import java.util.Map;

class JsBridge {
	private Context context;
	OffersWebView webView;
	
	/**
	 * A Handler created this way is bound to the looper of the thread that builds the bridge, and
	 * the web view calls run there.
	 */
	private Handler handler = new Handler();
 
	private static Map eventQueue = new HashMap();
	private static Map callbackMap = new HashMap();
	boolean enabled = false;
	
	private boolean finished=false;
	
	private String backUrl=null;
	private String resumeUrl=null;

	public JsBridge(Context context, OffersWebView webView, boolean enabled) {
		this.context = context;
		this.webView = webView;
		this.enabled = enabled;
	}
	
	protected Handler getHandler() {
		return handler;
	}
	
	/**
	 * The callbackId becomes the event name passed to natFireEvent. A null message becomes an
	 * empty string before encoding.
	 */
	protected void fireEvent(String callbackId, String message) {
		try {
			Logger.d("fireEvent", callbackId, message);
			if (message == null){
				message = "";
			}
			message = AppUtils.encode(message);
		} catch (Exception e) {
			Logger.d(e);
		} finally {
			// The event is always dispatched, with the raw message if encoding failed
			getHandler().post(new FireEventTask(this, callbackId, message));
		}
	}
	
	public boolean getFinished(){
		return finished;
	}
	
	protected boolean hasBackUrl(){
		return backUrl!=null;
	}
	
	protected void clearBackUrl(){
		backUrl = null;
	}
	
	
	/**
	 * Unlike fireResumeKey, this does not check for null. A null backUrl reaches String.format and
	 * is written into the script as the text null.
	 */
	protected void fireBackKey(){
		Logger.d("JsInterface","fireBackKey");
		try {
			fireEvent(backUrl, "");
		} catch (Exception e) {
			Logger.d( e);
		}

	}
	/**
	 * Fires only when a resume callback id has been set; otherwise nothing is posted.
	 */
	protected void fireResumeKey(){
		Logger.d("JsInterface","fireResumeKey");
		try {
			if (resumeUrl!=null){
				fireEvent(resumeUrl, "");
			}
		} catch (Exception e) {
			Logger.d( e);
		}
	}
}
