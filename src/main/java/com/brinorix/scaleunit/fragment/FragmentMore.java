/*
 * Builds the settings screen. onActivityCreated sets the title, prepares the two light icons and
 * then wires six buttons to one shared listener, so initDrawables must run before bindButtons
 * chooses an icon. The screen-light state is read from MainActivity.preferences, and the about
 * dialog reads the version name from PackageManager.
 */
package com.brinorix.scaleunit.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.util.Linkify;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.activities.MainActivity;
import com.brinorix.scaleunit.views.TitleTextView;
import com.umeng.fb.FeedbackAgent;

/**
 * Settings screen with exit, about, offers wall, feedback, apps page and a screen-light toggle,
 * all routed through one MoreClickListener.
 */
public class FragmentMore extends Fragment {



	/**
	 * Copied from MainActivity's static field at construction and again on every onResume.
	 */
	FeedbackAgent feedbackAgent = MainActivity.feedbackAgent;
	Resources resources = null;

	Button screenLightButton;
	/**
	 * One of these is shown at the right edge of screenLightButton to show whether the light
	 * setting is on or off.
	 */
	Drawable lightOnIcon, lightOffIcon;
	private Button introButton;
	private Button feedbackButton;
	private Button aboutButton;
	private Button offersWallButton;
	private Button exitButton;
	private TitleTextView titleView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return (inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.Theme_X5))).inflate(R.layout.fragment_more, container,false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		titleView=(TitleTextView) (getView().findViewById(R.id.title_textview));
		titleView.setText("更多...");
		initDrawables();

		bindButtons();
	}

	private void initDrawables() {
		resources = getActivity().getResources();
		lightOffIcon = resources.getDrawable(R.drawable.off_icon);
		// setCompoundDrawables draws nothing for a drawable without bounds, so each icon gets
		// bounds from its minimum size here.
		lightOffIcon.setBounds(0, 0, lightOffIcon.getMinimumWidth(), lightOffIcon.getMinimumHeight());

		lightOnIcon = resources.getDrawable(R.drawable.on_icon);
		lightOnIcon.setBounds(0, 0, lightOnIcon.getMinimumWidth(), lightOnIcon.getMinimumHeight());
	}
	
	public void bindButtons(){
		// Buttons are looked up through the activity, not getView, so they must be in the
		// activity's current view hierarchy when this runs.
		exitButton = (Button) getActivity().findViewById(R.id.exit_fragment_more);
		offersWallButton = (Button) getActivity().findViewById(R.id.scorewall_fragment_more);
		aboutButton = (Button) getActivity().findViewById(R.id.about_fragment_more);
		feedbackButton = (Button) getActivity().findViewById(R.id.feedback_fragment_more);
		introButton = (Button) getActivity().findViewById(R.id.publish_fragment_more);
		screenLightButton = (Button) getActivity().findViewById(R.id.screenlight_fragment_more);

		MoreClickListener listener = new MoreClickListener(this);

		exitButton.setOnClickListener(listener);
		offersWallButton.setOnClickListener(listener);
		aboutButton.setOnClickListener(listener);
		feedbackButton.setOnClickListener(listener);
		introButton.setOnClickListener(listener);
		screenLightButton.setOnClickListener(listener);
		
		// 'screenlightstatus' defaults to false, so the off icon shows when no value has been
		// saved.
		if (MainActivity.preferences.getBoolean("screenlightstatus", false)) {
			screenLightButton.setCompoundDrawables(null, null, lightOnIcon, null);
		} else {
			screenLightButton.setCompoundDrawables(null, null, lightOffIcon, null);
		}
		
	}

	public void showAboutDialog() {

		// This literal is shown if getAppVersion throws, for example NameNotFoundException; the
		// exception is caught and ignored.
		String versionName="2.2.1";
		try {
			versionName = getAppVersion();
		} catch (Exception e) {
		}
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setTitle("关于");
		View aboutView = LayoutInflater.from(getActivity()).inflate(R.layout.about, null);
		alert.setView(aboutView);
		TextView textView = (TextView) aboutView.findViewById(R.id.about_textview);
		textView.setTextSize(18);
		textView.setTextColor(Color.BLACK);

		// Linkify.ALL turns the mail address in the text below into a tappable link.
		textView.setAutoLinkMask(Linkify.ALL);

		textView.setText("作者:王小明\n程序名：最全换算器\n个人作品\n欢迎大家拍砖\n"+"邮箱:developer@mail.example\n" + "版本:"+versionName);
		alert.setPositiveButton("关闭", null);
		AlertDialog dialog = alert.create();
		dialog.show();

	}
	
	/**
	 * 获取应用的版本号
	 * 
	 * @return 版本名称
	 * @throws PackageManager.NameNotFoundException
	 */
	private String getAppVersion() throws PackageManager.NameNotFoundException {
		return getActivity().getPackageManager()
				.getPackageInfo(getActivity().getPackageName(), 0).versionName;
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
		// Refreshed here so a feedback agent set on MainActivity after this fragment was
		// constructed is picked up.
		feedbackAgent = MainActivity.feedbackAgent;
        StatService.onResume(this);
		super.onResume();
	}

}
