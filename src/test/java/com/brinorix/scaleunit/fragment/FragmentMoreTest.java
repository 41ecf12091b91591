/*
 * Robolectric tests of the More screen. Each test starts a main activity and clicks the More tab.
 * The tests then check the keep-screen-on toggle and its saved setting, the about dialog, the apps
 * page with its links and toasts, and the way back to More.
 */
package com.brinorix.scaleunit.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentMoreTest {

	private MainActivity activity;

	@Before
	public void openMore() {
		activity = openMoreTab();
	}

	private static MainActivity openMoreTab() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.findViewById(R.id.tab_more).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	@Test
	public void screenLightIsSavedAndKeepsTheScreenOn() {
		FragmentMore more = (FragmentMore) shown();
		Button light = (Button) activity.findViewById(R.id.screenlight_fragment_more);
		// Index 2 of getCompoundDrawables is the right-hand drawable, where the button shows its
		// state icon.
		assertSame(more.lightOffIcon, light.getCompoundDrawables()[2]);

		light.performClick();
		assertTrue(MainActivity.preferences.getBoolean("screenlightstatus", false));
		assertTrue(keepsScreenOn(activity));
		assertSame(more.lightOnIcon, light.getCompoundDrawables()[2]);

		// 下次启动时仍然常亮，按钮显示开的图标
		MainActivity again = openMoreTab();
		assertTrue(keepsScreenOn(again));
		Button lightAgain = (Button) again.findViewById(R.id.screenlight_fragment_more);
		assertSame(((FragmentMore) shown(again)).lightOnIcon, lightAgain.getCompoundDrawables()[2]);

		lightAgain.performClick();
		assertFalse(MainActivity.preferences.getBoolean("screenlightstatus", true));
		assertFalse(keepsScreenOn(again));
		assertSame(((FragmentMore) shown(again)).lightOffIcon, lightAgain.getCompoundDrawables()[2]);
	}

	@Test
	public void aboutShowsTheVersionAndTheAppsPageOpens() {
		// The about dialog's text must end with the version, and its panel passes the same check
		// as the unit screens' dialogs.
		activity.findViewById(R.id.about_fragment_more).performClick();
		TextView about = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.about_textview);
		assertTrue(about.getText().toString().endsWith("版本:2.2.1"));
		FragmentScaleunitTest.assertLightPanel(ShadowDialog.getLatestDialog());

		activity.findViewById(R.id.publish_fragment_more).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown() instanceof FragmentIntro);
	}

	@Test
	public void appsPageOpensLinksAndReturnsToMore() {
		activity.findViewById(R.id.publish_fragment_more).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		FragmentIntro intro = (FragmentIntro) shown();
		// the page building its view again still lists each app once
		activity.getSupportFragmentManager().beginTransaction().detach(intro).commit();
		activity.getSupportFragmentManager().beginTransaction().attach(intro).commit();
		// executePendingTransactions makes both changes run before the list is read.
		activity.getSupportFragmentManager().executePendingTransactions();
		ListView list = (ListView) activity.findViewById(R.id.applist);
		assertEquals(7, list.getCount());

		// Row 0 has a link, so a browsable view intent for appUrls[0] is started.
		clickRow(list, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
		assertEquals(intro.appUrls[0], intent.getDataString());

		// 第三个作品还没有链接
		clickRow(list, 2);
		// No intent is started for a row without a link; only a toast appears.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("开发中，还未上传.多谢您的关注。", ShadowToast.getTextOfLatestToast());

		// 没有浏览器时只提示
		shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
		clickRow(list, 1);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("您的系统里没有可用的浏览器，请安装后使用。", ShadowToast.getTextOfLatestToast());

		// The apps page's own button returns to More.
		activity.findViewById(R.id.appsync_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown() instanceof FragmentMore);
	}

	private static void clickRow(ListView list, int position) {
		// Passes a row view built by the adapter, so the click listener receives a real view for
		// that position.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static boolean keepsScreenOn(MainActivity a) {
		// Reads the window flag that MainActivity's turnOnScreenLight and turnOffScreenLight set
		// and clear.
		return (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
	}

	private Fragment shown() {
		return shown(activity);
	}

	private static Fragment shown(MainActivity a) {
		return a.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
	}
}
