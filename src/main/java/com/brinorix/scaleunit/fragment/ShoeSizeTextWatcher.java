/*
 * Recomputes shoe-size results on each edit of FragmentShoeSize's size input. A numeric value is
 * range-checked against the bounds for shoeFragment.unitType (1: 240 to 280, 2: 220 to 260) and
 * mapped to a row index 0 to 8 for showConvertedSizes. Values outside the range, and non-numeric
 * text, put one message into all six result views. Any other unitType leaves the views unchanged.
 */
package com.brinorix.scaleunit.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 鞋码类的事件处理
 * 
 */
class ShoeSizeTextWatcher implements TextWatcher {

	final FragmentShoeSize shoeFragment;

	ShoeSizeTextWatcher(FragmentShoeSize shoeFragment) {
		this.shoeFragment = shoeFragment;
	}

	// 只有鞋文本修改事件，需要从这个接口进行事件处理
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// The text is read from sizeInput rather than from s, so it reflects the field as it now
		// stands.
		String sizeInputStr = String.valueOf(shoeFragment.sizeInput.getText());
		if (shoeFragment.isNumeric(sizeInputStr)) {
			double sizeInCm = Double.parseDouble(sizeInputStr);
			switch (shoeFragment.unitType) {

			// Bands are 5 wide with the lower end exclusive: 240 gives row 0, 240.5 to 245 give
			// row 1, 262 gives row 5 and 280 gives row 8.
			case 1:
				// 240或280以外
				if (sizeInCm > 280 | sizeInCm < 240) {
					// 结果框都显示超出范围，然后直接跳出这个switch
					setAllFields("超出范围");
				} else {
					// 240 needs its own check because every band below excludes its lower end.
					if (240 == sizeInCm) {
						shoeFragment.showConvertedSizes(0);
					} else {
						// 单位换算计算
						if (245 >= sizeInCm & sizeInCm > 240) {
							shoeFragment.showConvertedSizes(1);
						} else {
							if (250 >= sizeInCm & sizeInCm > 245) {
								shoeFragment.showConvertedSizes(2);
							} else {
								if (255 >= sizeInCm & sizeInCm > 250) {
									shoeFragment.showConvertedSizes(3);
								} else {
									if (260 >= sizeInCm & sizeInCm > 255) {
										shoeFragment.showConvertedSizes(4);
									} else {
										if (265 >= sizeInCm & sizeInCm > 260) {
											shoeFragment.showConvertedSizes(5);
										} else {
											if (270 >= sizeInCm & sizeInCm > 265) {
												shoeFragment.showConvertedSizes(6);
											} else {
												if (275 >= sizeInCm & sizeInCm > 270) {
													shoeFragment.showConvertedSizes(7);
												} else {
													if (280 >= sizeInCm & sizeInCm > 275) {
														shoeFragment.showConvertedSizes(8);
													}
												}
											}
										}
									}
								}
							}
						}

					}
				}
				break;
			// The same banding shifted down by 20: 220 gives 0, 223 gives 1 and 260 gives 8.
			case 2:
				if (sizeInCm > 260 | sizeInCm < 220) {
					// 结果框都显示超出范围，然后直接跳出这个switch
					setAllFields("超出范围");
				} else {
					if (220 == sizeInCm) {
						shoeFragment.showConvertedSizes(0);
					} else {
						if (225 >= sizeInCm & sizeInCm > 220) {
							shoeFragment.showConvertedSizes(1);
						} else {
							if (230 >= sizeInCm & sizeInCm > 225) {
								shoeFragment.showConvertedSizes(2);
							} else {
								if (235 >= sizeInCm & sizeInCm > 230) {
									shoeFragment.showConvertedSizes(3);
								} else {
									if (240 >= sizeInCm & sizeInCm > 235) {
										shoeFragment.showConvertedSizes(4);
									} else {
										if (245 >= sizeInCm & sizeInCm > 240) {
											shoeFragment.showConvertedSizes(5);
										} else {
											if (250 >= sizeInCm & sizeInCm > 245) {
												shoeFragment.showConvertedSizes(6);
											} else {
												if (255 >= sizeInCm & sizeInCm > 250) {
													shoeFragment.showConvertedSizes(7);
												} else {
													if (260 >= sizeInCm & sizeInCm > 255) {
														shoeFragment.showConvertedSizes(8);
													}
												}
											}
										}
									}
								}
							}
						}

					}
				}
				break;
			default:
				break;
			}
		} else {
			// Empty or non-numeric text such as abc shows the 等待输入 message on all six views.
			setAllFields("等待输入");
		}
	}

	/**
	 * Writes one message to all six result views of FragmentShoeSize.
	 */
	public void setAllFields(String msg) {
		shoeFragment.chinaNewSizeView.setText(msg);
		shoeFragment.chinaOldSizeView.setText(msg);
		shoeFragment.usaSizeView.setText(msg);
		shoeFragment.ukSizeView.setText(msg);
		shoeFragment.euroSizeView.setText(msg);
		shoeFragment.japanSizeView.setText(msg);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
