/*
 * Robolectric tests of the offers wall as reached from the More tab. The setup clicks through to
 * the wall, checks the launch intent's extras, starts OffersActivity with that intent and keeps
 * its web view shadow and client. Each test then drives the client's callbacks, the dialog's keys
 * or the script interface by hand. It checks the dialog, the loaded pages and the started
 * activities.
 */
package com.baidu.mobads.appoffers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.webkit.WebViewClient;

import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.activities.MainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OffersWallTest {

	private static final String WALL = "http://mobads.baidu.com/wall/wall.htm";

	private MainActivity main;
	private OffersActivity wall;
	private ShadowWebView web;
	private WebViewClient client;

	@Before
	public void launchFromMore() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_more).performClick();
		// Drains posted work so the More screen is in place before its button is clicked.
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.scorewall_fragment_more).performClick();

		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(OffersActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(WALL, intent.getStringExtra("curl"));
		assertEquals("false", intent.getStringExtra("isFullScreen"));

		wall = Robolectric.buildActivity(OffersActivity.class, intent).setup().get();
		web = shadowOf(wall.webView);
		// The client is called directly below, standing in for the web engine's callbacks.
		client = web.getWebViewClient();
	}

	@Test
	public void wallLoadsWithTheDialogFollowingThePage() {
		// onCreate loads the "curl" extra straight away.
		assertEquals(WALL, web.getLastLoadedUrl());
		client.onPageStarted(wall.webView, WALL, null);
		assertTrue(wall.dialog.isShowing());
		client.onPageFinished(wall.webView, WALL);
		assertFalse(wall.dialog.isShowing());

		// 不是 http 的地址被停下，不显示进度框
		client.onPageStarted(wall.webView, "about:blank", null);
		assertFalse(wall.dialog.isShowing());
	}

	@Test
	public void wallErrorShowsTheErrorPageWhoseButtonOpensNetworkSettings() {
		// An error for a different address, such as a sub-resource, must leave the page alone;
		// only an error for the wall address loads the error page.
		client.onReceivedError(wall.webView, -2, "offline", "http://other.example/x.png");
		assertEquals(null, web.getLastLoadDataWithBaseURL());

		client.onReceivedError(wall.webView, -2, "offline", WALL);
		ShadowWebView.LoadDataWithBaseURL page = web.getLastLoadDataWithBaseURL();
		// The error page is loaded with the wall's address as its base.
		assertEquals(WALL, page.baseUrl);
		assertTrue(page.data.contains("MobadsSdk.setNetworkState()"));

		((MobadsSdk) web.getJavascriptInterface("MobadsSdk")).setNetworkState();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(wall).getNextStartedActivity().getAction());
	}

	@Test
	public void backWhileLoadingClosesTheWall() {
		client.onPageStarted(wall.webView, WALL, null);
		// A back key on the showing dialog closes the whole wall, not just the dialog.
		wall.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(wall.isFinishing());
	}

	@Test
	public void missingAppIdOrSecretKeepsTheWallClosed() {
		Bundle metaData = shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName())
				.applicationInfo.metaData;
		String id = metaData.getString("BaiduMobAd_APP_ID");
		// Each pass removes one key, so the wall is shown to be refused for either missing value.
		for (String key : new String[] { "BaiduMobAd_APP_ID", "BaiduMobAd_APP_SEC" }) {
			metaData.remove(key);
			// getAppId and getCprKey cache their first answer for the process, as a new process would not have it
			ReflectionHelpers.setStaticField(AppConfig.class, "appId", null);
			ReflectionHelpers.setStaticField(AppConfig.class, "cprKey", null);
			try {
				main.findViewById(R.id.scorewall_fragment_more).performClick();
				assertNull(key, shadowOf(main).getNextStartedActivity());
				List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppOffers");
				// The refusal is checked through the last entry logged under the wall's tag.
				assertTrue(logs.get(logs.size() - 1).msg.startsWith("打开失败，请先配置appId与appSec"));
			} finally {
				ReflectionHelpers.setStaticField(AppConfig.class, "appId", null);
				ReflectionHelpers.setStaticField(AppConfig.class, "cprKey", null);
			}
			// Only the id needs restoring: the second pass then runs with the id back and the
			// secret removed, so each pass lacks exactly one key.
			metaData.putString("BaiduMobAd_APP_ID", id);
		}
	}
}
