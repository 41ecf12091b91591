/*
 * Robolectric tests of the currency screen and its rate updater. Each test writes a three-row
 * rates file, serves it from a local HTTP server on a free port and points the JVM's HTTP proxy
 * settings at it, so rate downloads during the test reach that server. Rows carry a currency name
 * and five prices, and the dollar's last price is what ends up in the BOCPrice column. The stored
 * dollar value before any sync is 718.82.
 */
package com.brinorix.scaleunit.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import boc.RatesServer;

import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.activities.MainActivity;
import com.brinorix.scaleunit.util.AssetDatabaseHelper;
import com.brinorix.scaleunit.util.CurrencyRateUpdater;
import com.brinorix.scaleunit.util.DateTimeChecker;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class FragmentHuilvTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private File rates;
	private HttpServer server;

	@Before
	public void startRatesPage() throws Exception {
		rates = folder.newFile("rates.txt");
		writeRates("712.34");
		// Port 0 lets the system pick a free port; the file is written first so the server has
		// rates from the start.
		server = RatesServer.start(0, rates);
		System.setProperty("http.proxyHost", server.getAddress().getHostString());
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopRatesPage() {
		// Cleared so later tests in the same JVM do not send requests to a stopped proxy.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	@Test
	public void convertsThePickedPairSwapsTakesARowAndShowsItsDetail() {
		// The controller is kept so the test can pause the activity and check what it saved.
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity a = openCurrency(c);
		a.findViewById(R.id.huilv_bt_from).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.popup_listview)).performItemClick(null, 5, 5);
		((EditText) a.findViewById(R.id.lt_input_edittext)).setText("2");
		idle();
		assertEquals("欧元", text(a, R.id.lt_name));
		// 15.6680 is 2 euros in yuan; list row 20 shows 15.6680 ÷ 7.1882 = 2.1797 dollars, 718.82
		// per 100 being the dollar's stored rate.
		assertEquals("15.6680", text(a, R.id.rt_input_edittext));
		ListView list = (ListView) a.findViewById(R.id.ren_list_item);
		assertEquals("2.1797", ((TextView) list.getAdapter().getView(20, null, list).findViewById(R.id.converted_money)).getText().toString());

		// Swapping exchanges the sides and converts 2 yuan into euros: 2 ÷ 7.8340 = 0.2553.
		a.findViewById(R.id.huilv_switch_button).performClick();
		assertEquals("人民币", text(a, R.id.lt_name));
		assertEquals("欧元", text(a, R.id.rt_name));
		assertEquals("0.2553", text(a, R.id.rt_input_edittext));

		// Clicking a row replaces the left currency with the dollar and keeps the euro: 2 × 7.1882
		// ÷ 7.8340 = 1.8351.
		list.performItemClick(null, 20, 20);
		idle();
		assertEquals("美元", text(a, R.id.lt_name));
		assertEquals("1.8351", text(a, R.id.rt_input_edittext));

		View row = list.getChildAt(21 - list.getFirstVisiblePosition());
		// Row 21 is the yuan; its detail shows the 2 dollars on the left as 2 × 7.1882 = 14.3764
		// yuan.
		list.getOnItemLongClickListener().onItemLongClick(list, row, 21, 21);
		Dialog detail = ShadowDialog.getLatestDialog();
		assertEquals("2", ((TextView) detail.findViewById(R.id.operation_left)).getText().toString());
		assertEquals("美元", ((TextView) detail.findViewById(R.id.money_left)).getText().toString());
		assertEquals("14.3764", ((TextView) detail.findViewById(R.id.operation_result)).getText().toString());
		assertEquals("人民币(CNY)", ((TextView) detail.findViewById(R.id.money_right)).getText().toString());
		FragmentScaleunitTest.assertLightPanel(detail);

		a.findViewById(R.id.huilv_clear_button).performClick();
		assertEquals("", text(a, R.id.lt_input_edittext));
		assertEquals("", text(a, R.id.rt_input_edittext));
		// Pausing saves the left and right currency positions and the list position, which are
		// checked below.
		c.pause();
		assertEquals(20, MainActivity.preferences.getInt("leftposition", -1));
		assertEquals(5, MainActivity.preferences.getInt("rightposition", -1));
		assertEquals(20, MainActivity.preferences.getInt("listviewposition", -1));
	}

	@Test
	public void syncStoresTheServedRatesAndFetchesNothingWithinTheHour() throws Exception {
		MainActivity a = openCurrency(Robolectric.buildActivity(MainActivity.class).setup());
		setWifi(a, true);
		ListView list = (ListView) a.findViewById(R.id.ren_list_item);
		((EditText) a.findViewById(R.id.lt_input_edittext)).setText("2");
		idle();
		// A fresh screen starts with dollars on the left and yuan on the right at the stored rate:
		// 2 × 7.1882 = 14.3764.
		assertEquals("14.3764", text(a, R.id.rt_input_edittext));
		TextView status = (TextView) a.findViewById(R.id.synctime_textview);
		// Before any sync, the line shows the release time stored with the bundled rates.
		assertEquals("已同步，同步于：2024-05-20 10:30:00", status.getText().toString());

		a.findViewById(R.id.huilv_update).performClick();
		assertEquals("正在同步中......", status.getText().toString());
		awaitSync(status);
		assertEquals("712.34", column(MainActivity.database, "BOCPrice", "美元"));
		// After the sync, the served 712.34 gives 2 × 7.1234 = 14.2468, and the dollar's own row
		// shows the amount unchanged.
		assertEquals("14.2468", text(a, R.id.rt_input_edittext));
		assertEquals("2", amountShown(list, 20));
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
		// The status line now carries today's date from the sync time.
		assertTrue(status.getText().toString().startsWith("已同步，同步于：" + today + " "));

		writeRates("700.00");
		a.findViewById(R.id.huilv_update).performClick();
		awaitSync(status);
		// The sync stored a time under an hour old, so the second press fetches nothing and the
		// served 700.00 is ignored.
		assertEquals("712.34", column(MainActivity.database, "BOCPrice", "美元"));
	}

	@Test
	public void updaterWaitsAnHourNeedsWifiOrOfficeHoursAndMarksEmptyCells() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Opens the currency database file directly, with no screen involved; the updater is
		// handed it before updateRates.
		SQLiteDatabase db = new AssetDatabaseHelper(app, "currency.db").getDatabase();
		CurrencyRateUpdater updater = new CurrencyRateUpdater(app);
		updater.setDatabase(db);
		setWifi(app, true);
		// A release time 59 minutes ago is within the hour, so nothing is fetched and 718.82
		// stays; at 61 minutes the served rows are stored.
		storeReleaseTime(db, -59);
		updater.updateRates();
		assertEquals("718.82", column(db, "BOCPrice", "美元"));
		storeReleaseTime(db, -61);
		updater.updateRates();
		assertEquals("712.34", column(db, "BOCPrice", "美元"));
		// The euro's empty cash-buying cell is stored as "---", while its filled first price lands
		// in BuyingPrice as 756.10.
		assertEquals("---", column(db, "CashBuyingPrice", "欧元"));
		assertEquals("756.10", column(db, "BuyingPrice", "欧元"));

		DateTimeChecker checker = new DateTimeChecker();
		String from = "2024-05-20 08:00:00", to = "2024-05-20 18:00:00";
		// Times two minutes before 08:00 and two minutes after 18:00 fall outside the window;
		// midday falls inside.
		assertFalse(checker.isBetween("2024-05-20 07:58:00", from, to));
		assertTrue(checker.isBetween("2024-05-20 12:00:00", from, to));
		assertFalse(checker.isBetween("2024-05-20 18:02:00", from, to));
		// Without Wi-Fi only the clock decides.
		setWifi(app, false);
		writeRates("700.00");
		// Two hours old, so the hour check passes and only the network and clock rules remain.
		storeReleaseTime(db, -120);
		updater.updateRates();
		Calendar now = Calendar.getInstance();
		int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
		// Example: at 07:59 the minute count is 479, below 480, so no fetch is expected and 712.34
		// stays.
		assertEquals(minute >= 8 * 60 && minute <= 18 * 60 ? "700.00" : "712.34", column(db, "BOCPrice", "美元"));
		db.close();
	}

	private void writeRates(String usd) throws Exception {
		// usd fills the dollar row's last price; the euro row has two empty cells to exercise the
		// "---" handling.
		Files.write(rates.toPath(), ("澳大利亚元,473.12,458.42,476.60,478.65,475.40\n"
				+ "欧元,756.10,,786.80,,784.22\n美元,717.15,717.15,720.18,720.18," + usd + "\n")
				.getBytes(StandardCharsets.UTF_8));
	}

	private static MainActivity openCurrency(ActivityController<MainActivity> c) {
		((RadioButton) c.get().findViewById(R.id.tab_currency)).performClick();
		idle();
		return c.get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(MainActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String amountShown(ListView list, int position) {
		// getChildAt counts on-screen rows only, so the row must be visible.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		return ((TextView) row.findViewById(R.id.converted_money)).getText().toString();
	}

	// The sync runs on its own thread and reports back through the main looper.
	private static void awaitSync(TextView status) throws InterruptedException {
		// Polls every 20 ms for up to 1000 rounds, about 20 seconds, draining the main looper each
		// time; on timeout it returns and the following assertions fail.
		for (int i = 0; i < 1000 && !status.getText().toString().startsWith("已同步"); i++) {
			Thread.sleep(20);
			idle();
		}
	}

	private static void setWifi(Context context, boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	private static void storeReleaseTime(SQLiteDatabase db, int minutes) {
		Date then = new Date(new Date().getTime() + minutes * 60000L);
		// Date and time go to separate columns, and only the 澳大利亚元 row is changed; that is the row
		// these tests move to steer the hour check.
		db.execSQL("UPDATE currency SET ReleaseDate=?, ReleaseTime=? WHERE ChineseName=?", new Object[] {
				new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(then),
				new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(then), "澳大利亚元" });
	}

	private static String column(SQLiteDatabase db, String column, String name) {
		Cursor cursor = db.rawQuery("SELECT " + column + " FROM currency WHERE ChineseName=?", new String[] { name });
		cursor.moveToFirst();
		String value = cursor.getString(0);
		cursor.close();
		return value;
	}
}
