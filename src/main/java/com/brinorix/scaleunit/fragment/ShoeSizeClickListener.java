package com.brinorix.scaleunit.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.brinorix.scaleunit.R;

/**
 * Opens a single-choice dialog of size names for the tapped size system, or clears the input for
 * foot-length entry.
 */
class ShoeSizeClickListener implements View.OnClickListener {
	
	final FragmentShoeSize shoeSizeFragment;
	
	ShoeSizeClickListener(FragmentShoeSize fragment){
		shoeSizeFragment = fragment;
	}
	
	/**
	 * Returns the names for mode by current gender; when genderFlag is neither 1 nor 2 it returns
	 * nine null entries.
	 */
	public String[] getSizes(int mode) {
		String[] cuentt = new String[9];
		System.out.println("genderFlag1:"+shoeSizeFragment.genderFlag);
    	if (shoeSizeFragment.genderFlag == 1) {
			cuentt = shoeSizeFragment.sizeTable.getSizeNames(mode, 1);
		} else if (shoeSizeFragment.genderFlag == 2) {
			cuentt = shoeSizeFragment.sizeTable.getSizeNames(mode, 2);
		}
		return cuentt;
	}
	
	@Override
	public void onClick(View view) {
			// Every click leaves foot-length mode; only tapping edit_input turns it back on.
			FragmentShoeSize.footLengthMode = false;
			switch (view.getId()) {
				case R.id.button_outside_help:
					new AlertDialog.Builder(shoeSizeFragment.getActivity())
							.setIcon(R.drawable.ic_launcher)
							.setTitle("填写脚长说明")
							.setMessage(R.string.shoesize_about_foot_content)
							.setNegativeButton("关闭", null)
							.show();
					break;

				case R.id.edit_input:
					shoeSizeFragment.inputEdit.setText("");
					shoeSizeFragment.inputEdit.setHint("输入脚长");
					FragmentShoeSize.footLengthMode = true;
					break;
				case R.id.button_meiguo:
					// Each button passes its own mode code: 0, 1, 2, 6, 3 or 4.
					shoeSizeFragment.sizeItems = getSizes(0);
					// Index 6 needs at least seven names, else ArrayIndexOutOfBoundsException.
					System.out.println("meiguo"+shoeSizeFragment.sizeItems[0]+","+shoeSizeFragment.sizeItems[6]);
					// The names are kept in sizeItems; the dialog opens with item 0 checked and
					// reports choices to sizeItemListener.
					new AlertDialog.Builder(shoeSizeFragment.getActivity())
							.setIcon(R.drawable.ic_launcher)
							.setTitle("美国鞋码")
							.setSingleChoiceItems(shoeSizeFragment.sizeItems, 0, shoeSizeFragment.sizeItemListener)
							.setNegativeButton("关闭", null)
							.show();
					break;

				case R.id.button_yingguo:
					shoeSizeFragment.sizeItems = getSizes(1);
					System.out.println("yingguo"+shoeSizeFragment.sizeItems[0]+","+shoeSizeFragment.sizeItems[6]);
					new AlertDialog.Builder(shoeSizeFragment.getActivity())
							.setIcon(R.drawable.ic_launcher)
							.setTitle("英国鞋码")
							.setSingleChoiceItems(shoeSizeFragment.sizeItems, 0, shoeSizeFragment.sizeItemListener)
							.setNegativeButton("关闭", null)
							.show();
					break;

				case R.id.button_riben:
					shoeSizeFragment.sizeItems = getSizes(2);
					System.out.println("riben"+shoeSizeFragment.sizeItems[0]+","+shoeSizeFragment.sizeItems[6]);
					new AlertDialog.Builder(shoeSizeFragment.getActivity())
							.setIcon(R.drawable.ic_launcher)
							.setTitle("日本鞋码")
							.setSingleChoiceItems(shoeSizeFragment.sizeItems, 0, shoeSizeFragment.sizeItemListener)
							.setNegativeButton("关闭", null)
							.show();
					break;

				case R.id.button_ouzhou:
					shoeSizeFragment.sizeItems = getSizes(6);
					System.out.println("ouzhou"+shoeSizeFragment.sizeItems[0]+","+shoeSizeFragment.sizeItems[6]);
					new AlertDialog.Builder(shoeSizeFragment.getActivity())
							.setIcon(R.drawable.ic_launcher)
							.setTitle("欧洲鞋码")
							.setSingleChoiceItems(shoeSizeFragment.sizeItems, 0, shoeSizeFragment.sizeItemListener)
							.setNegativeButton("关闭", null)
							.show();
					break;

				case R.id.button_zhongguoxin:
					shoeSizeFragment.sizeItems = getSizes(3);
					System.out.println("zhongguoxin"+shoeSizeFragment.sizeItems[0]+","+shoeSizeFragment.sizeItems[6]);
					new AlertDialog.Builder(shoeSizeFragment.getActivity())
							.setIcon(R.drawable.ic_launcher)
							.setTitle("中国新鞋码")
							.setSingleChoiceItems(shoeSizeFragment.sizeItems, 0, shoeSizeFragment.sizeItemListener)
							.setNegativeButton("关闭", null)
							.show();
					break;
				case R.id.button_zhongguojiu:
					shoeSizeFragment.sizeItems = getSizes(4);
					System.out.println("zhongguojiu"+shoeSizeFragment.sizeItems[0]+","+shoeSizeFragment.sizeItems[6]);
					new AlertDialog.Builder(shoeSizeFragment.getActivity())
							.setIcon(R.drawable.ic_launcher)
							.setTitle("中国旧鞋码")
							.setSingleChoiceItems(shoeSizeFragment.sizeItems, 0, shoeSizeFragment.sizeItemListener)
							.setNegativeButton("关闭", null)
							.show();
					break;

				default:
					break;
			}
		}
}
