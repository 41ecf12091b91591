/*
 * Main screen. onCreate opens the shared preferences, restores the keep-screen-on setting, opens
 * the database and shows the unit grid. After that, the bottom tab group and a static Handler swap
 * screens through showFragment. The database, preferences and handler are static so screens reach
 * them without a reference to this activity, and they hold whatever the latest onCreate set.
 */
package com.brinorix.scaleunit.activities;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.fragment.FragmentHuilv;
import com.brinorix.scaleunit.fragment.FragmentIntro;
import com.brinorix.scaleunit.fragment.FragmentMore;
import com.brinorix.scaleunit.fragment.FragmentScaleunitCalculate;
import com.brinorix.scaleunit.fragment.FragmentScaleunitMainPage;
import com.brinorix.scaleunit.fragment.FragmentShoeSize;
import com.brinorix.scaleunit.fragment.FragmentWeidu;
import com.brinorix.scaleunit.util.AssetDatabaseHelper;
import com.umeng.fb.FeedbackAgent;

/**
 * 主界面：标题栏、碎片区域和底部五个标签
 */
public class MainActivity extends FragmentActivity {

	// The one open database; each screen reopens its own file once this is closed.
	public static SQLiteDatabase database;
	public static SharedPreferences preferences;
	public static SharedPreferences.Editor editor;
	public static FeedbackAgent feedbackAgent;
	public static View headerView;
	private static MainActivity activity;
	/**
	 * Message codes: 0 is the grid, 1 the conversion screen, 2 the apps page and 3 More; other
	 * codes are ignored.
	 */
	private static Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Kept for turnOnScreenLight and turnOffScreenLight, which act on the window of the most
		// recently created instance.
		activity = this;
		headerView = findViewById(R.id.header_view);
		preferences = getSharedPreferences("scaleunit", MODE_PRIVATE);
		editor = preferences.edit();
		feedbackAgent = new FeedbackAgent(this);
		// Restores the setting stored under "screenlightstatus", so a keep-screen-on choice
		// survives a restart.
		if (preferences.getBoolean("screenlightstatus", false)) {
			turnOnScreenLight();
		}
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					showFragment(new FragmentScaleunitMainPage(), false);
					break;
				case 1:
					// The conversion screen uses the database the grid left open.
					showFragment(new FragmentScaleunitCalculate(), true);
					break;
				case 2:
					showFragment(new FragmentIntro(), false);
					break;
				case 3:
					showFragment(new FragmentMore(), false);
					break;
				}
			}
		};
		((RadioGroup) findViewById(R.id.tab_group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Every tab builds a fresh screen and passes false, so switching tabs always
				// closes the open database.
				if (checkedId == R.id.tab_unit) {
					showFragment(new FragmentScaleunitMainPage(), false);
				} else if (checkedId == R.id.tab_currency) {
					showFragment(new FragmentHuilv(), false);
				} else if (checkedId == R.id.tab_shoesize) {
					showFragment(new FragmentShoeSize(), false);
				} else if (checkedId == R.id.tab_weidu) {
					showFragment(new FragmentWeidu(), false);
				} else if (checkedId == R.id.tab_more) {
					showFragment(new FragmentMore(), false);
				}
			}
		});
		// Opened before the first showFragment, which calls database.isOpen() and would fail on
		// null.
		database = new AssetDatabaseHelper(this, "scaleunit_db.db").getDatabase();
		// true keeps the database just opened here for the grid.
		showFragment(new FragmentScaleunitMainPage(), true);
	}

	/**
	 * Removes the shown screen first, so that it pauses while the database is still open, then
	 * closes the database unless the next screen shares it, and shows the next screen.
	 */
	void showFragment(Fragment fragment, boolean keepDatabase) {
		FragmentManager manager = getSupportFragmentManager();
		Fragment current = manager.findFragmentById(R.id.fragment_frame);
		if (current != null) {
			manager.beginTransaction().remove(current).commit();
			manager.executePendingTransactions();
		}
		// Example: going from the grid to the currency tab closes the grid's database, while
		// message 1 from the grid leaves it open for the conversion screen.
		if (!keepDatabase && database.isOpen()) {
			database.close();
		}
		manager.beginTransaction().add(R.id.fragment_frame, fragment).commit();
		// Running the add now means the new screen is attached by the time showFragment returns.
		manager.executePendingTransactions();
	}

	/**
	 * null until onCreate has run.
	 */
	public static Handler getHandler() {
		return handler;
	}

	public static void turnOnScreenLight() {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public static void turnOffScreenLight() {
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
