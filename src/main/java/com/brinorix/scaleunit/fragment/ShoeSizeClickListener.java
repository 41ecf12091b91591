/*
 * Handles the shoe-size screen's buttons. These are a help dialog about foot length, a tap on the
 * input field that clears it and fixes its hint, and six buttons that each open a single-choice
 * dialog of size names for one sizing system. The names come from getSizes, which picks the table
 * through the fragment's unitType as set by ShoeSizeRadioListener. They are stored in the shared
 * field sizeLabels. Every click first resets FragmentShoeSize.hintFixed, and only the edit_input
 * case sets it back to true.
 */
package com.brinorix.scaleunit.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.brinorix.scaleunit.R;

class ShoeSizeClickListener implements View.OnClickListener {
	
	final FragmentShoeSize shoeSizeFragment;
	
	ShoeSizeClickListener(FragmentShoeSize fragment){
		shoeSizeFragment = fragment;
	}
	
	/**
	 * Returns the names for mode by current gender; when unitType is neither 1 nor 2 it returns
	 * nine null entries.
	 */
	public String[] getSizes(int mode) {
		String[] sizeNames = new String[9];
		System.out.println("genderFlag1:"+shoeSizeFragment.unitType);
    	if (shoeSizeFragment.unitType == 1) {
			// mode is passed straight through. For example, button_yingguo passes mode 1, so a
			// unitType of 1 calls converter.getSizeNames(1, 1).
			sizeNames = shoeSizeFragment.converter.getSizeNames(mode, 1);
		} else if (shoeSizeFragment.unitType == 2) {
			sizeNames = shoeSizeFragment.converter.getSizeNames(mode, 2);
		}
		return sizeNames;
	}
	
	@Override
	public void onClick(View view) {
			// This is cleared on every click, so only the edit_input branch leaves it true.
			FragmentShoeSize.hintFixed = false;
			switch (view.getId()) {
				case R.id.button_outside_help:
					// The help dialog can only be closed, since its negative button has a null
					// listener.
					new AlertDialog.Builder(shoeSizeFragment.getActivity())
							.setIcon(R.drawable.ic_launcher)
							.setTitle("填写脚长说明")
							.setMessage(R.string.shoesize_about_foot_content)
							.setNegativeButton("关闭", null)
							.show();
					break;

				case R.id.edit_input:
					shoeSizeFragment.sizeInput.setText("");
					shoeSizeFragment.sizeInput.setHint("输入脚长");
					FragmentShoeSize.hintFixed = true;
					break;
				case R.id.button_meiguo:
					shoeSizeFragment.sizeLabels = getSizes(0);
					// The log reads entries 0 and 6, so sizeLabels must hold at least seven
					// entries for this case to run.
					System.out.println("meiguo"+shoeSizeFragment.sizeLabels[0]+","+shoeSizeFragment.sizeLabels[6]);
					// The names are kept in sizeLabels; the dialog opens with item 0 checked and
					// reports choices to dialogListener.
					new AlertDialog.Builder(shoeSizeFragment.getActivity())
							.setIcon(R.drawable.ic_launcher)
							.setTitle("美国鞋码")
							.setSingleChoiceItems(shoeSizeFragment.sizeLabels, 0, shoeSizeFragment.dialogListener)
							.setNegativeButton("关闭", null)
							.show();
					break;

				case R.id.button_yingguo:
					shoeSizeFragment.sizeLabels = getSizes(1);
					System.out.println("yingguo"+shoeSizeFragment.sizeLabels[0]+","+shoeSizeFragment.sizeLabels[6]);
					new AlertDialog.Builder(shoeSizeFragment.getActivity())
							.setIcon(R.drawable.ic_launcher)
							.setTitle("英国鞋码")
							.setSingleChoiceItems(shoeSizeFragment.sizeLabels, 0, shoeSizeFragment.dialogListener)
							.setNegativeButton("关闭", null)
							.show();
					break;

				case R.id.button_riben:
					shoeSizeFragment.sizeLabels = getSizes(2);
					System.out.println("riben"+shoeSizeFragment.sizeLabels[0]+","+shoeSizeFragment.sizeLabels[6]);
					new AlertDialog.Builder(shoeSizeFragment.getActivity())
							.setIcon(R.drawable.ic_launcher)
							.setTitle("日本鞋码")
							.setSingleChoiceItems(shoeSizeFragment.sizeLabels, 0, shoeSizeFragment.dialogListener)
							.setNegativeButton("关闭", null)
							.show();
					break;

				// button_ouzhou passes mode 6, not 5. The modes used by the buttons are 0, 1, 2,
				// 6, 3 and 4.
				case R.id.button_ouzhou:
					shoeSizeFragment.sizeLabels = getSizes(6);
					System.out.println("ouzhou"+shoeSizeFragment.sizeLabels[0]+","+shoeSizeFragment.sizeLabels[6]);
					new AlertDialog.Builder(shoeSizeFragment.getActivity())
							.setIcon(R.drawable.ic_launcher)
							.setTitle("欧洲鞋码")
							.setSingleChoiceItems(shoeSizeFragment.sizeLabels, 0, shoeSizeFragment.dialogListener)
							.setNegativeButton("关闭", null)
							.show();
					break;

				case R.id.button_zhongguoxin:
					// The two zhongguo buttons use modes 3 and 4 and otherwise build the same
					// dialog.
					shoeSizeFragment.sizeLabels = getSizes(3);
					System.out.println("zhongguoxin"+shoeSizeFragment.sizeLabels[0]+","+shoeSizeFragment.sizeLabels[6]);
					new AlertDialog.Builder(shoeSizeFragment.getActivity())
							.setIcon(R.drawable.ic_launcher)
							.setTitle("中国新鞋码")
							.setSingleChoiceItems(shoeSizeFragment.sizeLabels, 0, shoeSizeFragment.dialogListener)
							.setNegativeButton("关闭", null)
							.show();
					break;
				case R.id.button_zhongguojiu:
					shoeSizeFragment.sizeLabels = getSizes(4);
					System.out.println("zhongguojiu"+shoeSizeFragment.sizeLabels[0]+","+shoeSizeFragment.sizeLabels[6]);
					new AlertDialog.Builder(shoeSizeFragment.getActivity())
							.setIcon(R.drawable.ic_launcher)
							.setTitle("中国旧鞋码")
							.setSingleChoiceItems(shoeSizeFragment.sizeLabels, 0, shoeSizeFragment.dialogListener)
							.setNegativeButton("关闭", null)
							.show();
					break;

				default:
					break;
			}
		}
}
