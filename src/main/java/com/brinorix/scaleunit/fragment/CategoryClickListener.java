/*
 * Routes clicks on the categoryButton to the page's showCategoryDialog and logs them; clicks from
 * any other view id are ignored.
 */
package com.brinorix.scaleunit.fragment;

import android.util.Log;
import android.view.View;

import com.brinorix.scaleunit.R;

class CategoryClickListener implements View.OnClickListener {
	final FragmentScaleunitMainPage page;
	CategoryClickListener(FragmentScaleunitMainPage f)
	{
		page = f;
	}
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.categoryButton:
			Log.d("类别选择","类别选择点击事件");
			page.showCategoryDialog();
			break;
		default:
			break;
		}
	}
}
