/*
 * Click handler on the intro screen that posts what = 3 with a null obj to MainActivity's shared
 * handler. The work is done by that handler, on its own thread, when it handles code 3.
 */
package com.brinorix.scaleunit.fragment;

import android.os.Message;
import android.view.View;

import com.brinorix.scaleunit.activities.MainActivity;

class IntroSyncClickListener implements View.OnClickListener {
	
	final FragmentIntro introFragment;
	
	IntroSyncClickListener(FragmentIntro fragment){
		introFragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Message msg = MainActivity.getHandler().obtainMessage(3,null);//在handler中获取msg
		MainActivity.getHandler().sendMessage(msg);
	}

}
