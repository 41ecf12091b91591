/*
 * Shows a titled list of app entries built from parallel arrays of names, descriptions and icon
 * resource ids. Clicks on the list and the sync button go to listener classes that receive this
 * fragment. Views are found and the adapter is built in onActivityCreated, while onPause and
 * onResume only forward to StatService.
 */
package com.brinorix.scaleunit.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.baidu.mobstat.StatService;
import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.views.TitleTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentIntro extends Fragment {


	private List<Map<String, Object>> appList = new ArrayList<Map<String, Object>>();
	private ListView appListView = null;
	private Button button;
	private TitleTextView titleView;
	private SimpleAdapter simpleAdapter = null;

	/**
	 * appNames, description and appIcon are read at the same index, and appNames.length bounds the
	 * loop, so the other two arrays need at least as many entries.
	 */
	private String[] appNames = new String[] { "最全换算器", "超级指南针", "十米地图", "中文指南针", "精选唯美壁纸", "精美海贼王壁纸", "精美变形金刚壁纸" };

	private String[] description = new String[] { "收录十分全面的单位换算器，还有更多常用对照表。", "功能强大的超级指南针，继承地图功能。", "界面超酷的指南针，继承地图功能。", "经典的指南针应用",
			"精选美图，喜欢看pp的朋友关注哈。", "精选海贼王精美壁纸，喜欢看海贼王的朋友关注哈。", "精选博派，狂派精美壁纸，喜欢看变形金刚的朋友关注哈" };

	private int[] appIcon = new int[] { R.drawable.pic1, R.drawable.pic2, R.drawable.pic3, R.drawable.pic4,
			R.drawable.pic5, R.drawable.pic6, R.drawable.pic7 };

	/**
	 * Package-visible and kept in the same order as appNames, one entry per app.
	 */
	String[] appUrls = new String[] { "http://as.baidu.com/a/item?pid=737759&pre=web_am_se",
			"http://as.baidu.com/a/item?pid=965489&pre=web_am_se", "",
			"http://as.baidu.com/a/item?docid=3823293&pre=web_am_se",
			"http://as.baidu.com/a/item?pid=605024&pre=web_am_se",
			"http://as.baidu.com/a/item?docid=3838233&pre=web_am_se",
			"http://as.baidu.com/a/item?docid=3831895&pre=web_am_se" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Cloning the inflater with a ContextThemeWrapper makes the layout inflate under Theme_X5
		// instead of the activity's theme.
		return (inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.Theme_X5))).inflate(R.layout.fragment_intro, container,false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		titleView=(TitleTextView) (getView().findViewById(R.id.title_textview));
		titleView.setText("个人作品推荐");
		
		button = (Button) getView().findViewById(R.id.appsync_button);
		appListView = (ListView) getView().findViewById(R.id.applist);
		// Cleared first because the list field outlives the view, so each later onActivityCreated
		// would otherwise append a second set of rows.
		appList.clear();
		for (int i = 0; i < appNames.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			// Stored as a string because SimpleAdapter binds a numeric string to an ImageView by
			// parsing it as a resource id.
			map.put("myappicon", String.valueOf(appIcon[i]));
			map.put("myappname", appNames[i]);
			map.put("myappintro", description[i]);
			appList.add(map);
		}

		// 生成适配器的Item和动态数组对应的元素
		simpleAdapter = new SimpleAdapter(getActivity(),
				appList,// 数据源
				R.layout.myappitem, // ListItem的XML实现
				// 动态数组与ImageItem对应的子项
				new String[] { "myappicon", "myappname", "myappintro" },
				// ImageItem的XML文件里面的一个ImageView,两个TextView ID
				new int[] { R.id.myappicon, R.id.myappname, R.id.myappintro });
		appListView.setAdapter(simpleAdapter);

		button.setOnClickListener(new IntroSyncClickListener(this));

		appListView.setOnItemClickListener(new IntroItemClickListener(this));

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onPause() {
        StatService.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
        StatService.onResume(this);
		super.onResume();
	}
}
