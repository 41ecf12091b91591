/*
 * Converts a number between two units of one category and returns it as a string. Outside the
 * temperature category each unit carries a factor relative to a common base, so the input is
 * multiplied by the source factor and divided by the target factor. Temperatures pass through an
 * intermediate value: the source unit's number serves as an offset or divisor to reach it, and the
 * target unit's number as an offset or multiplier to leave it. All arithmetic except one branch
 * goes through DecimalArithmetic.
 */
package com.brinorix.scaleunit.util;

/* Description: 单位换算
 */
public class UnitConverter {
	//calculation
	public String convert(double firstUnitNumber, double secondUnitNumber, double userInput, String categoryName, String firstUnitName, String secondUnitName) {
		double calculatedValue = userInput;
		if (!categoryName.equals("温度")) {
			if (!(firstUnitName.equals(secondUnitName))) {
				// E.g. 2 in a unit with factor 1000 into one with factor 1 gives 2*1000/1 =
				// 2000.0; the division rounds half-up to 10 decimals.
				calculatedValue = DecimalArithmetic.divide(DecimalArithmetic.multiply(userInput, firstUnitNumber),secondUnitNumber);
			}else{
				calculatedValue = userInput;
			}
		}else {
			if (categoryName.equals("温度")) {			
				// An unrecognised source unit name leaves originTemper at 0.
				double originTemper = 0;
				if (firstUnitName.equals("开氏度")) {
					originTemper = DecimalArithmetic.subtract(userInput, firstUnitNumber);
				}else if (firstUnitName.equals("华氏度")) {
					originTemper = DecimalArithmetic.divide(DecimalArithmetic.subtract(userInput, firstUnitNumber),1.8);
				}else if (firstUnitName.equals("兰氏度")) {
					originTemper = DecimalArithmetic.subtract(DecimalArithmetic.divide(DecimalArithmetic.multiply(userInput, 5),9),firstUnitNumber);
				}else if (firstUnitName.equals("列氏度")) {
					originTemper = DecimalArithmetic.divide(userInput, firstUnitNumber);
				}else if (firstUnitName.equals("摄氏度")) {
					originTemper = DecimalArithmetic.add(userInput, firstUnitNumber);
				}			
				// In each named branch, identical source and target units leave calculatedValue
				// equal to userInput.
				if (secondUnitName.equals("开氏度")) {
					if (!(firstUnitName.equals(secondUnitName))) {
						calculatedValue =  DecimalArithmetic.add(originTemper, secondUnitNumber);					
					}
				}else if (secondUnitName.equals("华氏度")) {
					if (!(firstUnitName.equals(secondUnitName))) {
						calculatedValue = DecimalArithmetic.add(DecimalArithmetic.multiply(originTemper, 1.8), secondUnitNumber);	
					}	
				}else if (secondUnitName.equals("兰氏度")) {
					if (!(firstUnitName.equals(secondUnitName))) {
						calculatedValue = DecimalArithmetic.divide(DecimalArithmetic.multiply(DecimalArithmetic.add(originTemper, secondUnitNumber), 9),5);
					}
				}else if (secondUnitName.equals("列氏度")) {
					if (!(firstUnitName.equals(secondUnitName))) {
						calculatedValue = DecimalArithmetic.multiply(originTemper, secondUnitNumber);
					}
				}else if (secondUnitName.equals("摄氏度")) {
					if (!(firstUnitName.equals(secondUnitName))) {
						calculatedValue = originTemper + secondUnitNumber;
					}
				}else {
					// An unrecognised target unit name yields 0.
					calculatedValue = 0;
				}
			}else {
				calculatedValue = 0;
			}
		}		
		// String.valueOf prints the double form, e.g. 2000.0, and scientific notation such as
		// 1.0E7 from ten million upward.
		return String.valueOf(calculatedValue);
	}
}
