/*
 * Robolectric tests that drive MainActivity through its category grid and the conversion fragment.
 * They check the texts the screens show, the click counts and checkable flags written to the
 * static MainActivity.database, and the strings UnitConverter returns. Each test gets a fresh
 * activity from start and reaches a conversion screen through open, which taps a grid item and
 * idles the main looper so the fragment change has run before shown() is read. Row taps go through
 * tap, which builds a row with the adapter and clicks it, so rows that are not on screen can be
 * tapped too.
 */
package com.brinorix.scaleunit.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.activities.MainActivity;
import com.brinorix.scaleunit.util.UnitConverter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp") // a phone height, so the unit list shows a few rows
public class FragmentScaleunitTest {

	/**
	 * Toast text expected when the one category or unit still shown is tapped to be hidden; two
	 * tests expect it after hiding all the others.
	 */
	private static final String LAST = "手下留情，最后一个了...";
	private MainActivity activity;

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume so its views exist; the idle
		// after it runs what those steps queued on the main looper.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
	}

	/**
	 * With the amount 1, 1 摄氏度 gives 1 × 1.8 + 32 = 33.8 华氏度, which shows before anything is
	 * typed; opening the category also leaves its clickcount at 4.
	 */
	@Test
	public void tappingACategoryOpensItsConversionScreen() {
		GridView grid = (GridView) activity.findViewById(R.id.mainpagegridView);
		assertEquals(7, grid.getCount());
		assertEquals("长度", name(grid, 0));
		assertTrue(((Map<?, ?>) grid.getItemAtPosition(0)).get("icon") instanceof Bitmap);
		FragmentScaleunitCalculate f = open("温度");
		assertEquals("温度换算", f.titleView.getText().toString());
		assertEquals("摄氏度", f.fromUnitView.getText().toString());
		assertEquals("华氏度", f.toUnitView.getText().toString());
		assertEquals("33.8", f.resultEdit.getText().toString());
		// Exactly one row in unitselectionrecord may carry checkable='true', and after an open it
		// must be the opened category.
		Cursor c = MainActivity.database.rawQuery("SELECT catologchinesename,clickcount FROM unitselectionrecord WHERE checkable='true'", null);
		c.moveToFirst();
		assertEquals(1, c.getCount());
		assertEquals("温度", c.getString(0));
		assertEquals(4, c.getInt(1));
		c.close();
	}

	@Test
	public void hidingCategoriesRebuildsTheGridButKeepsTheLastOne() {
		// A tap in the category dialog hides that category and the grid is rebuilt at once, so the
		// grid reference fetched below already shows the new count.
		activity.findViewById(R.id.categoryButton).performClick();
		ListView list = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.categoryListView);
		assertEquals(7, list.getCount());
		tap(list, 5); // 时间
		GridView grid = (GridView) activity.findViewById(R.id.mainpagegridView);
		assertEquals(6, grid.getCount());
		for (int i = 0; i < 6; i++) {
			assertTrue(!"时间".equals(name(grid, i)));
		}
		// Rows 0 to 4 hide five more, leaving only 速度 at row 6; the dialog list keeps all seven
		// rows, so positions do not shift between taps.
		for (int i = 0; i < 5; i++) {
			tap(list, i);
		}
		// Hiding that last one is refused with the toast, and the grid stays at one item.
		tap(list, 6);
		assertEquals(LAST, ShadowToast.getTextOfLatestToast());
		assertEquals(1, grid.getCount());
		assertEquals("速度", name(grid, 0));
		// the checkable category moved to the one left
		assertEquals(1, count("SELECT count(*) FROM unitselectionrecord WHERE checkable='true'"));
		assertEquals(1, count("SELECT count(*) FROM unitselectionrecord WHERE checkable='true' AND catologchinesename='速度'"));
	}

	@Test
	public void typingAnAmountConvertsItAndFillsTheList() throws Exception {
		FragmentScaleunitCalculate f = open("长度");
		// With 米 to 厘米, 2.5 gives 2.5 × 100 = 250.0, and the rows read 2.5 米, 250.0 厘米 and 2.5 /
		// 1000 = 0.0025 千米.
		f.inputEdit.setText("2.5");
		assertEquals("250.0", f.resultEdit.getText().toString());
		assertEquals("2.5", rowValue(f, 0));
		assertEquals("250.0", rowValue(f, 1));
		assertEquals("0.0025", rowValue(f, 2));
		// a lone point is cleared and the amount 1 shows; text that is no number keeps the result
		f.inputEdit.setText(".");
		assertEquals("", f.inputEdit.getText().toString());
		assertEquals("100.0", f.resultEdit.getText().toString());
		// With the amount 1, row 2 reads 1 / 1000 = 0.001 千米.
		assertEquals("0.001", rowValue(f, 2));
		// text that is no number, as a hardware keyboard can type, converts the amount 1 on a row tap
		f.inputEdit.setText("a");
		// Row 0 is 米, so the tap sets 米 as the from-unit again and converts 1 米 to 100.0 厘米.
		tap(f.unitListView, 0);
		assertEquals("100.0", f.resultEdit.getText().toString());

		f = backAndOpen("温度");
		// Key events go through the input's key handling, unlike setText: the A key adds nothing,
		// so only the minus and the digits land and the text reads -40.
		for (int key : new int[] { KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_0 }) {
			f.inputEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			f.inputEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
		}
		assertEquals("-40", f.inputEdit.getText().toString());
		// -40 is where the two scales meet: -40 × 1.8 + 32 = -40.0 华氏度, and -40 + 273.15 = 233.15
		// 开氏度.
		assertEquals("-40.0", f.resultEdit.getText().toString());
		assertEquals("233.15", rowValue(f, 2)); // 开氏度
	}

	@Test
	public void pickersRowTapSwapAndClearAndThePairComesBack() {
		FragmentScaleunitCalculate f = open("长度");
		tap(f.unitListView, 1); // 厘米 becomes the from-unit
		assertEquals("厘米", f.fromUnitView.getText().toString());
		// A row tap changes only the from-unit; the to-unit is still 厘米, so 1 厘米 in 厘米 is 1.0.
		assertEquals("1.0", f.resultEdit.getText().toString());
		f.fromUnitView.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 厘米 again
		f.toUnitView.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // 千米
		assertEquals("千米", f.toUnitView.getText().toString());
		// 1 厘米 is 0.01 / 1000 = 0.00001 千米, which Double.toString writes as 1.0E-5, since it uses
		// exponent form below 0.001.
		assertEquals("1.0E-5", f.resultEdit.getText().toString());
		activity.findViewById(R.id.swap_unit_imageview).performClick();
		assertEquals("千米", f.fromUnitView.getText().toString());
		assertEquals("厘米", f.toUnitView.getText().toString());
		f.inputEdit.setText("3");
		// After the swap, 3 千米 is 3 × 100000 = 300000.0 厘米.
		assertEquals("300000.0", f.resultEdit.getText().toString());
		activity.findViewById(R.id.togglebutton).performClick();
		// togglebutton empties the input, and the result falls back to the amount 1: 100000.0.
		assertEquals("", f.inputEdit.getText().toString());
		assertEquals("100000.0", f.resultEdit.getText().toString());

		f = backAndOpen("长度");
		// Reopening the category restores the swapped pair; f must be the fragment backAndOpen
		// returned, not the earlier one.
		assertEquals("千米", f.fromUnitView.getText().toString());
		assertEquals("厘米", f.toUnitView.getText().toString());
		// 厘米 was picked twice, so it now leads the list
		assertEquals("厘米", f.unitNames[0]);
		assertEquals("米", f.unitNames[1]);
		assertEquals(2, f.selectedIndex);
		// the swapped-in from-unit is the checked one, so hiding it moves both units to the top one
		hide("千米");
		f.inputEdit.setText("3");
		assertEquals("厘米", f.fromUnitView.getText().toString());
		// 3 厘米 in 厘米 gives 3.0, so the to-unit moved to 厘米 as well.
		assertEquals("3.0", f.resultEdit.getText().toString());
	}

	@Test
	public void hidingUnitsUpdatesTheListAndKeepsTheLastOne() {
		FragmentScaleunitCalculate f = open("长度");
		activity.findViewById(R.id.change_unit_button).performClick();
		// The unit dialog lists all ten length units, hidden or not, while unitListView shows only
		// the ones still visible.
		ListView list = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_unit_selection_listview);
		assertEquals(10, list.getCount());
		View row = tap(list, 1); // 厘米, the to-unit
		ImageView icon = (ImageView) row.findViewById(R.id.unitlist_essentials_visible_2);
		// tap built this row before clicking, so the click handler has to set the row_unselected
		// icon on the very view it was given.
		assertEquals(R.drawable.row_unselected, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals(9, f.unitListView.getCount());
		// Hiding the to-unit moves it to 米, the first unit still shown.
		assertEquals("米", f.toUnitView.getText().toString());
		// Rows 0 and 2 to 8 hide eight more units, leaving 海里 at row 9 as the only one shown, so
		// the tap on row 9 is refused with the toast and both units end on 海里.
		for (int i = 0; i < 10; i++) {
			if (i != 1) {
				tap(list, i);
			}
		}
		assertEquals(LAST, ShadowToast.getTextOfLatestToast());
		assertEquals(1, f.unitListView.getCount());
		assertEquals("海里", f.fromUnitView.getText().toString());
		assertEquals("海里", f.toUnitView.getText().toString());
	}

	@Test
	public void hidingATappedFromUnitMovesBothUnitsToTheTopOne() {
		FragmentScaleunitCalculate f = open("长度");
		// The to-unit stays 厘米 until hiding the from-unit 千米 moves both units to 米, the first one
		// shown; 3 米 in 米 then gives 3.0.
		tap(f.unitListView, 2); // 千米 becomes the from-unit
		hide("千米");
		f.inputEdit.setText("3");
		assertEquals("米", f.fromUnitView.getText().toString());
		assertEquals("米", f.toUnitView.getText().toString());
		assertEquals("3.0", f.resultEdit.getText().toString());
	}

	@Test
	public void longPressShowsTheDetailDialog() {
		FragmentScaleunitCalculate f = open("温度");
		// A lone minus sign counts as no amount, so the long press only shows a toast.
		f.inputEdit.setText("-");
		longPress(f, 1);
		assertEquals("您还没有输入待转换量", ShadowToast.getTextOfLatestToast());
		// The detail dialog keeps the typed text 100 and shows 100 × 1.8 + 32 = 212.0 华氏度 for row
		// 1.
		f.inputEdit.setText("100");
		longPress(f, 1);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("100", text(d, R.id.textview_ori_detaildialog));
		assertEquals("摄氏度", text(d, R.id.textview_ori_name_detaildialog));
		assertEquals("212.0", text(d, R.id.textview_tar_detaildialog));
		assertEquals("华氏度", text(d, R.id.textview_tar_name_detaildialog));
		assertLightPanel(d);
	}

	@Test
	public void theCategoryLabelGoesBackToTheGrid() {
		open("速度");
		activity.findViewById(R.id.unitcatologname).performClick();
		idle();
		assertTrue(shown() instanceof FragmentScaleunitMainPage);
		assertTrue(shown().isResumed());
	}

	@Test
	public void clickCountsAreHalvedAtTheCap() {
		// 30000 is past the cap, so after the open 面积 reads 15001, one more than half, while 长度
		// reads 3.
		MainActivity.database.execSQL("UPDATE unitselectionrecord SET clickcount=30000 WHERE catologchinesename='面积'");
		FragmentScaleunitCalculate f = open("面积");
		assertEquals(15001, count("SELECT clickcount FROM unitselectionrecord WHERE catologchinesename='面积'"));
		assertEquals(3, count("SELECT clickcount FROM unitselectionrecord WHERE catologchinesename='长度'"));
		// Unit rows follow the same rule: 公顷 goes from 30000 to 15001 through a direct
		// incrementClickCount call, and 平方米 reads 5.
		MainActivity.database.execSQL("UPDATE area SET clickcount=30000 WHERE unitname='公顷'");
		f.incrementClickCount("公顷");
		assertEquals(15001, count("SELECT clickcount FROM area WHERE unitname='公顷'"));
		assertEquals(5, count("SELECT clickcount FROM area WHERE unitname='平方米'"));
	}

	/**
	 * For 长度 the result is amount × first value / second value, as in 2 × 1000 / 1 = 2000.0.
	 */
	@Test
	public void converterRules() {
		UnitConverter c = new UnitConverter();
		assertEquals("2000.0", c.convert(1000, 1, 2, "长度", "千米", "米"));
		// 1 × 0.001 / 0.0254 is 0.03937007874…, and the expected string stops at ten decimals.
		assertEquals("0.0393700787", c.convert(0.001, 0.0254, 1, "长度", "毫米", "英寸"));
		// The same name on both sides returns the amount as it is: 7.0, not 7 × 1000 / 1.
		assertEquals("7.0", c.convert(1000, 1, 7, "长度", "米", "米"));
		// For 温度 the multiply-and-divide rule does not hold: 0 摄氏度 is 491.67 兰氏度, 0 兰氏度 is -273.15
		// 摄氏度, and 100 摄氏度 is 80.0 列氏度.
		assertEquals("491.67", c.convert(0, 273.15, 0, "温度", "摄氏度", "兰氏度"));
		assertEquals("-273.15", c.convert(273.15, 0, 0, "温度", "兰氏度", "摄氏度"));
		assertEquals("80.0", c.convert(0, 0.8, 100, "温度", "摄氏度", "列氏度"));
		String[] names = { "摄氏度", "华氏度", "开氏度", "兰氏度", "列氏度" };
		double[] values = { 0, 32, 273.15, 273.15, 0.8 };
		double[] boiling = { 100, 212, 373.15, 671.67, 80 };
		// Every ordered pair, same-unit ones included, must turn one scale's boiling point of
		// water into the other's within 1e-6 and back again.
		for (int a = 0; a < 5; a++) {
			for (int b = 0; b < 5; b++) {
				double there = Double.parseDouble(c.convert(values[a], values[b], boiling[a], "温度", names[a], names[b]));
				assertEquals(names[a] + names[b], boiling[b], there, 1e-6);
				double back = Double.parseDouble(c.convert(values[b], values[a], there, "温度", names[b], names[a]));
				assertEquals(boiling[a], back, 1e-6);
			}
		}
	}

	/**
	 * Taps every grid item whose name matches and then idles; with no match nothing is tapped, and
	 * casting the main page throws ClassCastException.
	 */
	private FragmentScaleunitCalculate open(String category) {
		GridView grid = (GridView) activity.findViewById(R.id.mainpagegridView);
		for (int i = 0; i < grid.getCount(); i++) {
			if (category.equals(name(grid, i))) {
				tap(grid, i);
			}
		}
		idle();
		return (FragmentScaleunitCalculate) shown();
	}

	/**
	 * The label click brings back the grid, and the idle must run before open looks the grid up
	 * again.
	 */
	private FragmentScaleunitCalculate backAndOpen(String category) {
		activity.findViewById(R.id.unitcatologname).performClick();
		idle();
		return open(category);
	}

	/**
	 * Opens a fresh unit dialog on each call and taps the row whose unitname matches, which hides
	 * a unit that is shown; an unknown name taps nothing.
	 */
	private void hide(String unit) {
		activity.findViewById(R.id.change_unit_button).performClick();
		ListView list = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_unit_selection_listview);
		for (int i = 0; i < list.getCount(); i++) {
			if (unit.equals(((Map<?, ?>) list.getItemAtPosition(i)).get("unitname"))) {
				tap(list, i);
			}
		}
	}

	/**
	 * getView with no recycled view builds a detached row, so any position can be tapped, not only
	 * visible ones; the position is passed as the id too.
	 */
	private View tap(AdapterView<?> list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
		return row;
	}

	/**
	 * Calls the long-click listener directly with a detached row; if no listener is set, this
	 * throws NullPointerException.
	 */
	private void longPress(FragmentScaleunitCalculate f, int position) {
		ListView list = f.unitListView;
		View row = list.getAdapter().getView(position, null, list);
		list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
	}

	private String rowValue(FragmentScaleunitCalculate f, int position) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lets the list lay out its rows
		// getChildAt counts only the rows laid out, starting at the first visible one, so the
		// position is made relative to it; an off-screen row gives null and the lookup throws.
		View row = f.unitListView.getChildAt(position - f.unitListView.getFirstVisiblePosition());
		return ((TextView) row.findViewById(R.id.lv_item_value)).getText().toString();
	}

	private static String name(GridView grid, int position) {
		return (String) ((Map<?, ?>) grid.getItemAtPosition(position)).get("catologchinesename");
	}

	private static String text(AlertDialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the first column of the first row, so it serves count(*) and single clickcount lookups
	 * alike; an empty result makes getInt throw.
	 */
	private static int count(String sql) {
		Cursor c = MainActivity.database.rawQuery(sql, null);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}

	private Fragment shown() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
	}

	// The dialogs set their text black or dark grey, so their panel must be light.
	static void assertLightPanel(Dialog dialog) {
		// colorBackground comes from the dialog's own theme; if it is unset, the default black has
		// luminance 0 and fails the check.
		TypedArray colors = dialog.getContext().obtainStyledAttributes(new int[] { android.R.attr.colorBackground });
		assertTrue(Color.luminance(colors.getColor(0, Color.BLACK)) > 0.5f);
		colors.recycle();
	}

	private static void idle() {
		// Runs every task queued on the main looper, such as pending fragment transactions, before
		// the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
