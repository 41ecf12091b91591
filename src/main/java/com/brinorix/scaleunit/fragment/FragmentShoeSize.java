/*
 * Runs the shoe-size conversion screen. onActivityCreated finds the views, then hands listener
 * classes a reference to this fragment: one for the unit radio group, one shared by the input
 * field, six picker rows and help label, and a text watcher on the input. showConvertedSizes asks
 * ShoeSizeConverter for the strings of a size index under the current unitType and spreads them
 * over the result views and the input hint. The label setters, resetFields, showConvertedSizes and
 * isNumeric are not called inside this class; package-private fields such as unitType, sizeInput
 * and dialogListener are reachable from classes in the same package.
 */
package com.brinorix.scaleunit.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.converter.ShoeSizeConverter;
import com.brinorix.scaleunit.views.TitleTextView;

public class FragmentShoeSize extends Fragment {

	private TitleTextView titleView;

	private TextView sizeCaption1;
	private TextView sizeCaption2;
	private TextView sizeCaption3;
	private TextView sizeCaption4;
	private TextView sizeCaption5;
	private TextView sizeCaption6;
	private TextView sizeCaption7;
	private RadioGroup unitGroup;
	private RadioButton firstUnitButton;
	private RadioButton secondUnitButton;
	EditText sizeInput;
	TextView chinaNewSizeView;
	TextView chinaOldSizeView;
	TextView usaSizeView;
	TextView ukSizeView;
	TextView euroSizeView;
	TextView japanSizeView;
	private RelativeLayout pickerRow1;
	private RelativeLayout pickerRow2;
	private RelativeLayout pickerRow3;
	private RelativeLayout pickerRow4;
	private RelativeLayout pickerRow5;
	private RelativeLayout pickerRow6;
	private TextView sizeHelpLabel;
	private TextView standardLink;
	private TextView baikeLink;
	private TextView childShoeLink;
	/**
	 * One converter per fragment instance; showConvertedSizes passes it a size index together with
	 * unitType.
	 */
	ShoeSizeConverter converter = new ShoeSizeConverter();
	/**
	 * Starts at 1, while initViews checks firstUnitButton; showConvertedSizes only recomputes when
	 * this is 1 or 2.
	 */
	int unitType = 1;
	String[] sizeLabels;
	/**
	 * Static, so one flag is shared by every FragmentShoeSize instance and outlives any single
	 * one; while true, showConvertedSizes leaves the input hint alone.
	 */
	static boolean hintFixed=false;
    

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_shoesize_main, container, false);
	}
    
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		titleView = ((TitleTextView)(getView().findViewById(R.id.titleView)));
		titleView.setText("鞋码换算");
		// initViews must run first, since bindListeners and watchSizeInput attach to views it
		// assigns.
		initViews();
		bindListeners();
		watchSizeInput();
	}

	private void initViews() {
		// Sets the soft input mode on the host activity's window, so it also applies outside this
		// fragment's views.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		sizeCaption1 = (TextView) (getView().findViewById(R.id.row1Title));
		sizeCaption2 = (TextView) (getView().findViewById(R.id.row2Title));
		sizeCaption3 = (TextView) (getView().findViewById(R.id.row3Title));
		sizeCaption4 = (TextView) (getView().findViewById(R.id.row4Title));
		sizeCaption5 = (TextView) (getView().findViewById(R.id.row5Title));
		sizeCaption6 = (TextView) (getView().findViewById(R.id.row6Title));
		sizeCaption7 = (TextView) (getView().findViewById(R.id.row7Title));
		unitGroup = (RadioGroup) (getView().findViewById(R.id.unitGroup));
		firstUnitButton = (RadioButton) (getView().findViewById(R.id.radio_male));
		secondUnitButton = (RadioButton) (getView().findViewById(R.id.radio_female));
		firstUnitButton.setChecked(true);
		secondUnitButton.setChecked(false);
		sizeInput = (EditText) (getView().findViewById(R.id.edit_input));
		chinaOldSizeView = (TextView) (getView().findViewById(R.id.resultView1));
		chinaNewSizeView = (TextView) (getView().findViewById(R.id.resultView2));
		usaSizeView = (TextView) (getView().findViewById(R.id.resultView3));
		ukSizeView = (TextView) (getView().findViewById(R.id.resultView4));
		euroSizeView = (TextView) (getView().findViewById(R.id.resultView5));
		japanSizeView = (TextView) (getView().findViewById(R.id.resultView6));

		pickerRow2 = (RelativeLayout) (getView().findViewById(R.id.button_yingguo));
		pickerRow1 = (RelativeLayout) (getView().findViewById(R.id.button_meiguo));
		pickerRow3 = (RelativeLayout) (getView().findViewById(R.id.button_riben));
		pickerRow4 = (RelativeLayout) (getView().findViewById(R.id.button_ouzhou));
		pickerRow5 = (RelativeLayout) (getView().findViewById(R.id.button_zhongguoxin));
		pickerRow6 = (RelativeLayout) (getView().findViewById(R.id.button_zhongguojiu));

		sizeHelpLabel = (TextView) (getView().findViewById(R.id.button_outside_help));
		standardLink = (TextView) (getView().findViewById(R.id.standardLink));
		baikeLink = (TextView) (getView().findViewById(R.id.baikeLink));
		childShoeLink = (TextView) (getView().findViewById(R.id.childShoe));
		// Linkify marks plain URLs, but the setText calls below replace that text with HTML
		// anchors; LinkMovementMethod is what makes those anchors respond to taps.
		Linkify.addLinks(standardLink, Linkify.WEB_URLS);
		Linkify.addLinks(baikeLink, Linkify.WEB_URLS);
		standardLink.setText(Html.fromHtml("<u><font color=\"0000000\"><a href=\"http://news.kehou.com/ziliao/20120823/uy901z.html\">鞋码规范</a> "));
		baikeLink.setText(Html.fromHtml("<u><font color=\"#000000\"><a href=\"http://baike.baidu.com/link?url=jODOpVZO5fG8ip70SBw-vfUNFSJ8dpEWTSEnIbvsQRaeBegIZe1EadIUg_TcBkvVmO6-0y_3D1gVFZuRRGP_V_\">鞋码百科</a> "));
		childShoeLink.setText(Html.fromHtml("<u><font color=\"#000000\"><a href=\"http://wenku.baidu.com/view/03ef3dbefd0a79563c1e7237.html\">童鞋鞋码</a> "));
		standardLink.setMovementMethod(LinkMovementMethod.getInstance());
		baikeLink.setMovementMethod(LinkMovementMethod.getInstance());
		childShoeLink.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Both label setters fill all seven captions from string resources; the _inch variants differ
	 * only in the resource ids used.
	 */
	final void setMetricLabels() {
		sizeCaption1.setText(R.string.euro_label);
		sizeCaption2.setText(R.string.mp_label);
		sizeCaption3.setText(R.string.china_label);
		sizeCaption4.setText(R.string.korean_label);
		sizeCaption5.setText(R.string.japanese_label);
		sizeCaption6.setText(R.string.usa_label);
		sizeCaption7.setText(R.string.uk_label);
	}

	final void setImperialLabels() {
		sizeCaption1.setText(R.string.euro_label_inch);
		sizeCaption2.setText(R.string.mp_label_inch);
		sizeCaption3.setText(R.string.china_label_inch);
		sizeCaption4.setText(R.string.korean_label_inch);
		sizeCaption5.setText(R.string.japanese_label_inch);
		sizeCaption6.setText(R.string.usa_label_inch);
		sizeCaption7.setText(R.string.uk_label_inch);
	}

	/**
	 * setText("") also fires ShoeSizeTextWatcher, as TextWatchers run on programmatic changes.
	 */
	final void resetFields() {
		sizeInput.setText("");
		sizeInput.setHint(R.string.size_input_hint);
		// Every result view goes back to the 请选择 prompt, so no size from an earlier conversion
		// stays on screen after a reset.
		chinaOldSizeView.setText("请选择");
		chinaNewSizeView.setText("请选择");
		usaSizeView.setText("请选择");
		ukSizeView.setText("请选择");
		euroSizeView.setText("请选择");
		japanSizeView.setText("请选择");
	}

	/**
	 * unitType must be 1 or 2 before the first call, or sizeValues stays null. Converted value i
	 * goes to: 0→usaSizeView, 1→ukSizeView, 2→japanSizeView, 3→chinaNewSizeView,
	 * 4→chinaOldSizeView, 5→input hint, 6→euroSizeView. Extra entries are ignored.
	 */
	public void showConvertedSizes(int which) {
		// With any other unitType, sizeValues keeps the previous result and that result is written
		// out again.
		if (unitType == 1) {
			sizeValues = converter.convertByIndex(which, 1);
		} else if (unitType == 2) {
			sizeValues = converter.convertByIndex(which, 2);
		}
		// Example: a four-element result updates only the USA, UK, Japan and new China views; the
		// old China and Euro views keep their earlier text.
		for (int i = 0; i < sizeValues.length; i++) {
			switch (i) {
			case 0:
				usaSizeView.setText("鞋码为:" + sizeValues[i]);
				break;
			case 1:
				ukSizeView.setText("鞋码为:" + sizeValues[i]);
				break;
			case 2:
				japanSizeView.setText("鞋码为:" + sizeValues[i]);
				break;
			case 3:
				chinaNewSizeView.setText("鞋码为:" + sizeValues[i]);
				break;
			case 4:
				chinaOldSizeView.setText("鞋码为:" + sizeValues[i]);
				break;
			case 5:
				// Index 5 goes to the hint, not the text, so anything the user typed is not
				// overwritten.
				if (!hintFixed) {
					sizeInput.setHint(sizeValues[i]);
				}
				break;
			case 6:
				euroSizeView.setText("鞋码为:" + sizeValues[i]);
				break;
			default:
				break;
			}
		}
	}

	private final int maxSize = 9;
	private final int minSize = 8;
	private RelativeLayout selectedRow = null;
	private String[] sizeValues;
	/**
	 * A single ShoeSizeClickListener instance serves the input, all six picker rows and the help
	 * label, so any per-view behaviour depends on the view passed to its onClick.
	 */
	private void bindListeners() {
		RadioGroup.OnCheckedChangeListener radioGroupListener = new ShoeSizeRadioListener(this);
		unitGroup.setOnCheckedChangeListener(radioGroupListener);
		
		View.OnClickListener viewOnClickListener = new ShoeSizeClickListener(this);
		sizeInput.setOnClickListener(viewOnClickListener);
		pickerRow1.setOnClickListener(viewOnClickListener);
		pickerRow2.setOnClickListener(viewOnClickListener);
		pickerRow3.setOnClickListener(viewOnClickListener);
		pickerRow4.setOnClickListener(viewOnClickListener);
		pickerRow5.setOnClickListener(viewOnClickListener);
		pickerRow6.setOnClickListener(viewOnClickListener);
		sizeHelpLabel.setOnClickListener(viewOnClickListener);
	}


	/**
	 * Created as a field initializer, so it already exists before onActivityCreated; nothing in
	 * this class attaches it to a dialog.
	 */
	DialogInterface.OnClickListener dialogListener = new ShoeSizeDialogClickListener(this);
	/**
	 * 判断是否为一个数
	 * @param str
	 * @return true or false
	 */
	boolean isNumeric(String str) {
		boolean isNumberic = false;
		try {
			Double.parseDouble(str);
			isNumberic = true;
		} catch (Exception e) {
		}
		return isNumberic;
	}
	/**
	 * 监视鞋码输入
	 */
	private void watchSizeInput() {
		TextWatcher watcher=new ShoeSizeTextWatcher(this);
		// addTextChangedListener adds to any watchers already registered, so each call here
		// registers another ShoeSizeTextWatcher.
		sizeInput.addTextChangedListener(watcher);
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	@Override
	public void onPause()
	{
		// Reports the pause to StatService before the fragment's own pause handling runs.
		StatService.onPause(this);
		super.onPause();
	}
	@Override
	public void onResume()
	{
		StatService.onResume(this);
		super.onResume();
	}
}
