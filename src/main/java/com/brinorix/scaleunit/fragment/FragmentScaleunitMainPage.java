/*
 * Builds the unit-conversion home screen from the unitselectionrecord table in the database handle
 * shared through MainActivity.database. onActivityCreated sets the title, opens preferences, then
 * calls initViews. initViews first ensures the database is open, then fills the grid through
 * setupGrid and createGridAdapter. The grid shows visible categories ordered by clickcount,
 * highest first, with the selection moved to the row marked checkable. showCategoryDialog lists
 * every category with a shown or hidden marker built by setupCategoryList. Click handling goes to
 * listener classes that are constructed with this fragment.
 */
package com.brinorix.scaleunit.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.baidu.mobstat.StatService;
import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.activities.MainActivity;
import com.brinorix.scaleunit.util.AssetDatabaseHelper;
import com.brinorix.scaleunit.views.TitleTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentScaleunitMainPage extends Fragment{
	
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    private TitleTextView titleView;
    private GridView gridView;
    private Button categoryButton;
    /**
     * Same handle as MainActivity.database, assigned in initViews; every query in this class reads
     * through it, so initViews must run before setupGrid, createGridAdapter or setupCategoryList.
     */
    SQLiteDatabase database=null;
    
    String logTag = "FragmentScaleunitMainPage";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    return inflater.inflate(R.layout.activity_main, container, false);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	    
	    titleView = ((TitleTextView)getView().findViewById(R.id.titleView));
	    titleView.setText("单位换算");
	    // initViews must come before setButtonListener, because categoryButton is only assigned
	    // inside initViews and would still be null otherwise.
	    initPreferences();
	    initViews();
	    setButtonListener();
    }
    private void setButtonListener() {
	CategoryClickListener onClickListener=new CategoryClickListener(this);
	categoryButton.setOnClickListener(onClickListener);
    }
    /**
     * 初始化相关视图
     */
    public void initViews(){
    	// Keeps building a new AssetDatabaseHelper over the asset file scaleunit_db.db until the
    	// shared handle reports open; MainActivity.database must already be non-null for the first
    	// isOpen call.
    	while (!MainActivity.database.isOpen()) {
    		MainActivity.database = new AssetDatabaseHelper(getActivity(), "scaleunit_db.db").getDatabase();
		}
		database = MainActivity.database;
		gridView = (GridView) (FragmentScaleunitMainPage.this.getView().findViewById(R.id.mainpagegridView));
		setupGrid();
		categoryButton = (Button) (FragmentScaleunitMainPage.this.getView().findViewById(R.id.categoryButton));
    }
    
    /**
     * 初始化SharedPreferences
     */
    public void initPreferences(){
    	preferences = getActivity().getSharedPreferences("scaleunit", Context.MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		preferencesEditor.commit();
    }
    
    /**
     * Installs the adapter and item listener, then finds the checked category's grid position;
     * both the adapter query and the visible-row query here order visible rows by clickcount
     * descending, so counting rows before the match gives the adapter position.
     */
    final void setupGrid() {
    	LayoutInflater inflater=(LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.activity_main, null, true);
		SimpleAdapter gridAdapter=createGridAdapter();
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new ClickCountItemClickListener(this));
		
		
		
		//选中checkable为true的
		Cursor checkedCursor=database.rawQuery("select catologchinesename from unitselectionrecord where checkable='true'", null);
		// Expects at least one row with checkable='true'; when several match, only the first
		// returned is used.
		checkedCursor.moveToFirst();
		String checkedCategory=checkedCursor.getString(0);
		checkedCursor.close();
		Cursor visibleCursor=database.rawQuery("SELECT catologchinesename FROM unitselectionrecord WHERE visibility='true' ORDER BY clickcount desc ", null);
		visibleCursor.moveToPosition(-1);
		// Example: visible rows A, B, C in that order with B checked end the loop with
		// selectedIndex 1; if the checked name is not among visible rows the cursor runs out and
		// selectedIndex equals the visible row count.
		int selectedIndex=0;
		while (visibleCursor.moveToNext()) {
			if(!checkedCategory.equals(visibleCursor.getString(0))){
				selectedIndex++;
			}else{
				break;
			}
		}
		Log.d("创建GridView依赖数据库", "数据库中checkable的中文名："+checkedCategory+";索引号为："+selectedIndex);
		gridView.setSelection(selectedIndex);
		visibleCursor.close();
    }
    
    /**
     * Builds one map per visible category in clickcount-descending order, with keys matching the
     * from array passed to SimpleAdapter below.
     */
    private SimpleAdapter createGridAdapter() {
		List<HashMap<String, Object>> gridItemMapArray = new ArrayList<HashMap<String, Object>>();
		Cursor cursor=database.rawQuery("select catologchinesename,icon from unitselectionrecord where visibility='true' order by clickcount desc ", null);
		int counter = 0;
		while (cursor.moveToNext()) {
			HashMap<String,Object> gridItemMap=new HashMap<String, Object>();
			gridItemMap.put("catologchinesename",cursor.getString(0));
			// A NULL icon column gives a null array, and iconBytes.length then throws.
			byte[] iconBytes=cursor.getBlob(1);
			Bitmap icon= BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
			// decodeByteArray returns null for bytes it cannot decode; toRoundBitmap then throws
			// inside its try and hands back that null, and the next line replaces it with the
			// enpty_icon drawable resource id.
			gridItemMap.put("icon", toRoundBitmap(icon));
			if (icon == null) gridItemMap.put("icon",R.drawable.enpty_icon);
			// counter always equals the current list size, so add(counter, ...) appends.
			gridItemMapArray.add(counter, gridItemMap);
			counter++;
		}
		cursor.close();
		
		SimpleAdapter gridAdapter = new SimpleAdapter(
				getActivity(),
				gridItemMapArray,
				R.layout.griditem,
				new String[] { "icon", "catologchinesename" },
				new int[] {  R.id.griditem_img,R.id.griditem_text });
		// SimpleAdapter on its own binds ImageViews only from resource ids or strings, so the
		// Bitmap values placed in the maps depend on this binder.
		gridAdapter.setViewBinder(new GridIconViewBinder(this));
		return gridAdapter;
	}
    /**
     * Returns a copy with corners rounded at a 14-pixel radius: an opaque black rounded rectangle
     * is drawn on a transparent ARGB_8888 canvas, then SRC_IN draws the source only where that
     * mask has alpha, leaving the corners transparent. Any exception, such as from a null bitmap,
     * returns the argument unchanged.
     */
    public Bitmap toRoundBitmap(Bitmap bitmap) {  
     try {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),  
	            bitmap.getHeight(), Bitmap.Config.ARGB_8888);  
	    Canvas canvas = new Canvas(output);  
	  
	    final int color = 0xff000000;  
	    final Paint paint = new Paint();  
	    final Rect dst = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());  
	    final RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));  
	  
	    paint.setAntiAlias(true);  
	  
	    canvas.drawARGB(0, 0, 0, 0);  
	    paint.setColor(color);  
	  
	    canvas.drawRoundRect(rectF, 14, 14, paint);  
	  
	    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));  
	    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), dst, paint);  
	    return output;
	} catch (Exception e) {
	    return bitmap;
	}
    }  
    /**
     * The positive button has no listener, so it only dismisses the dialog. Item taps go to
     * UnitToggleItemClickListener.
     */
    public void showCategoryDialog() {
    	AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
		builder.setTitle("选择类别");
		LayoutInflater inflater=LayoutInflater.from(getActivity());
		View convertView=inflater.inflate(R.layout.category_list, null);
		//绑定布局
		builder.setView(convertView);
		ListView listView=(ListView) convertView.findViewById(R.id.categoryListView);
		ListView categoryListView = setupCategoryList(listView);
        categoryListView.setOnItemClickListener(new UnitToggleItemClickListener(this));		

		builder.setPositiveButton("关闭", null);
		builder.show();
    }
	/**
	 * Unlike the grid, lists every category, hidden or not, each name suffixed with 换算 and marked
	 * with row_selected or row_unselected; visibility must be non-null, and only the exact string
	 * true counts as shown.
	 */
	public ListView setupCategoryList(ListView listView) {
		List<Map<String, Object>> list=new ArrayList<Map<String, Object>>();
		Cursor cursor=database.rawQuery("SELECT catologchinesename,visibility FROM unitselectionrecord ORDER BY clickcount desc ", null);
		
		while (cursor.moveToNext()) {
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("chineseCatolog", cursor.getString(0)+"换算");//显示类别中文名称
			int flagIndex;
			if(cursor.getString(1).equals("true")){
				flagIndex=R.drawable.row_selected;
			}else{
				flagIndex=R.drawable.row_unselected;
			}
			map.put("flagIndex", flagIndex);//显示或隐藏的标志
			list.add(map);
		}
		UnitSelectionAdapter listViewAdapter=new UnitSelectionAdapter(this, getActivity(), list, R.layout.box_element,
				new String[] { "chineseCatolog", "flagIndex" },
				new int[] { R.id.unitchinesename, R.id.unitvisibility });
		listView.setFocusable(true);
		listView.setSelector(new ColorDrawable(Color.BLUE));
		listView.setAdapter(listViewAdapter);
		cursor.close();
		return listView;
	}
	
	/**
	 * Formats args into s with String.format and appends the result; a bad pattern throws before
	 * sb is changed.
	 */
	public void appendFormatted(StringBuffer sb, String s, Object... args) {
	    sb.append(String.format(s, args));
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	@Override
	public void onPause()
	{
		// StatService is notified before super in both pause and resume.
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
