/*
 * Converts an amount between units of one measurement category, reading every unit and its factor
 * from SQLite tables. When the activity is created, it takes the shared database, reads the
 * checked category and its two chosen units from unitselectionrecord, and looks up each unit's
 * unitvalue in the category's table. It then shows the result and fills a list of all visible
 * units, each converted from the left unit. Listener objects built with this fragment call back
 * into the package methods to recalculate, swap, pick units and refresh rows. All of them rely on
 * selectedIndex and baseIndex being valid positions in unitNames and unitValues. onPause writes
 * the current pair back to the database.
 */
package com.brinorix.scaleunit.fragment;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.activities.MainActivity;
import com.brinorix.scaleunit.util.UnitConverter;
import com.brinorix.scaleunit.views.TitleTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 度量换算主界面
 */
public class FragmentScaleunitCalculate extends Fragment {

	/**
	 * The list rows follow the order of the visibility-filtered, clickcount-sorted query, so a row
	 * position equals an index into unitNames and unitValues.
	 */
	ListView unitListView = null;
	private HighlightUnitAdapter unitAdapter = null;
	/**
	 * Every conversion goes through this object: it receives both unitvalue factors, an amount,
	 * the category's Chinese name and both unit names, and its result is shown as text.
	 */
	public UnitConverter converter = new UnitConverter();
	/**
	 * One watcher instance is kept so resetInput can detach and re-attach exactly the same object.
	 */
	InputTextWatcher textWatcher = new InputTextWatcher(this);
	/**
	 * The fragment only borrows this reference from MainActivity; it never opens the database
	 * itself.
	 */
	SQLiteDatabase database;

	// 数据库对应的表名称，如长度表名称为length
	String catalogChineseName = null;// 类别中文名:长度
	String catalogName = null;// 类别英文名:length

	// 左侧单位对应的值
	private double leftValue = 0.0;
	// 列表中各项单位对应的值
	private double itemValue = 0.0;
	// 右侧单位对应的值
	private double rightValue = 0.0;
	// 参照单位在列表中的索引编号，从0开始
	int selectedIndex = 0;
	// 目标单位在列表中的索引编号，从0开始
	int baseIndex = 0;

	/**
	 * Filled only by loadUnits, in the same order as the list rows; reloadUnitList leaves these
	 * arrays untouched.
	 */
	String[] unitNames = null;
	double[] unitValues = null;
	TitleTextView titleView;

	EditText inputEdit, resultEdit;
	TextView fromUnitView, toUnitView;
	private TextView baseUnitView;
	private ImageView swapImage;
	private Button selectButton, toggleButton;
	String logTag = "FragmentScaleunitCaculate";

	/**
	 * Only inflates the layout; the views are looked up later in initViews, because getView()
	 * returns this root only after this method has returned.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_scaleunit, container, false);
		return rootView;
	}

	/**
	 * The order matters: initViews queries through the database set by loadDatabase, and
	 * setListeners attaches to view fields that initViews assigns.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadDatabase();
		initViews();
		setListeners();
	}

	/**
	 * Also called from onResume when the stored database is no longer open, to pick up the current
	 * static reference again.
	 */
	public void loadDatabase() {
		database = MainActivity.database;
	}

	/**
	 * Must run after loadDatabase; it sets the unit texts, category names, leftValue and
	 * rightValue that loadUnits and the later conversions read.
	 */
	public void initViews() {
		// 软键盘默认隐藏
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// -------------------------以下为从数据库读取字符串变量的值的部分-------------------- //
		// 标题显示“XX换算”，其中XX是数据库查询到的类别名称变量

		titleView = (TitleTextView) getView().findViewById(R.id.title_view);
		// 单位列表
		unitListView = (ListView) getView().findViewById(R.id.unit_listview);
		// 切换符号按钮
		toggleButton = (Button) getView().findViewById(R.id.togglebutton);
		// 选择单位按钮
		selectButton = (Button) getView().findViewById(R.id.change_unit_button);

		inputEdit = (EditText) getView().findViewById(R.id.editOri);
		// 参照单位
		fromUnitView = (TextView) getView().findViewById(R.id.fromunittextview);
		resultEdit = (EditText) getView().findViewById(R.id.editTar);
		resultEdit.setOnTouchListener(new InputTouchListener(this));
		// 目标单位
		toUnitView = (TextView) getView().findViewById(R.id.tounittextview);
		// 交换两个单位的图标
		swapImage = (ImageView) getView().findViewById(R.id.swap_unit_imageview);
		// 单位所属类别，如长度，体积，面积
		baseUnitView = (TextView) getView().findViewById(R.id.unitcatologname);

		StringBuffer sqlbuffer = new StringBuffer();

		// Only the first row with checkable='true' is read, and the code assumes at least one such
		// row exists.
		Cursor cursor = database
				.rawQuery(
						"SELECT convertunitname,baseunitname,catologchinesename,unitcatologname FROM "
								+ "unitselectionrecord WHERE checkable='true' ",
						null);

		// 获取光标对象后指向第一条数据
		cursor.moveToFirst();
		// 将选中的单位名称和目标单位名称显示在textview中
		fromUnitView.setText(cursor.getString(0));
		toUnitView.setText(cursor.getString(1));

		// The Chinese name selects the conversion rules and the temperature keyboard; the English
		// name is the table that every later query in this fragment formats in.
		catalogChineseName = cursor.getString(2);
		catalogName = cursor.getString(3);

		titleView.setText(catalogChineseName + "换算");
		// ---------------------------以上为从数据库读取字符串变量的值的部分-------------------- //

		inputEdit.requestFocus();
		// 温度类别使用自定义的按键监听
		if (!catalogChineseName.equals("温度")) {
			// Non-temperature categories get a plain numeric keyboard with a decimal point.
			// Temperature gets a TemperatureKeyListener instead; the check compares the Chinese
			// category name.
			inputEdit
					.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);// 设置数字、小数点输入法
		} else {
			inputEdit.setKeyListener(new TemperatureKeyListener(this));
		}

		Log.d("数据库操作", "catologNameEn:" + catalogName + ";待转换单位:"
				+ fromUnitView.getText().toString());
		// Clears the shared buffer before building the next statement, because appendFormatted
		// only appends.
		sqlbuffer.delete(0, sqlbuffer.length());
		appendFormatted(sqlbuffer, "SELECT unitvalue FROM '%s' WHERE unitname='%s' ",
				catalogName, fromUnitView.getText().toString());
		// The previous cursor is closed before the variable is reused, so it is not left open.
		cursor.close();
		cursor = database.rawQuery(sqlbuffer.toString(), null);
		cursor.moveToFirst();
		// 当前左侧单位的值
		leftValue = cursor.getDouble(0);

		sqlbuffer.delete(0, sqlbuffer.length());
		appendFormatted(sqlbuffer, "SELECT unitvalue FROM '%s' WHERE unitname='%s' ",
				catalogName, toUnitView.getText().toString());
		cursor.close();
		cursor = database.rawQuery(sqlbuffer.toString(), null);
		cursor.moveToFirst();
		// 当前右侧单位值
		rightValue = cursor.getDouble(0);

		// An amount of 1 is used, so the first result shows what one left unit equals in the right
		// unit.
		resultEdit.setText(converter.convert(leftValue, rightValue, 1,
				catalogChineseName, fromUnitView.getText().toString(), toUnitView
						.getText().toString()));

		cursor.close();
		// Must come after leftValue and the unit texts are set, because every row is converted
		// from them.
		loadUnits();

	}

	/**
	 * Runs the same query twice. The first cursor only sizes the arrays and locates both units.
	 * The second cursor, which starts before its first row, drives the moveToNext loop that builds
	 * the rows.
	 */
	private void loadUnits() {

		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		StringBuffer sqlbuffer = new StringBuffer();
		sqlbuffer.delete(0, sqlbuffer.length());
		appendFormatted(
				sqlbuffer,
				"SELECT unitname,unitvalue from '%s' WHERE visibility='true' ORDER BY clickcount DESC ",
				catalogName);
		Cursor cursor = database.rawQuery(sqlbuffer.toString(), null);
		unitNames = new String[cursor.getCount()];
		unitValues = new double[cursor.getCount()];
		// findUnitIndex moves the cursor to the match or past the end, which is why a fresh cursor
		// is opened for the loop below.
		selectedIndex = findUnitIndex(cursor, fromUnitView.getText().toString());
		baseIndex = findUnitIndex(cursor, toUnitView.getText().toString());
		sqlbuffer.delete(0, sqlbuffer.length());
		appendFormatted(
				sqlbuffer,
				"SELECT unitname,unitvalue from '%s' WHERE visibility='true' ORDER BY clickcount DESC ",
				catalogName);
		cursor.close();
		cursor = database.rawQuery(sqlbuffer.toString(), null);
		int i = 0;
		while (cursor.moveToNext()) {

			Map<String, Object> datamap = new HashMap<String, Object>();

			// unitvalue is read as a string and parsed, so a non-numeric value in the table throws
			// NumberFormatException here.
			itemValue = Double.valueOf(cursor.getString(1));

			// Each row shows the value of one left unit in that row's unit, whatever is typed in
			// the input box.
			datamap.put("lv_item_value",
					converter.convert(leftValue, itemValue, 1, catalogChineseName,
							fromUnitView.getText().toString(), cursor.getString(0)));

			datamap.put("lv_item_name", cursor.getString(0));

			list.add(datamap);
			unitNames[i] = cursor.getString(0);
			unitValues[i] = Double.valueOf(cursor.getString(1));

			++i;
		}
		unitAdapter = new HighlightUnitAdapter(this, getActivity(), list,
				R.layout.listitem_cardview_layout,
				new String[] { "lv_item_value", "lv_item_name" }, new int[] {
						R.id.lv_item_value, R.id.lv_item_name });

		unitListView.setAdapter(unitAdapter);
		// Scrolls so that the left unit's row is brought into view.
		unitListView.setSelection(selectedIndex);
		cursor.close();
	}

	/*
	 * 重新加载单位列表，不更新单位名称和数值数组，也不改变列表的滚动位置
	 */
	final void reloadUnitList() {

		// Indices are recomputed because the rows are filtered by visibility and ordered by
		// clickcount, so positions can move when either changes.
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		StringBuffer sqlbuffer = new StringBuffer();

		sqlbuffer.delete(0, sqlbuffer.length());
		appendFormatted(
				sqlbuffer,
				"SELECT unitname,unitvalue from '%s' WHERE visibility='true' ORDER BY clickcount DESC ",
				catalogName);
		Cursor cursor = database.rawQuery(sqlbuffer.toString(), null);

		selectedIndex = findUnitIndex(cursor, fromUnitView.getText().toString());

		baseIndex = findUnitIndex(cursor, toUnitView.getText().toString());
		sqlbuffer.delete(0, sqlbuffer.length());
		appendFormatted(
				sqlbuffer,
				"SELECT unitname,unitvalue from '%s' WHERE visibility='true' ORDER BY clickcount DESC ",
				catalogName);
		cursor.close();
		cursor = database.rawQuery(sqlbuffer.toString(), null);
		int i = 0;
		while (cursor.moveToNext()) {

			Map<String, Object> datamap = new HashMap<String, Object>();

			itemValue = Double.valueOf(cursor.getString(1));

			datamap.put("lv_item_value",
					converter.convert(leftValue, itemValue, 1, catalogChineseName,
							fromUnitView.getText().toString(), cursor.getString(0)));

			datamap.put("lv_item_name", cursor.getString(0));

			list.add(datamap);

			++i;
		}
		unitAdapter = new HighlightUnitAdapter(this, getActivity(), list,
				R.layout.listitem_cardview_layout,
				new String[] { "lv_item_value", "lv_item_name" }, new int[] {
						R.id.lv_item_value, R.id.lv_item_name });

		unitListView.setAdapter(unitAdapter);
		cursor.close();
	}

	// 查找单位在查询结果中的索引值，与listview中的index相同；未找到时返回最后一项的索引
	public int findUnitIndex(Cursor cursor, String selectUnit) {
		// The column is located by name, so any query passed in must select unitname. Example with
		// rows 米, 厘米, 毫米 and 厘米: row 0 does not match, the loop moves to row 1, index becomes 1
		// and the loop breaks, returning 1.
		int index = 0;
		cursor.moveToFirst();
		if (selectUnit.equals(cursor.getString(cursor.getColumnIndex("unitname"))))
			;
		else
			while (cursor.moveToNext()) {
				index++;
				if (selectUnit
						.equals(cursor.getString(cursor.getColumnIndex("unitname"))))
					break;
			}
		return index;
	}

	/**
	 * 设置监听
	 */
	public void setListeners() {
		// One click listener instance is shared by six views: the toggle button, both unit labels,
		// the swap icon, the category label and the select button.
		CalculateButtonClickListener onclick = new CalculateButtonClickListener(this);
		// 切换符号按钮的侦听
		toggleButton.setOnClickListener(onclick);
		// 输入框的侦听
		inputEdit.addTextChangedListener(textWatcher);
		// 左侧输入单位侦听
		fromUnitView.setOnClickListener(onclick);
		// 右侧输出单位侦听
		toUnitView.setOnClickListener(onclick);
		// 交换两个单位的图形按钮
		swapImage.setOnClickListener(onclick);

		baseUnitView.setOnClickListener(onclick);

		selectButton.setOnClickListener(onclick);

		unitListView.setOnItemClickListener(new UnitItemClickListener(this));
		// 列表中各项的长按监听器设置
		unitListView.setOnItemLongClickListener(new UnitItemLongClickListener(this));
	}

	/**
	 * 清空输入内容
	 */
	public void resetInput() {
		// The watcher is detached while the text is cleared, so clearing does not trigger it; the
		// rows are refreshed explicitly below instead.
		inputEdit.removeTextChangedListener(textWatcher);
		inputEdit.setText("");
		inputEdit.addTextChangedListener(textWatcher);
		// getChildAt counts from the first visible row. For example, with the first visible row at
		// 3 and selectedIndex 5, child 2 is used. When the row is off screen, null is passed and
		// no row gets highlighted.
		if (selectedIndex >= unitListView.getFirstVisiblePosition()
				& selectedIndex <= unitListView.getLastVisiblePosition()) {
			View view = unitListView.getChildAt(selectedIndex
					- unitListView.getFirstVisiblePosition());
			updateListValues(unitListView, view);
		} else {
			updateListValues(unitListView, null);
		}

	}

	/**
	 * 填充单位列表，每项显示单位名称和是否可见的标志图标
	 */
	public ListView fillUnitList(ListView unitDialogListView) {
		// Unlike the main list, this query has no visibility filter, so hidden units appear too,
		// each with an icon chosen from its visibility column. The same ListView is returned.
		Cursor cursor;
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

		StringBuffer sqlbuffer = new StringBuffer();
		appendFormatted(sqlbuffer,
				"SELECT unitname,visibility FROM '%s' ORDER BY clickcount desc ",
				catalogName);

		cursor = database.rawQuery(sqlbuffer.toString(), null);
		while (cursor.moveToNext()) {
			Map<String, Object> datamap = new HashMap<String, Object>();
			String unitname = cursor.getString(0);

			// 根据visibility选择显示的图标
			int flagIndex = ((cursor.getString(1)).equals(("true"))) ? R.drawable.row_selected
					: R.drawable.row_unselected;
			datamap.put("unitname", unitname);
			datamap.put("flagIndex", flagIndex);
			list.add(datamap);
		}
		String[] from = { "unitname", "flagIndex" };
		int[] to = { R.id.unitlist_essentials_visible_1, R.id.unitlist_essentials_visible_2 };
		VisibilityIconAdapter dialogAdapter = new VisibilityIconAdapter(this, getActivity(),
				list, R.layout.listitem_unitdialog, from, to);

		unitDialogListView.setAdapter(dialogAdapter);

		cursor.close();
		return unitDialogListView;
	}

	/**
	 * 显示单位选择对话框
	 */
	public void showUnitDialog() {
		// Taps on rows are handled by UnitVisibilityClickListener; the close button has no
		// listener, so it only dismisses the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("选择单位");
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_select_unit, null);
		builder.setView(view);
		ListView listView = (ListView) view
				.findViewById(R.id.dialog_unit_selection_listview);

		listView = fillUnitList(listView);

		listView.setOnItemClickListener(new UnitVisibilityClickListener(this));
		builder.setPositiveButton("关闭", null);
		builder.show();
	}

	/**
	 * 交换单位
	 */
	final void animateSwap() {

		// 旋转动画
		AnimationSet animationSet = new AnimationSet(true);
		// Turns the swap icon from 180 to 0 degrees around its own center over 1000 ms.
		// startAnimation does not wait for it, so the swap below happens right away.
		RotateAnimation animation = new RotateAnimation(180, 0,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f // 设置旋转中心点
				);
		animation.setDuration(1000);
		animationSet.addAnimation(animation);
		swapImage.startAnimation(animationSet);

		// Swapping first means the row refresh below already uses the new selectedIndex for both
		// the values and the highlight.
		swapUnits();

		if (selectedIndex >= unitListView.getFirstVisiblePosition()
				& selectedIndex <= unitListView.getLastVisiblePosition()) {
			View view = unitListView.getChildAt(selectedIndex
					- unitListView.getFirstVisiblePosition());

			updateListValues(unitListView, view);
		} else
			updateListValues(unitListView, null);
		// Scrolls the list so the new left unit's row is brought into view.
		unitListView.setSelection(selectedIndex);

	}

	/**
	 * 交换左右两部分的中的单位，重新计算数值
	 */
	public void swapUnits() {
		// The labels and the two indices are swapped together so each index still matches its
		// label's name.
		String swapString = fromUnitView.getText().toString();
		fromUnitView.setText(toUnitView.getText().toString());
		toUnitView.setText(swapString);

		int index = selectedIndex;
		selectedIndex = baseIndex;
		baseIndex = index;
		// Only the new left unit is marked as checked here; the left/right pair itself is written
		// in onPause.
		saveCheckedUnit(fromUnitView.getText().toString());
		recalculate();

	}

	/**
	 * 显示选择左侧单位对话框--参照单位
	 */
	final void showConvertUnitDialog() {
		// The dialog preselects the current left unit; the choice is handled by
		// PickerDialogClickListener.
		Log.d("nameArray", "nameArray:" + unitNames + ";catolognameEn:"
				+ catalogName + ";selectedItemIndex:" + selectedIndex);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("请选择待换算单位");
		builder.setIcon(R.drawable.ic_launcher);
		builder.setSingleChoiceItems(unitNames, selectedIndex,
				new PickerDialogClickListener(this));

		Log.d("4", "nameArray:" + unitNames + ";selectedItemIndex:"
				+ selectedIndex);
		builder.setNegativeButton("取消", null);
		Log.d("5", "nameArray:" + unitNames + ";selectedItemIndex:"
				+ selectedIndex);
		builder.show();
		Log.d("6", "nameArray:" + unitNames + ";selectedItemIndex:"
				+ selectedIndex);
	}

	/**
	 * Saves check state and deselects everything else in catologName Example: if
	 * user chooses 秒 from time, everything's "unchecked except for 秒"
	 * 
	 * @param unitname
	 */
	protected void saveCheckedUnit(String unitname) {
		// 当前的单位表中所有单位设置为unchecked
		StringBuffer sqlbuffer = new StringBuffer();
		// Order matters: every row is cleared first, then the one unit is set, so at most one row
		// per table is checked. If unitname has no row, all rows end up 'false'.
		sqlbuffer.delete(0, sqlbuffer.length());
		appendFormatted(sqlbuffer, "UPDATE '%s' SET checkable='false' ", catalogName);
		database.execSQL(sqlbuffer.toString());

		// 将选中的单位设置为checked
		sqlbuffer.delete(0, sqlbuffer.length());
		appendFormatted(sqlbuffer, "UPDATE '%s' SET checkable='true' WHERE unitname="
				+ "'%s'", catalogName, unitname);
		database.execSQL(sqlbuffer.toString());
	}

	/**
	 * 显示选择右侧单位对话框----目标单位---
	 */
	final void showBaseUnitDialog() {
		// Works like the left-unit dialog but preselects baseIndex and reports the choice to
		// SecondaryPickerDialogClickListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("请选择待换算单位");
		builder.setIcon(R.drawable.ic_launcher);
		builder.setSingleChoiceItems(unitNames, baseIndex,
				new SecondaryPickerDialogClickListener(this));
		builder.setNegativeButton("取消", null);
		builder.show();

	}

	/**
	 * 按当前单位和输入值，计算结果
	 */
	final void recalculate() {
		// Text that Double cannot parse, including an empty box, converts an amount of 1. When an
		// index lies outside the arrays, the exception is caught and the previous result stays on
		// screen.
		try {
			// Do the conversion and display result

			boolean flag = !isNumber(inputEdit.getText().toString());
			resultEdit.setText(flag ? converter.convert(unitValues[selectedIndex],
					unitValues[baseIndex], 1, catalogChineseName, unitNames[selectedIndex],
					unitNames[baseIndex]) : converter.convert(
					unitValues[selectedIndex], unitValues[baseIndex], Double
							.valueOf(inputEdit.getText().toString()).doubleValue(),
					catalogChineseName, unitNames[selectedIndex], unitNames[baseIndex]));
		} catch (ArrayIndexOutOfBoundsException e) {
			// 数组越界时忽略本次计算
			Log.e("FragmentScaleunitCalculate", "数组越界");
		}
	}

	/**
	 * 更新单位点击次数
	 */
	public void incrementClickCount(String unitname) {
		// Reads this unit's clickcount; a missing row makes getInt on the empty cursor throw.
		StringBuffer sqlbuffer = new StringBuffer();
		sqlbuffer.delete(0, sqlbuffer.length());
		appendFormatted(sqlbuffer,
				"SELECT clickcount FROM '%s' WHERE unitname='%s' ", catalogName,
				unitname);

		int clicks;

		Cursor cursor = database.rawQuery(sqlbuffer.toString(), null);
		// 先查询这个单位已经被点击了几次
		cursor.moveToFirst();
		clicks = cursor.getInt(0);

		// Halving runs only when the count is exactly 30000. Every unit in the table is halved
		// with integer division, for example 7 becomes 3, and this unit restarts from 15000, so it
		// ends at 15001.
		if (clicks == 30000) { // 点击次数达到上限时，将所有单位的点击次数减半

			sqlbuffer.delete(0, sqlbuffer.length());
			appendFormatted(sqlbuffer,
					"SELECT clickcount,unitname FROM '%s' ORDER BY clickcount desc ",
					catalogName);

			cursor.close();
			cursor = database.rawQuery(sqlbuffer.toString(), null);
			while (cursor.moveToNext()) {
				int oldCount = cursor.getInt(0);

				int newCount = Math.round(oldCount / 2);

				String otherUnitName = cursor.getString(1);
				sqlbuffer.delete(0, sqlbuffer.length());

				appendFormatted(sqlbuffer,
						"UPDATE '%s' SET clickcount=%d WHERE unitname='%s'",
						catalogName, newCount, otherUnitName);

				database.execSQL(sqlbuffer.toString());
			}

			clicks = 15000;
		}
		clicks++;

		sqlbuffer.delete(0, sqlbuffer.length());
		appendFormatted(sqlbuffer,
				"UPDATE '%s' SET clickcount=%d WHERE unitname='%s'", catalogName,
				clicks, unitname);

		database.execSQL(sqlbuffer.toString());

		// Closes whichever cursor is current; the first one was already closed when the halving
		// branch reassigned the variable.
		cursor.close();
	}

	/**
	 * Appends String.format(format, args) to the buffer. Each caller starts from an empty or
	 * freshly cleared buffer, so the buffer then holds exactly one statement. Values are placed
	 * into the SQL text as given, inside the quotes written in each format string.
	 */
	public void appendFormatted(StringBuffer strbuffer, String format,
			Object... args) {
		strbuffer.append(String.format(format, args));
	}

	/**
	 * v is a tapped row view; its value and name texts are copied into the dialog's right side
	 * unchanged.
	 */
	public void showDetailDialog(View v) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_scaleunit_valueview, null);
		builder.setView(view);

		TextView orivalueview = (TextView) view
				.findViewById(R.id.textview_ori_detaildialog);
		TextView tarvalueview = (TextView) view
				.findViewById(R.id.textview_tar_detaildialog);
		TextView orinameview = (TextView) view
				.findViewById(R.id.textview_ori_name_detaildialog);
		TextView tarnameview = (TextView) view
				.findViewById(R.id.textview_tar_name_detaildialog);

		orivalueview.setTextSize(48);
		orivalueview.setTextColor(Color.BLACK);
		// An empty box shows "1", matching the amount that the list uses for empty input.
		if (inputEdit.getText().toString().equals("")) {
			orivalueview.setText("1");
		} else
			orivalueview.setText(inputEdit.getText().toString());

		orinameview.setTextSize(32);
		orinameview.setTextColor(Color.BLACK);
		orinameview.setText(fromUnitView.getText().toString());

		tarvalueview.setTextSize(48);
		tarvalueview.setTextColor(Color.BLACK);

		TextView itemvalueview = (TextView) v
				.findViewById(R.id.lv_item_value);
		TextView itemnameview = (TextView) v
				.findViewById(R.id.lv_item_name);

		tarvalueview.setText(itemvalueview.getText().toString());

		tarnameview.setTextSize(32);
		tarnameview.setTextColor(Color.BLACK);
		tarnameview.setText(itemnameview.getText().toString());

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	// 更新计算结果
	void updateResultView(TextView resultTextView, String unitToName,
			int unitToIndex) {

		// Converts into the unit at unitToIndex. Unparseable input uses an amount of 1, the same
		// rule as in recalculate.
		resultTextView.setText(!isNumber(inputEdit.getText().toString()) ? converter.convert(
				unitValues[selectedIndex], unitValues[unitToIndex], 1,
				catalogChineseName, fromUnitView.getText().toString(), unitToName)
				: converter.convert(unitValues[selectedIndex],
						unitValues[unitToIndex], Double.valueOf(
								inputEdit.getText().toString()).doubleValue(),
						catalogChineseName, fromUnitView.getText().toString(),
						unitToName));
	}

	// 更新listview的值，并高亮显示参照单位所在的项
	public void updateListValues(ListView listView,
			View targetUnitListItemlayout) {

		// First resets every visible child to black, normal text and a fresh value, then
		// highlights only the target row in blue bold.
		Log.e("listview:", listView + "<---->" + listView.getChildCount());
		for (int i = 0; i < listView.getChildCount(); i++) {

			View view = listView.getChildAt(i);

			TextView textview = (TextView) view.findViewById(R.id.lv_item_value);

			TextView unitnamestext = (TextView) view.findViewById(R.id.lv_item_name);

			Log.e("listview:", view + ";" + "text:" + unitnamestext.getText().toString());

			// 未选中的列表内容为黑色
			textview.setTextColor(Color.BLACK);
			unitnamestext.setTextColor(Color.BLACK);
			textview.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
			unitnamestext.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
			// Text that cannot be parsed, such as "", ".", "-" or "-.", makes every visible row show
			// the value for an amount of 1 instead.
			boolean flag = !isNumber(inputEdit.getText().toString());
			boolean minusflag = inputEdit.getText().toString().equals(
					"-");

			if (flag) {
				// Child i shows array position getFirstVisiblePosition() + i. For example, with
				// the first visible row at 4, child 0 uses unitValues[4] and unitNames[4].
				textview.setText(converter.convert(unitValues[selectedIndex],
						unitValues[listView.getFirstVisiblePosition() + i], 1,
						catalogChineseName, unitNames[selectedIndex], unitNames[listView
								.getFirstVisiblePosition() + i]));
			} 
			else if(minusflag){
			textview
					.setText(converter
							.convert(unitValues[selectedIndex],
									unitValues[listView.getFirstVisiblePosition() + i], 1,
									catalogChineseName, unitNames[selectedIndex], unitNames[listView
											.getFirstVisiblePosition() + i]));
		} else {
				textview
						.setText(converter
								.convert(unitValues[selectedIndex],
										unitValues[listView.getFirstVisiblePosition() + i],
										Double.valueOf(inputEdit.getText().toString())
												.doubleValue(), catalogChineseName,
										unitNames[selectedIndex], unitNames[listView
												.getFirstVisiblePosition() + i]));
			}

		}

		// A null target row throws NullPointerException on findViewById; it is caught, so no row
		// is highlighted.
		try {
			TextView textview = (TextView) targetUnitListItemlayout
					.findViewById(R.id.lv_item_value);

			TextView unitnamestext = (TextView) targetUnitListItemlayout
					.findViewById(R.id.lv_item_name);

			textview
					.setTextColor(getActivity().getResources().getColor(R.color.blue));
			unitnamestext.setTextColor(getActivity().getResources().getColor(
					R.color.blue));
			textview.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
			unitnamestext.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
		} catch (NullPointerException e) 
		{
			Log.e("出现空指针","空指针异常");
		}

	}

	/**
	 * 检测是否为数字
	 */
	public boolean isNumber(String text) {
		// Uses Double.parseDouble, which also accepts forms such as "1e3", "NaN", "Infinity" and
		// text with surrounding spaces; callers then convert with Double.valueOf, which parses the
		// same way.
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * 保存已选择的两种单位
	 * 
	 * @param fromUnit
	 * @param baseUnit
	 */
	private void saveUnitPair(String fromUnit, String baseUnit) {
		// Uses bound arguments rather than formatted text; the row is chosen by the category's
		// English table name.
		database.execSQL(
				"UPDATE unitselectionrecord SET convertunitname=?,baseunitname=?"
						+ " WHERE unitcatologname=? ",
				new Object[] { fromUnit, baseUnit,
						catalogName });
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Log.i(logTag, "onDestroyView");
	}

	/**
	 * Saves the pair by looking up names through the current indices, so both must lie inside
	 * unitNames here.
	 */
	@Override
	public void onPause() {
		Log.i(logTag, "onPause");
		StatService.onPause(this);
		// 保存已选择的单位
		saveUnitPair(unitNames[selectedIndex], unitNames[baseIndex]);

		super.onPause();
	}

	/**
	 * Re-reads the static database reference when the stored one has been closed, before the
	 * fragment runs any further queries.
	 */
	@Override
	public void onResume() {
		Log.i(logTag, "onResume");

		if (!database.isOpen()) {
			loadDatabase();
		}

		StatService.onResume(this);
		super.onResume();
	}

	@Override
	public void onStart() {
		Log.i(logTag, "onStart");
		super.onStart();
	}

	@Override
	public void onStop() {
		Log.i(logTag, "onStop");
		super.onStop();
	}

}
