package com.brinorix.scaleunit.util;

import java.math.BigDecimal;

/**
 * 提供精确的小数运算。
 */
public class DecimalArithmetic {

  //默认除法运算精度，默认10位小数，够用了
  private static final int DEF_DIV_SCALE = 10;

  /**
   * 提供精确的加法运算。
   * 
   * @param v1 被加数
   * @param v2 加数
   * @return 两个参数的和
   */
  public static double add(double v1, double v2) {
    // Double.toString gives the short decimal form, so 0.1 enters as exactly 0.1 rather than its
    // binary expansion; NaN or infinity throws NumberFormatException.
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.add(b2).doubleValue();
  }

  /**
   * 提供精确的减法运算。
   * 
   * @param v1 被减数
   * @param v2 减数
   * @return 两个参数的差
   */
  public static double subtract(double v1, double v2) {
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.subtract(b2).doubleValue();
  }

  /**
   * 提供精确的乘法运算。
   * 
   * @param v1 被乘数
   * @param v2 乘数
   * @return 两个参数的积
   */
  public static double multiply(double v1, double v2) {
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.multiply(b2).doubleValue();
  }
  
  /**
  * 提供（相对）精确的除法运算,当发生除不尽得情况时，由scale参数指
  * 定精度，以后的数字先四舍五入。这个我设为10位小数，已足够使用。
  * 例如除不尽的小数，这个方法保留10位小数。这样一来除法运算就不出现意外错误了。
  * 
  * @param v1 被除数
  * @param v2 除数
  * @return 两个参数的商
  */
  public static double divide(double v1,double v2) {
    return divide(v1,v2,DEF_DIV_SCALE);
  }
  
  /**
  * 提供（相对）精确的除法运算。当发生除不尽得情况时，由scale参数指
  * 定精度，以后的数字先四舍五入。
  * 
  * @param v1 被除数
  * @param v2 除数
  * @param scale 表示表示需要精确到小数点以后几位。
  * @return 两个参数的商
  */
  public static double divide(double v1,double v2,int scale) {
    if(scale<0) {
      throw new IllegalArgumentException("The scale must be a positive integer or zero");
    }
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    // Rounds half-up at the given scale, e.g. divide(2,3) gives 0.6666666667. A zero divisor
    // throws ArithmeticException.
    return b1.divide(b2,scale,BigDecimal.ROUND_HALF_UP).doubleValue();
  }
}
