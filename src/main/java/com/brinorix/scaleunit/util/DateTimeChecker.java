/*
 * Compares timestamps written as "yyyy-MM-dd HH:mm:ss", parsing each with a fresh SimpleDateFormat
 * per call; CurrencyRateUpdater uses it to throttle updates and to test the daily window.
 */
package com.brinorix.scaleunit.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTimeChecker {

  /**
   * 判断需要对比的时间是否比被对比的时间晚至少一个小时。
   * 
   * @param required 需要对比的时间
   * @param compared 被对比的时间
   * @return true 晚至少一个小时。false 不足一个小时或无法解析
   */
  public boolean isAtLeastOneHourApart(String required,String compared) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    long minuteBetween;
    try {
      long must_compare_time = simpleDateFormat.parse(required).getTime();
      long must_be_compared_time = simpleDateFormat.parse(compared).getTime();
      // Integer division truncates to whole minutes: 10:00:00 against 09:00:30 gives 59, so the
      // result is false; a later compared time gives a negative value, also false.
      minuteBetween = (must_compare_time-must_be_compared_time)/(1000*60);
    }catch (ParseException e) {
      e.printStackTrace();
      // Unparseable input counts as 0 minutes, so the method returns false.
      minuteBetween = 0;
    }
    return minuteBetween>=60;   
  }
	/**
	 * 判断指定的时间是否位于指定的两个时间段之间。limit in
	 * 
	 * @param must_compare_time
	 * @param compared_lower_time
	 * @param compared_higher_time
	 * @return true 位于之间。false 不位于中间
	 */
	public boolean isBetween(String must_compare_time, String compared_lower_time, String compared_higher_time) {
		long must_compare_time_l = 0, compared_lower_time_l = 0, compared_higher_time_l = 0;
		long minuteBetweenLower = 0;
		long minuteBetweenHigher;
		boolean isBetween = true;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		try {
			must_compare_time_l = simpleDateFormat.parse(must_compare_time).getTime();
			compared_lower_time_l = simpleDateFormat.parse(compared_lower_time).getTime();
			minuteBetweenLower = (must_compare_time_l-compared_lower_time_l)/(1000*60);
			compared_higher_time_l = simpleDateFormat.parse(compared_higher_time).getTime();
			minuteBetweenHigher = (must_compare_time_l-compared_higher_time_l)/(1000*60);
		} catch (ParseException e) {
			e.printStackTrace();
			// minuteBetweenLower keeps 0 or the value computed before the failure; if the first
			// string fails, both stay 0 and the result is true.
			minuteBetweenHigher = 0;
		}
		// Both bounds are inclusive at minute granularity: with bounds 08:00 and 18:00, 18:00:59
		// still counts because the truncated difference is 0.
		isBetween = minuteBetweenLower>=0 & minuteBetweenHigher<=0;		
		return isBetween;
	}
	
}
