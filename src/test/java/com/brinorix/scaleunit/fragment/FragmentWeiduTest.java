/*
 * Robolectric tests for the weidu tab of MainActivity. A typed height in centimetres fills six
 * body measures, the bust and cup spinners give a band, a cup depth, a bust and a size code, and
 * the size spinner gives two trouser ranges in 尺 and 寸 with centimetres. openWeidu opens and idles
 * the tab before input is read. select idles after each spinner change so the results are set
 * before they are read.
 */
package com.brinorix.scaleunit.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentWeiduTest {

	private MainActivity activity;
	private EditText input;

	@Before
	public void openWeidu() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		((RadioButton) activity.findViewById(R.id.tab_weidu)).performClick();
		idle();
		input = (EditText) activity.findViewById(R.id.weidu_input);
	}

	@Test
	public void heightBraAndTrousersSizes() {
		input.setText("170");
		assertEquals("56公斤", text(R.id.weidu_weight));
		assertEquals("90厘米", text(R.id.weidu_chest));
		assertEquals("63厘米", text(R.id.weidu_waist));
		assertEquals("92厘米", text(R.id.weidu_hip));
		assertEquals("44厘米", text(R.id.weidu_foot));
		assertEquals("51厘米", text(R.id.weidu_arm));

		select(R.id.spinner_bust, 1);
		select(R.id.spinner_cup, 1);
		// Row 1 of each spinner gives the band 73-77 厘米 and a 12.5 厘米 cup, so the bust is 75 +
		// 12.5 = 87.5 厘米 and the code 34B.
		assertEquals("73-77厘米", text(R.id.weidu_result_size));
		assertEquals("12.5厘米", text(R.id.weidu_result_cup));
		assertEquals("87.5厘米", text(R.id.weidu_result_bust));
		assertEquals("34B", text(R.id.weidu_result_code));

		select(R.id.spinner_size, 3);
		assertEquals("2尺5寸到2尺6寸     83.33厘米-86.66厘米", text(R.id.weidu_size_info));
		assertEquals("3尺到3尺1寸     99.99厘米-103.32厘米", text(R.id.weidu_size_info2));
	}

	@Test
	public void heightLimitsInvalidInputAndClearing() {
		// A height outside the range clears all six rows and shows a hint instead: 139.9 is too
		// short, while 230 itself still gives a weight.
		input.setText("139.9");
		assertHeightResult("", "您太矮了");
		input.setText("230");
		assertEquals("104公斤", text(R.id.weidu_weight));
		input.setText("230.5");
		assertHeightResult("", "您太高了");
		input.setText("abc");
		assertHeightResult("", "无效输入");

		// Clicking the input empties it and resets the six rows to the 待计算 hint.
		input.setText("180");
		input.performClick();
		assertEquals("", input.getText().toString());
		assertHeightResult("", "待计算");
	}

	@Test
	public void cupChoicesFollowUnderBust() {
		String[] firstCup = { "A", "A", "A", "A", "B" };
		int[] cupCount = { 4, 5, 5, 5, 4 };
		Spinner cup = (Spinner) activity.findViewById(R.id.spinner_cup);
		// Going from row 4 down makes each setSelection change the current row; the cup spinner's
		// count and first choice follow the underbust row.
		for (int i = 4; i >= 0; i--) {
			select(R.id.spinner_bust, i);
			assertEquals(cupCount[i], cup.getAdapter().getCount());
			assertEquals(firstCup[i], cup.getSelectedItem().toString());
		}
		// 90 has no A cup: its first row is 90B
		select(R.id.spinner_bust, 4);
		// With B as the first cup, row 4 gives 90 + 12.5 = 102.5 厘米 and 40B.
		assertEquals("40B", text(R.id.weidu_result_code));
		assertEquals("102.5厘米", text(R.id.weidu_result_bust));
	}

	@Test
	public void formatSizeRangeReadsOneValueOrARange() {
		FragmentWeidu fragment = (FragmentWeidu) activity.getSupportFragmentManager()
				.findFragmentById(R.id.fragment_frame);
		// Centimetres are 尺 × 33.33 rounded to two places: 3 gives 99.99, and 2.9 gives 96.657,
		// shown as 96.66; a dash splits a range, and a single value prints alone.
		assertEquals("2尺9寸到3尺1寸     96.66厘米-103.32厘米", fragment.formatSizeRange("2.9-3.1"));
		assertEquals("3尺     99.99厘米", fragment.formatSizeRange("3"));
		assertEquals("2尺8寸     93.32厘米", fragment.formatSizeRange("2.8"));
	}

	/**
	 * Text and hint are checked together on all six views, since out-of-range and invalid input
	 * leave the text empty and put the message in the hint.
	 */
	private void assertHeightResult(String text, String hint) {
		int[] ids = { R.id.weidu_weight, R.id.weidu_chest, R.id.weidu_waist, R.id.weidu_hip,
				R.id.weidu_foot, R.id.weidu_arm };
		for (int id : ids) {
			TextView view = (TextView) activity.findViewById(id);
			assertEquals(text, view.getText().toString());
			assertEquals(hint, view.getHint().toString());
		}
	}

	private void select(int spinnerId, int position) {
		((Spinner) activity.findViewById(spinnerId)).setSelection(position);
		idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
