/*
 * Body-measurement screen with three parts. A number in cm passed to showConversions yields six
 * estimated measurements. A bust spinner and a cup spinner together select a row of SizeTable
 * through updateResult. A size spinner is backed by the names from getTable(10). onActivityCreated
 * runs loadSizeLists, initViews and bindListeners in that order, and the listener classes hold
 * this fragment to reach its package-visible fields and public methods.
 */
package com.brinorix.scaleunit.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.data.SizeTable;
import com.brinorix.scaleunit.views.TitleTextView;

import java.util.ArrayList;
import java.util.List;

public class FragmentWeidu extends Fragment {

	EditText inputEdit;
	private TextView weightText;
	private TextView chestText;
	private TextView waistText;
	private TextView hipText;
	private TextView footText;
	private TextView armText;
	Spinner bustSpinner;
	private Spinner sizeSpinner;
	private TextView resultSizeText;
	private TextView cupText;
	private TextView resultCmText;
	private TextView resultCodeText;
	/**
	 * bustAdapter is filled from the R.array.sizes resource and sizeAdapter from sizeItems; the
	 * wildcard type lets both share one declaration.
	 */
	private ArrayAdapter<? extends CharSequence> bustAdapter,  sizeAdapter;  
	private List<String> sizeItems;
	private Spinner cupSpinner;
	/**
	 * Cup lists used by updateCupAdapter: cupItems is A to D, cupItemsFull is A to E and cupItemsB
	 * is B to E.
	 */
	private List<String> cupItems,cupItemsFull,cupItemsB;
	private ArrayAdapter<String> cupAdapter;
	/**
	 * updateResult reads getTable(0) to getTable(3) as parallel arrays sharing one row index, and
	 * loadSizeLists reads getTable(10).
	 */
	SizeTable clothTable = new SizeTable();
	TextView sizeInfoText;
	TextView sizeInfoText2;
	private TitleTextView titleView;// title组件
	private final int fixedCount =8;
	
	private RelativeLayout rootLayout = null;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		return inflater.inflate(R.layout.fragment_weidu ,container,false);
	}

	@Override
	public void onAttach(Activity activity) {
		
		super.onAttach(activity);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
		
		// getView is only usable after onCreateView, which is why the view lookups start here and
		// not in onAttach.
		titleView =  (TitleTextView) getView().findViewById(R.id.tv_center);
			titleView.setText("三围换算");
			// Order matters: initViews wraps sizeItems in an adapter, and bindListeners attaches
			// to views that initViews looks up, so a swapped order would meet null fields.
			loadSizeLists();
				initViews();
					bindListeners();
	}

	public void loadSizeLists () {
		cupItems = new ArrayList<String>();
		cupItems.add("A");
		cupItems.add("B");
		cupItems.add("C");
		cupItems.add("D");
		
		cupItemsFull = new ArrayList<String>();
		cupItemsFull.add("A");
		cupItemsFull.add("B");
		cupItemsFull.add("C");
		cupItemsFull.add("D");
		cupItemsFull.add("E");
		
		cupItemsB = new ArrayList<String>();
		cupItemsB.add("B");
		cupItemsB.add("C");
		cupItemsB.add("D");
		cupItemsB.add("E");
		// The size spinner adapter is built from this list of names returned by getTable(10).
		String[] bustTemp= clothTable.getTable(10);
		sizeItems = new ArrayList<String>();
		// Copies the array into a List for the ArrayAdapter below.
		for (int i = 0; i < bustTemp.length; i++) {
		sizeItems.add(bustTemp[i]);	
		}
	}
	
	public void initViews() {
		// Keeps the soft keyboard hidden when the screen opens, even though inputEdit is on it.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		inputEdit = (EditText) getView().findViewById(R.id.weidu_input);
		weightText = (TextView) getView().findViewById(R.id.weidu_weight);
		chestText = (TextView) getView().findViewById(R.id.weidu_chest);
		waistText = (TextView) getView().findViewById(R.id.weidu_waist);
		hipText = (TextView) getView().findViewById(R.id.weidu_hip);
		footText = (TextView) getView().findViewById(R.id.weidu_foot);
		armText = (TextView) getView().findViewById(R.id.weidu_arm);
		
		bustSpinner = (Spinner) getView().findViewById(R.id.spinner_bust);
		cupSpinner = (Spinner) getView().findViewById(R.id.spinner_cup);
			
		// Bust entries come from a resource, not from SizeTable. updateResult joins the selected
		// text with the cup letter, so a band of 75 with cup B would give the key 75B.
		bustAdapter = ArrayAdapter.createFromResource(getActivity(), 
				R.array.sizes, R.layout.spinner_textview);  
		
		bustAdapter.setDropDownViewResource(R.layout.spinner_layout_item); 
		bustSpinner.setAdapter(bustAdapter);   
		bustSpinner.setPrompt("请选择您的下胸围(欧洲尺码):");
		cupSpinner.setPrompt("请选择您的罩杯(欧洲尺码)");
			
		resultSizeText = (TextView) getView().findViewById(R.id.weidu_result_size);
		cupText = (TextView) getView().findViewById(R.id.weidu_result_cup);
		resultCmText = (TextView) getView().findViewById(R.id.weidu_result_bust);
		resultCodeText = (TextView) getView().findViewById(R.id.weidu_result_code);
		
		sizeSpinner = (Spinner) getView().findViewById(R.id.spinner_size);
		sizeInfoText = (TextView) getView().findViewById(R.id.weidu_size_info);
		sizeInfoText2 = (TextView) getView().findViewById(R.id.weidu_size_info2);
		
		sizeAdapter = new ArrayAdapter<String> (getActivity(),  
                R.layout.spinner_textview, sizeItems);  
		sizeAdapter.setDropDownViewResource(R.layout.spinner_layout_item); 
		sizeSpinner.setAdapter(sizeAdapter);   
		sizeSpinner.setPrompt("请选择您的尺码");
}

	/**
	 * setHints and setTexts put one string on all six estimate views, so the whole block is
	 * labelled or cleared at once.
	 */
	public void setHints(String msg) {
		weightText.setHint(msg);
		chestText.setHint(msg);
		waistText.setHint(msg);
		hipText.setHint(msg);
		footText.setHint(msg);
		armText.setHint(msg);
	}
	
	public void setTexts(String msg) {
		weightText.setText(msg);
		chestText.setText(msg);
		waistText.setText(msg);
		hipText.setText(msg);
		footText.setText(msg);
		armText.setText(msg);
	}
	
	/**
	 * Each estimate is a fixed multiple of cm, rounded to a whole number. For example, cm=170
	 * gives 56 kg, then 90, 63, 92, 44 and 51 cm. Values under 100 give a negative weight.
	 */
	public void showConversions(float cm) {
		weightText.setText(String.valueOf(Math.round(((cm -100)*0.8)))+ "公斤");
		chestText.setText(String.valueOf(Math.round((cm*0.53)))+ "厘米");
		waistText.setText(String.valueOf(Math.round((cm*0.37)))+ "厘米");
		hipText.setText(String.valueOf(Math.round((cm*0.54)))+ "厘米");
		footText.setText(String.valueOf(Math.round((cm*0.26)))+ "厘米");
		armText.setText(String.valueOf(Math.round((cm*0.3)))+ "厘米");
		
	}

	/**
	 * Needs initViews to have run; each listener gets this fragment so it can call back into it.
	 */
	public void bindListeners() 
	{
		inputEdit.setOnClickListener(new WeiduClearListener(this));
		inputEdit.addTextChangedListener(new WeiduTextWatcher(this));
		bustSpinner.setOnItemSelectedListener(new WeiduSpinnerListener(this));
		cupSpinner.setOnItemSelectedListener(new WeiduSelectionListener(this));
		sizeSpinner.setOnItemSelectedListener(new WeiduDetailListener(this));		
	}

	/**
	 * Returns true for anything Double.parseDouble accepts, including 1e3, NaN and text with
	 * surrounding spaces; null or empty input throws inside and gives false.
	 */
	final boolean isNumeric(String str){
		boolean ret;
		try{
			Double.parseDouble(str);
			ret=true;
		}catch (Exception e) {
			ret=false;
		}
		return ret;
	}

	/**
	 * Takes "a" or "a-b", where each part must parse as a float. The whole part becomes 尺 and the
	 * first decimal digit becomes 寸; the first value's 寸 is left out when it is 0. Each value is
	 * also shown multiplied by 33.33. Example: "2.1-2.3" gives "2尺1寸到2尺3寸     69.99厘米-76.66厘米".
	 */
	public String formatSizeRange(String sizeRangeInCm){
		
		String sizeInfo = null;
		// Without a dash there is one part and only the case-0 branches run, e.g. 3.0 gives 3尺
		// 99.99厘米.
		String [] sizeInCm = sizeRangeInCm.split("-");
		for (int i = 0; i < sizeInCm.length; i++) {
			switch (i) {
			case 0:
				// The 寸 digit is round((x - floor(x)) * 10), so float noise such as 0.0999 for 2.1
				// still yields 1; the second value drops a zero 寸 the same way.
				sizeInfo=String.valueOf((int)Math.floor(Float.valueOf(sizeInCm[0])))+"尺"
				+(0==(int)Math.round((Float.valueOf(sizeInCm[0])-Math.floor(Float.valueOf(sizeInCm[0])))*10)? "":String.valueOf((int)Math.round((Float.valueOf(sizeInCm[0])-Math.floor(Float.valueOf(sizeInCm[0])))*10))+"寸");
				break;
			case 1:
				sizeInfo=sizeInfo+"到"+String.valueOf((int)Math.floor(Float.valueOf(sizeInCm[sizeInCm.length-1])))+"尺"+((0==(int)Math.round((Float.valueOf(sizeInCm[sizeInCm.length-1])-Math.floor(Float.valueOf(sizeInCm[sizeInCm.length-1])))*10))? "":String.valueOf((int)Math.round((Float.valueOf(sizeInCm[sizeInCm.length-1])-Math.floor(Float.valueOf(sizeInCm[sizeInCm.length-1])))*10))+"寸");
				break;
			default:
				break;
			}
		}
		for (int i = 0; i < sizeInCm.length; i++) {
			switch (i) {
			case 0:
				// Two decimals come from round(x * 100 * 33.33) / 100, e.g. 2.1 gives 6999 and
				// then 69.99.
				sizeInfo=sizeInfo +"     "+String.valueOf((float) (Math.round(Float.valueOf(sizeInCm[0])*100 * 33.33f)/100f))+"厘米";
				break;
			case 1:
				sizeInfo=sizeInfo+"-"+String.valueOf((float) (Math.round(Float.valueOf(sizeInCm[1])*100 * 33.33f)/100f))+"厘米";
				break;
			default:
				break;
			}
		}
		return sizeInfo;
	}

	/**
	 * The bust position picks the cup list: 0 gives A to D, 1 to 3 give A to E, and 4 gives B to
	 * E; other positions keep the current adapter. The flag is true on every path.
	 */
	public boolean updateCupAdapter(int position){
		boolean adapterItemChangedFlag = true;
		if(0==position)
		{
			adapterItemChangedFlag = true;
			cupAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_textview , cupItems);
			cupAdapter.setDropDownViewResource(R.layout.spinner_layout_item);  
			cupSpinner.setAdapter(cupAdapter);
		}
		else
		if(3==position|2==position|1==position){
			adapterItemChangedFlag = true;
			cupAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_textview , cupItemsFull);
			cupAdapter.setDropDownViewResource(R.layout.spinner_layout_item);  
			cupSpinner.setAdapter(cupAdapter);
		}
		else
		if(4==position){
			adapterItemChangedFlag = true;
			cupAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_textview , cupItemsB);
			cupAdapter.setDropDownViewResource(R.layout.spinner_layout_item);  
			cupSpinner.setAdapter(cupAdapter);	
		}
		return adapterItemChangedFlag;
	}
	
	/**
	 * Both spinners must have a selection, since getSelectedItem is dereferenced directly.
	 */
	public void updateResult(){
		String sizeCode = bustSpinner.getSelectedItem().toString()+cupSpinner.getSelectedItem().toString();
		String[] sizeInCm = clothTable.getTable(0);
		String[] sizeInCup = clothTable.getTable(1);
		String[] tableIndex = clothTable.getTable(3);
		String[] resultCode = clothTable.getTable(2);
	
		int i=0;
		// Linear search; if keys repeat, the first match wins.
		for (i = 0; i < tableIndex.length; i++) {
			if(sizeCode.equals(tableIndex[i]))
			{
				break;
			}
		}
		// 未找到时使用第一行
		if (i >= tableIndex.length) {
			i = 0;
		}
		
		resultSizeText.setText(sizeInCm[i]+"厘米");
		resultCmText.setText(sizeInCup[i]+"厘米");
		resultCodeText.setText(resultCode[i]);
		
		// Cup depth depends only on the letter, rising 2.5 cm per step from A at 10 to E at 20;
		// any other text leaves cupText unchanged.
		if(cupSpinner.getSelectedItem().toString().equals("A"))
		{
			cupText.setText("10厘米");
		}
		else if(cupSpinner.getSelectedItem().toString().equals("B"))
		{
			cupText.setText("12.5厘米");
		}
		else if(cupSpinner.getSelectedItem().toString().equals("C"))
		{
			cupText.setText("15厘米");
		}
		else if(cupSpinner.getSelectedItem().toString().equals("D"))
		{
			cupText.setText("17.5厘米");
		}
		else if(cupSpinner.getSelectedItem().toString().equals("E"))
		{
			cupText.setText("20厘米");
		}
	}

	@Override
	public void onDestroyView() {
		
		super.onDestroyView();
	}
	@Override
	public void onPause() {
		// Pause and resume of this fragment are reported to StatService in matching pairs.
		StatService.onPause(this);
		super.onPause();
		
	}

	@Override
	public void onResume() {
		StatService.onResume(this);
		super.onResume();
		
	}
	
	
	
}
