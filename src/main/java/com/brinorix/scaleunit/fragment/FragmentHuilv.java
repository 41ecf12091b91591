/*
 * Shows a currency converter: an amount typed for the left currency appears converted in the right
 * field and in every row of a list of all currencies, using per-currency rates from the shared
 * SQLite database. onStart runs a fixed sequence (showSyncDate, initViews with loadSelectedRates,
 * populateRateList, bindListeners), and each step relies on fields the earlier ones set. The
 * selected currency ids and the list scroll position are read from MainActivity.preferences and
 * written back in onPause. Listener classes receive this fragment and work through its
 * package-visible fields and public methods, with convertAmount as the single conversion formula.
 */
package com.brinorix.scaleunit.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.activities.MainActivity;
import com.brinorix.scaleunit.util.AssetDatabaseHelper;
import com.brinorix.scaleunit.util.DecimalArithmetic;
import com.brinorix.scaleunit.views.TitleTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentHuilv extends Fragment {

	/**
	 * Asset database file name given to AssetDatabaseHelper whenever the shared database has to be
	 * reopened.
	 */
	public final String databaseName = "currency.db";
	SQLiteDatabase database = null;

	EditText leftEdit = null;
	TextView leftNameView = null;
	ImageView leftFlagView = null;
	String leftName = null;
	Bitmap leftFlag = null;
	/**
	 * Values of the currency table's id column for the left and right selections; they default to
	 * 20 and 21 when no preference is saved.
	 */
	int leftPosition;
	TextView syncTimeView = null;
	private TextView hintView = null;
	ImageView swapImageView = null;

	EditText rightEdit = null;
	TextView rightNameView = null;
	ImageView rightFlagView = null;
	String rightName = null;
	Bitmap rightFlag = null;
	int rightPosition;

	/**
	 * BOCPrice strings of the current left and right currencies, refreshed by loadSelectedRates
	 * and populateRateList; rowRate is scratch space for refreshVisibleRows.
	 */
	String leftRate = null;
	String rightRate = null;
	String rowRate = null;
	
	/**
	 * List row to scroll to; restored in populateRateList and saved in onPause.
	 */
	int listPosition;
	private LinearLayout leftLayout;
	private LinearLayout rightLayout;
	private Button actionButton = null;

	ListView listView = null;

	/**
	 * Scratch fields that each decoding loop overwrites; their values only matter inside the loop
	 * that sets them.
	 */
	byte[] flagBytes;
	private Bitmap flagBitmap;
	Dialog dialog;
	TitleTextView titleView;
	
	/**
	 * Kept so bindListeners can detach the previous watcher before it adds a new one.
	 */
	HuilvInputTextWatcher textWatcher = null;
	

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_huilv, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {

		// Order matters: showSyncDate assigns database, which loadSelectedRates and
		// populateRateList query, and initViews must assign leftEdit, listView and the positions
		// before populateRateList reads them.
		showSyncDate();
		initViews();
		populateRateList(listView);
		bindListeners();
		super.onStart();
	}

	private void showSyncDate() {
		// Reopens the asset database through AssetDatabaseHelper until MainActivity's shared
		// handle reports open; this fragment then uses that same handle.
		while (!MainActivity.database.isOpen()) {
			MainActivity.database = new AssetDatabaseHelper(getActivity(), databaseName).getDatabase();
		}
		database = MainActivity.database;
		syncTimeView = (TextView) getActivity().findViewById(R.id.synctime_textview);
		// The sync date and time come only from the row with id 20, and the label joins them with
		// a space.
		String sql = "select ReleaseDate,ReleaseTime from currency where id=20";
		Cursor cursor = database.rawQuery(sql, null);

		cursor.moveToFirst();
		String syncdate = cursor.getString(0);
		String synctime = cursor.getString(1);
		syncTimeView.setText("已同步，同步于：" + syncdate + " " + synctime);
		cursor.close();
	}

	/**
	 * Builds the main list. It reads both selected rates, then maps every currency row to its flag
	 * bitmap, a 'ChineseName(EnglishAbsName)' label, the full name and the left input converted
	 * from the left rate into that row's rate. Empty or '.' input is replaced by '1', so each row
	 * then shows one unit of the left currency. It returns the same listView after setting the
	 * adapter and scrolling to listPosition.
	 */
	public ListView populateRateList(ListView listView) {

		List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();

		// With equal ids this query returns one row, otherwise two. The code below reads them as
		// if the lower id is row 0.
		Cursor rateCursor = database.rawQuery("select  BOCPrice from currency where id=? or id=?;",
				new String[] { String.valueOf(leftPosition), String.valueOf(rightPosition) });

		// Example: left 20 and right 21 gives left row 0 and right row 1, while left 21 and right
		// 20 swaps them. With both at 20, row 0 is read twice, which is why the first test uses <=
		// and the second uses <.
		if (leftPosition <= rightPosition) {
			rateCursor.moveToPosition(0);
		} else {
			rateCursor.moveToPosition(1);
		}

		leftRate = rateCursor.getString(0); // 记录左侧货币汇率

		if (leftPosition < rightPosition) {
			rateCursor.moveToPosition(1);
		} else {
			rateCursor.moveToPosition(0);
		}

		rightRate = rateCursor.getString(0);// 记录右侧货币汇率
		rateCursor.close();

		String sql = "select ChineseName, EnglishAbsName,FullCurrencyName,CountryFlag,BOCPrice from currency";
		Cursor cursor = database.rawQuery(sql, null);

		while (cursor.moveToNext()) {
			Map<String, Object> map = new HashMap<String, Object>();
			flagBytes = cursor.getBlob(3); // 取出CountryFlag对应的位图
			flagBitmap = BitmapFactory.decodeByteArray(flagBytes, 0, flagBytes.length);
			map.put("countryicon", flagBitmap);
			map.put("name", cursor.getString(0) + "(" + cursor.getString(1) + ")");
			map.put("fullcurrencyname", cursor.getString(2));
			// Example: leftRate 6.5, row rate 1.3 and input 2 give 6.5*2/1.3 = '10.0000'. A row
			// whose rate string equals leftRate shows the input unchanged.
			map.put("currency", convertAmount(leftRate, cursor.getString(4), (leftEdit.getText().toString().equals(""))
					| (leftEdit.getText().toString().equals(".")) ? "1" : leftEdit.getText().toString()));// 数据源
			dataList.add(map);
		}
		cursor.close();

		// From-keys and to-ids are matched by index, so a new column needs an entry at the same
		// position in both arrays.
		HuilvRateAdapter adapter = new HuilvRateAdapter(this, getActivity(), dataList, // 数据源
				R.layout.list, // ListItem的XML布局实现
				new String[] { "countryicon", "name", "fullcurrencyname", "currency" },
				// dataList中的Key
				new int[] { R.id.flag, R.id.countryname, R.id.ename, R.id.converted_money });
		adapter.setViewBinder(new HuilvImageViewBinder(this));
		listView.setAdapter(adapter);
		listView.setSelection(listPosition);
		return listView;
	}

	// 为弹窗的ListView准备数据和适配器
	public ListView populateSimpleRateList(ListView listView) {

		List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
		String sql = "select ChineseName, EnglishAbsName,FullCurrencyName,CountryFlag,BOCPrice from currency";
		Cursor cursor = database.rawQuery(sql, null);

		while (cursor.moveToNext()) {
			Map<String, Object> map = new HashMap<String, Object>();
			flagBytes = cursor.getBlob(3);
			flagBitmap = BitmapFactory.decodeByteArray(flagBytes, 0, flagBytes.length);
			map.put("countryicon", flagBitmap);
			map.put("name", cursor.getString(0) + "(" + cursor.getString(1) + ")");
			map.put("fullcurrencyname", cursor.getString(2));
			map.put("currency", cursor.getString(4));// 数据源
			dataList.add(map);
		}
		cursor.close();

		SimpleAdapter adapter = new SimpleAdapter(getActivity(), dataList, // 数据源
				R.layout.popup, // ListItem的XML布局实现
				new String[] { "countryicon", "name", "fullcurrencyname", },
				new int[] { R.id.popup_flag, R.id.popup_countryname, R.id.popup_ename });
		adapter.setViewBinder(new HuilvIconViewBinder(this));
		listView.setFocusable(true);
		listView.setAdapter(adapter);

		return listView;
	}

	/**
	 * loadSelectedRates needs leftEdit, rightEdit and the name and flag views, so it is called
	 * only after they are assigned.
	 */
	public void initViews() {
		// Keeps the soft keyboard hidden when the window first shows, even though leftEdit takes
		// focus below.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		titleView=(TitleTextView) (getView().findViewById(R.id.title_textview));
		titleView.setText("汇率换算");
		
		// These ids are used directly as values of the currency table's id column in every query
		// below.
		leftPosition = MainActivity.preferences.getInt("leftposition",20);
		rightPosition = MainActivity.preferences.getInt("rightposition",21);
		listPosition=MainActivity.preferences.getInt("listviewposition",20);

		leftEdit = (EditText) getView().findViewById(R.id.lt_input_edittext);
		leftEdit.requestFocus();
		leftFlagView = (ImageView) getView().findViewById(R.id.lt_icon);
		leftNameView = (TextView) getView().findViewById(R.id.lt_name);
		hintView = (TextView) getView().findViewById(R.id.huilv_clear_button);
		swapImageView = (ImageView) getView().findViewById(R.id.huilv_switch_button);

		rightEdit = (EditText) getView().findViewById(R.id.rt_input_edittext); // 用于显示计算结果
		rightEdit.setOnTouchListener(new HuilvInputTouchListener(this));
		rightNameView = (TextView) getView().findViewById(R.id.rt_name);
		rightFlagView = (ImageView) getView().findViewById(R.id.rt_icon);

		leftLayout = (LinearLayout) getView().findViewById(R.id.huilv_bt_from);
		rightLayout = (LinearLayout) getView().findViewById(R.id.huilv_bt_to);

		actionButton=(Button) getView().findViewById(R.id.huilv_update);
		loadSelectedRates();

		listView = (ListView) getView().findViewById(R.id.ren_list_item);

	}

	// 设置左侧和右侧当前所选的货币的国旗、名称及汇率
	public void loadSelectedRates() {

		// Fetches both selected rows in one query and picks the left and right rows with the same
		// row-order rule as populateRateList.
		String sqlDetail = "SELECT id,ChineseName, EnglishAbsName,CountryFlag,BOCPrice FROM currency WHERE id=? OR id=?";
		Cursor cursor = database.rawQuery(sqlDetail, new String[] { String.valueOf(leftPosition), String.valueOf(rightPosition) });
		if (leftPosition <= rightPosition) {
			cursor.moveToPosition(0);
		} else {
			cursor.moveToPosition(1);
		}
		// Columns are looked up by name here, so the query's column order can change without
		// touching these reads.
		flagBytes = cursor.getBlob(cursor.getColumnIndex("CountryFlag"));
		leftFlag = BitmapFactory.decodeByteArray(flagBytes, 0, flagBytes.length);
		leftName = cursor.getString(cursor.getColumnIndex("ChineseName"));
		leftRate = cursor.getString(cursor.getColumnIndex("BOCPrice"));
		if (leftPosition < rightPosition) {
			cursor.moveToPosition(1);
		} else {
			cursor.moveToPosition(0);
		}
		flagBytes = cursor.getBlob(cursor.getColumnIndex("CountryFlag"));
		rightFlag = BitmapFactory.decodeByteArray(flagBytes, 0, flagBytes.length);
		rightName = cursor.getString(cursor.getColumnIndex("ChineseName"));
		rightRate = cursor.getString(cursor.getColumnIndex("BOCPrice"));
		leftNameView.setText(leftName);
		leftFlagView.setImageBitmap(leftFlag);
		rightNameView.setText(rightName);
		rightFlagView.setImageBitmap(rightFlag);
		// The hint is the conversion of leftEdit's hint text, so that hint must be a number
		// Double.valueOf can parse.
		rightEdit.setHint(convertAmount(leftRate, rightRate, leftEdit.getHint().toString()));
		// Only real input is converted, because '' and '.' would make Double.valueOf throw.
		// Otherwise rightEdit keeps its previous text and shows the hint only when that text is
		// empty.
		if (!((leftEdit.getText().toString().equals("")) | (leftEdit.getText().toString().equals("."))))
			rightEdit.setText(convertAmount(leftRate, rightRate, leftEdit.getText().toString()));

		cursor.close();
	}

	// 为左、右货币选择和数字输入添加相应事件监听器
	public void bindListeners() {

		HuilvButtonClickListener buttonListener =new HuilvButtonClickListener(this);
		// onStart runs on every restart, so the old watcher is removed first to keep exactly one
		// watcher on leftEdit.
		leftEdit.removeTextChangedListener(textWatcher);
		textWatcher = new HuilvInputTextWatcher(this);
		HuilvListItemClickListener listItemListener=new HuilvListItemClickListener(this);
		HuilvListLongClickListener listLongListener=new HuilvListLongClickListener(this);

		leftLayout.setOnClickListener(buttonListener);
		rightLayout.setOnClickListener(buttonListener);
		swapImageView.setOnClickListener(buttonListener);
		hintView.setOnClickListener(buttonListener);
		actionButton.setOnClickListener(buttonListener);
		
		leftEdit.addTextChangedListener(textWatcher);
		listView.setOnItemClickListener(listItemListener);
		listView.setOnItemLongClickListener(listLongListener);

	}

	// 通用方法，返回输入金额换算为目标货币后对应的数额，保留4位小数
	public String convertAmount(String left, String right, String input) {
		String result = "";
		if (!left.equals(right)) {
			DecimalFormat fourDf = new DecimalFormat("0.0000");
			double leftValue = Double.valueOf(left);
			double rightValue = Double.valueOf(right);
			double inputValue = Double.valueOf(input);
			double amount = DecimalArithmetic.divide(DecimalArithmetic.multiply(leftValue, inputValue), rightValue, 4);
			result = fourDf.format(amount);
		} else {
			result = input;
		}
		return result;
	}

	// 左右币种选择弹窗
	public void showCurrencyPicker(final int leftOrRight) {

		// leftOrRight is passed to the popup item listener so one dialog serves both sides; the
		// shown dialog is kept in the dialog field.
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setTitle("选择汇率");
		View currencyPickerView = LayoutInflater.from(getActivity()).inflate(R.layout.rate_list, null);
		alert.setView(currencyPickerView);
		ListView lv = (ListView) currencyPickerView.findViewById(R.id.popup_listview);
		populateSimpleRateList(lv).setOnItemClickListener(

				new HuilvPopupItemClickListener(this, leftOrRight));
		alert.setPositiveButton("关闭", null);
		dialog = alert.show();

	}

	// 刷新ListView可见行中的数据，并加粗高亮所选的行

	public void refreshVisibleRows(ListView listView, View view) {
		for (int i = 0; i < listView.getChildCount(); i++) {
			View rowView = listView.getChildAt(i);
			TextView nameView = (TextView) (rowView.findViewById(R.id.countryname));
			TextView englishNameView = (TextView) (rowView.findViewById(R.id.ename));
			TextView amountView = (TextView) (rowView.findViewById(R.id.converted_money));
			englishNameView.setTextColor(Color.BLACK);
			nameView.setTextColor(Color.BLACK);
			amountView.setTextColor(Color.BLACK);
			englishNameView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
			nameView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
			amountView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

			String sqlFindRate = "SELECT BOCPrice FROM currency WHERE id=?";
			// The row's currency id is taken to be its adapter position, that is the first visible
			// position plus the child index.
			Cursor rateCursor = database.rawQuery(sqlFindRate, new String[] { String.valueOf(listView.getFirstVisiblePosition() + i) });
			rateCursor.moveToFirst();
			rowRate = rateCursor.getString(rateCursor.getColumnIndex("BOCPrice"));
			rateCursor.close();
			// An empty or "." input falls back to "1" here.
			amountView.setText(convertAmount(leftRate, rowRate, (leftEdit.getText().toString().equals("") | leftEdit.getText().toString().equals(".") ? "1" : leftEdit
				.getText().toString())));

		}
		// A null view, or one without these child ids, throws NullPointerException. The exception
		// is caught, so only the reset above takes effect.
		TextView tvName,tvEname,tvAmount;
		try{
			tvName = (TextView) ( view.findViewById(R.id.countryname));
			tvEname = (TextView) ( view.findViewById(R.id.ename));
			tvAmount=(TextView) ( view.findViewById(R.id.converted_money));
			
			tvName.setTextColor(getActivity().getResources().getColor(R.color.blue1));
			tvEname.setTextColor(getActivity().getResources().getColor(R.color.blue1));
			tvAmount.setTextColor(getActivity().getResources().getColor(R.color.blue1));
			
			tvName.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
			tvEname.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
			tvAmount.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
			
		}catch(NullPointerException ex){
			
		}
	}

	// 显示转换详情
	public void showDetailDialog(View view) {
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		View detailView = LayoutInflater.from(getActivity()).inflate(R.layout.detail, null);
		alert.setView(detailView);
		TextView operationLeft = (TextView) detailView.findViewById(R.id.operation_left);
		TextView operationResult = (TextView) detailView.findViewById(R.id.operation_result);
		TextView leftTextView = (TextView) detailView.findViewById(R.id.money_left);
		TextView rightTextView = (TextView) detailView.findViewById(R.id.money_right);

		operationLeft.setTextSize(48);
		operationLeft.setTextColor(Color.BLACK);
		if (leftEdit.getText().toString().equals(""))
			operationLeft.setText("1");
		else
			operationLeft.setText(leftEdit.getText().toString());

		leftTextView.setTextSize(32);
		leftTextView.setTextColor(Color.BLACK);
		leftTextView.setText(leftNameView.getText().toString());

		operationResult.setTextSize(48);
		operationResult.setTextColor(Color.BLACK);
		TextView amountView = (TextView) (view.findViewById(R.id.converted_money));
		TextView nameView = (TextView) (view.findViewById(R.id.countryname));

		operationResult.setText(amountView.getText().toString());

		rightTextView.setTextSize(32);
		rightTextView.setTextColor(Color.BLACK);
		rightTextView.setText(nameView.getText().toString());

		AlertDialog dialog = alert.create();
		dialog.show();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onPause() {
        StatService.onPause(this);
		// Saves both selections and the list position for initViews to read back; commit writes
		// synchronously before the fragment pauses.
		MainActivity.editor.putInt("leftposition", leftPosition);
		MainActivity.editor.putInt("rightposition",rightPosition);
		MainActivity.editor.putInt("listviewposition",listPosition);
		MainActivity.editor.commit();
		super.onPause();
	}

	@Override
	public void onResume() {
		// Waits until MainActivity's shared handle is open and then takes it as this fragment's
		// database.
		while (!database.isOpen()) {
			database = MainActivity.database;
		}
        StatService.onResume(this);
		super.onResume();
	}
	/**
	 * handler and updateTask are built once per fragment instance, and each holds a reference to
	 * this fragment; the HandlerLeak lint warning is suppressed for the handler.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler=new HuilvSyncHandler(this);
	
	Runnable updateTask=new HuilvDbInitTask(this);

}
