/*
 * Robolectric tests that open the shoe size tab of MainActivity and check how a typed foot length
 * in millimetres, a size picked from a dialog and the men's or women's switch fill the six result
 * rows, plus the help dialog and three links. Every click goes through click, which idles the main
 * looper afterwards, so dialogs and queued updates are in place before views are read. input is
 * looked up only after the tab is open.
 */
package com.brinorix.scaleunit.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FragmentShoeSizeTest {

	private MainActivity activity;
	private EditText input;

	@Before
	public void openShoeSizeTab() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(R.id.tab_shoesize);
		input = (EditText) activity.findViewById(R.id.edit_input);
	}

	@Test
	public void footLengthPickedSizeWomenHelpAndLinks() {
		// 男鞋，脚长 255 毫米：每种鞋码都填上
		input.setText("255");
		assertEquals("鞋码为:7.5", text(R.id.resultView3));
		assertEquals("鞋码为:7", text(R.id.resultView4));
		assertEquals("鞋码为:25.5", text(R.id.resultView6));
		// resultView6 shows 255 / 10 = 25.5, and resultView2 shows the typed 255 unchanged.
		assertEquals("鞋码为:255", text(R.id.resultView2));
		assertEquals("鞋码为:41", text(R.id.resultView1));
		assertEquals("鞋码为:40.5", text(R.id.resultView5));

		// 点欧洲码一行，选最大的 44：其余体系跟着变，脚长进提示
		click(R.id.button_ouzhou);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("44", picker.getListView().getAdapter().getItem(8).toString());
		shadowOf(picker).clickOnItem(8);
		assertFalse(picker.isShowing());
		assertEquals("鞋码为:44", text(R.id.resultView5));
		assertEquals("鞋码为:10", text(R.id.resultView3));
		assertEquals("鞋码为:46", text(R.id.resultView1));
		assertEquals("280", input.getHint().toString());

		// 女鞋：栏目名换成女鞋的，结果清空，用女鞋的表
		click(R.id.radio_female);
		assertEquals("英国码(女)", text(R.id.row7Title));
		// After the switch a row reads 请选择 until a length is typed again, and row7Title carries
		// the women's heading.
		assertEquals("请选择", text(R.id.resultView3));
		input.setText("220");
		assertEquals("鞋码为:5", text(R.id.resultView3));
		assertEquals("鞋码为:34", text(R.id.resultView1));
		click(R.id.button_meiguo);
		// The picker lists follow the women's table too; item 8 of the 美国 list reads 9.
		assertEquals("9", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(8).toString());

		// 脚长说明和三个链接
		click(R.id.button_outside_help);
		assertEquals(activity.getString(R.string.shoesize_about_foot_content),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		for (int id : new int[] { R.id.standardLink, R.id.baikeLink, R.id.childShoe }) {
			TextView link = (TextView) activity.findViewById(id);
			// spans[0] needs at least one URLSpan in each link, or the index throws; clicking it
			// must start an activity whose data is that same URL, as recorded by
			// shadowOf(activity).
			URLSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class);
			assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
			spans[0].onClick(link);
			assertEquals(spans[0].getURL(), shadowOf(activity).getNextStartedActivity().getDataString());
		}
	}

	@Test
	public void footLengthRanges() {
		// 男鞋 240–280：每行含上界，240 自成第一行
		String[][] men = { { "240", "鞋码为:38" }, { "245", "鞋码为:39" }, { "245.5", "鞋码为:40" },
				{ "280", "鞋码为:46" }, { "239.9", "超出范围" }, { "280.5", "超出范围" }, { ".", "等待输入" } };
		// The input goes in as the assertion message, so a failing case names itself; "." gives
		// the waiting text, not an out-of-range one.
		for (String[] c : men) {
			input.setText(c[0]);
			assertEquals(c[0], c[1], text(R.id.resultView1));
		}

		// 点输入框：清空、提示输入脚长；之后的换算不再改提示
		click(R.id.edit_input);
		assertEquals("", input.getText().toString());
		assertEquals("等待输入", text(R.id.resultView3));
		input.setText("250");
		assertEquals("鞋码为:40", text(R.id.resultView1));
		assertEquals("输入脚长", input.getHint().toString());

		// 女鞋 220–260
		click(R.id.radio_female);
		input.setText("237");
		assertEquals("鞋码为:38", text(R.id.resultView1));
		input.setText("261");
		// The women's bounds are checked on different rows, so every row must follow the range.
		assertEquals("超出范围", text(R.id.resultView6));
		input.setText("219");
		assertEquals("超出范围", text(R.id.resultView5));
	}

	private void click(int id) {
		// Idles after the click so the view changes it queued have run.
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
