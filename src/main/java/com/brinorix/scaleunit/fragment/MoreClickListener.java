/*
 * Handles taps in the "more" screen by view id. It toggles a persisted screen-light setting,
 * exits, or opens the about, feedback, offers or publish actions through the fragment, a library
 * launcher or MainActivity's handler.
 */
package com.brinorix.scaleunit.fragment;

import android.view.View;

import com.baidu.mobads.appoffers.OffersLauncher;
import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.activities.MainActivity;

class MoreClickListener implements View.OnClickListener {
    final FragmentMore fragmentMore;

    MoreClickListener(FragmentMore fragmentMore) {
        this.fragmentMore = fragmentMore;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.screenlight_fragment_more:
                // The stored flag defaults to false when absent. The tap writes its opposite,
                // commits synchronously, swaps the icon and applies the new state, so preference,
                // icon and screen stay in step.
                if (MainActivity.preferences.getBoolean("screenlightstatus", false)) {
                    MainActivity.editor.putBoolean("screenlightstatus", false);
                    MainActivity.editor.commit();
                    // setCompoundDrawables uses each drawable's existing bounds, so the on and off
                    // icons must have bounds set beforehand or they will not show.
                    this.fragmentMore.screenLightButton.setCompoundDrawables(null, null, this.fragmentMore.lightOffIcon, null);
                    MainActivity.turnOffScreenLight();
                    return;
                }
                MainActivity.editor.putBoolean("screenlightstatus", true);
                MainActivity.editor.commit();
                this.fragmentMore.screenLightButton.setCompoundDrawables(null, null, this.fragmentMore.lightOnIcon, null);
                MainActivity.turnOnScreenLight();
                return;
            case R.id.exit_fragment_more:
                this.fragmentMore.getActivity().finish();
                // finish() alone only closes the activity; System.exit(0) then ends the whole
                // process, so the return below is not reached.
                System.exit(0);
                return;
            case R.id.about_fragment_more:
                this.fragmentMore.showAboutDialog();
                return;
            case R.id.feedback_fragment_more:
                this.fragmentMore.feedbackAgent.startFeedback();
                return;
            case R.id.scorewall_fragment_more:
                OffersLauncher.launch(this.fragmentMore.getActivity());
                return;
            case R.id.publish_fragment_more:
                MainActivity.getHandler().sendMessage(MainActivity.getHandler().obtainMessage(2, null));
                return;
            default:
                return;
        }
    }
}
