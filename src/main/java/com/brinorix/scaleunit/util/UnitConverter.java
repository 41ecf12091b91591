package com.brinorix.scaleunit.util;

/* Description: 单位换算
 */
public class UnitConverter {
	//calculation
	public String convert(double firstUnitNumber, double secondUnitNumber, double userInput, String categoryName, String valueString1, String valueString2) {
		double calculatedValue = userInput;
		if (!categoryName.equals("温度")) {
			if (!(valueString1.equals(valueString2))) {
				// Ratio units use input × first ÷ second, e.g. input 2, first 1000, second 1 gives
				// 2000.
				calculatedValue = DecimalArithmetic.divide(DecimalArithmetic.multiply(userInput, firstUnitNumber),secondUnitNumber);
			}else{
				calculatedValue = userInput;
			}
		}else {
			if (categoryName.equals("温度")) {			
				double originTemper = 0;
				// A temperature is first moved to a shared intermediate value using the source
				// unit's offset or factor, then moved out using the target unit's. An unmatched
				// source name leaves that intermediate value at 0.
				if (valueString1.equals("开氏度")) {
					originTemper = DecimalArithmetic.subtract(userInput, firstUnitNumber);
				}else if (valueString1.equals("华氏度")) {
					originTemper = DecimalArithmetic.divide(DecimalArithmetic.subtract(userInput, firstUnitNumber),1.8);
				}else if (valueString1.equals("兰氏度")) {
					originTemper = DecimalArithmetic.subtract(DecimalArithmetic.divide(DecimalArithmetic.multiply(userInput, 5),9),firstUnitNumber);
				}else if (valueString1.equals("列氏度")) {
					originTemper = DecimalArithmetic.divide(userInput, firstUnitNumber);
				}else if (valueString1.equals("摄氏度")) {
					originTemper = DecimalArithmetic.add(userInput, firstUnitNumber);
				}			
				if (valueString2.equals("开氏度")) {
					// When both names match, the input is returned unchanged.
					if (!(valueString1.equals(valueString2))) {
						calculatedValue =  DecimalArithmetic.add(originTemper, secondUnitNumber);					
					}
				}else if (valueString2.equals("华氏度")) {
					if (!(valueString1.equals(valueString2))) {
						calculatedValue = DecimalArithmetic.add(DecimalArithmetic.multiply(originTemper, 1.8), secondUnitNumber);	
					}	
				}else if (valueString2.equals("兰氏度")) {
					if (!(valueString1.equals(valueString2))) {
						calculatedValue = DecimalArithmetic.divide(DecimalArithmetic.multiply(DecimalArithmetic.add(originTemper, secondUnitNumber), 9),5);
					}
				}else if (valueString2.equals("列氏度")) {
					if (!(valueString1.equals(valueString2))) {
						calculatedValue = DecimalArithmetic.multiply(originTemper, secondUnitNumber);
					}
				}else if (valueString2.equals("摄氏度")) {
					if (!(valueString1.equals(valueString2))) {
						calculatedValue = originTemper + secondUnitNumber;
					}
				}else {
					// An unmatched target name yields 0.
					calculatedValue = 0;
				}
			}else {
				calculatedValue = 0;
			}
		}		
		// Values of 10^7 or more, or below 10^-3, come out in exponent form, such as "1.0E7".
		return String.valueOf(calculatedValue);
	}
}
