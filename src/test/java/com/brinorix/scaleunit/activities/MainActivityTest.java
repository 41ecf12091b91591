/*
 * Checks that MainActivity starts on the unit grid and that each bottom tab, clicked in turn, puts
 * its screen in the fragment frame and resumes it.
 */
package com.brinorix.scaleunit.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;

import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.fragment.FragmentHuilv;
import com.brinorix.scaleunit.fragment.FragmentMore;
import com.brinorix.scaleunit.fragment.FragmentScaleunitMainPage;
import com.brinorix.scaleunit.fragment.FragmentShoeSize;
import com.brinorix.scaleunit.fragment.FragmentWeidu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsOnTheGridAndEachTabShowsItsScreen() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(shown(activity) instanceof FragmentScaleunitMainPage);
		// The unit tab comes last, after another tab is checked, because the group only reports a
		// change of checked button.
		int[] tabs = { R.id.tab_currency, R.id.tab_shoesize, R.id.tab_weidu, R.id.tab_more, R.id.tab_unit };
		Class<?>[] screens = { FragmentHuilv.class, FragmentShoeSize.class, FragmentWeidu.class,
				FragmentMore.class, FragmentScaleunitMainPage.class };
		for (int i = 0; i < tabs.length; i++) {
			((RadioButton) activity.findViewById(tabs[i])).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(screens[i].isInstance(shown(activity)));
			// isResumed shows that the transactions showFragment executes also carry the new
			// screen through its lifecycle.
			assertTrue(shown(activity).isResumed());
		}
	}

	/**
	 * Reads the frame that showFragment fills; null when it is empty.
	 */
	private static android.support.v4.app.Fragment shown(MainActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
	}
}
