/*
 * Binder for a SimpleAdapter built with a FragmentScaleunitMainPage. It sets Bitmap values on
 * ImageViews directly, because SimpleAdapter's own ImageView binding takes only a resource id or a
 * string.
 */
package com.brinorix.scaleunit.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

class GridIconViewBinder implements SimpleAdapter.ViewBinder {

	final FragmentScaleunitMainPage page;
	
	GridIconViewBinder(FragmentScaleunitMainPage mainPage){
		page = mainPage;
	}
	
	@Override
	public boolean setViewValue(View view, Object data, String textRepresentation) {
		// Only Bitmap data for an ImageView is bound here; returning false lets SimpleAdapter
		// apply its default binding.
		if ((view instanceof ImageView) & (data instanceof Bitmap)) {
			ImageView iv = (ImageView) view;
			Bitmap bm = (Bitmap) data;
			iv.setImageBitmap(bm);
			return true;
		}
		return false;
	}

}
