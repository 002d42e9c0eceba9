package com.teltario.sixpack.workout.slim;

import android.text.TextUtils;

/**
 * 公/英制体重身高单位换算，无入参校验
 *
 */
public final class UnitConverter {


  /**
   * 千克转换为磅
   *
   * @param kg 千克
   * @return 磅
   */
  public static float kgToLb(float kg) {
    // The factor 0.4536 is used both ways, so a kg to lb to kg round trip comes back close to the
    // start value.
    return (float) roundSignificant(kg / 0.4536);
  }

  /**
   * 磅转换为千克
   *
   * @param lb 磅
   * @return 千克
   */
  public static float lbToKg(float lb) {
    return (float) roundSignificant(0.4536f * lb);
  }

  /**
   * 厘米转换为寸
   *
   * @param cm 厘米
   * @return 寸
   */
  public static float cmToInches(float cm) {
    return (float) roundSignificant(cm / 2.54f);
  }

  /**
   * 寸转换为厘米
   *
   * @param inches 寸
   * @return 厘米
   */
  public static float inchesToCm(float inches) {
    return (float) roundSignificant(2.54f * inches);
  }

  /**
   * Rounds to 4 significant digits, e.g. 68.8976 gives an exponent of 2, so it is scaled by 100
   * and becomes 68.9.
   */
  private static double roundSignificant (double value){
    // Zero is returned early because log10(0) is negative infinity.
    if(value == 0.0){
      return 0;
    }

    boolean negative = value < 0;
    int precision = 4;

    double absolute =  negative ? - value : value;
    int exponent = (int) Math.ceil(Math.log10(absolute));
    int multiplier = precision - exponent;

    double scale = Math.pow(10, multiplier);
    return Math.round(value * scale) / scale;

  }
  /**
   * Count number of decimals, e.g. - 0 for 1, 2 for 1.23, 1 for 1.2
   *
   * @param val value to count
   * @return number of decimals
   */
  public static int countDecimals(String val) {
    if(TextUtils.isEmpty(val)){
      return 0;
    }

    int numberOfDecimals = 0;

    if (val.contains(".")){
      String[] split = val.split("\\.");

      // A string with more than one dot splits into three or more parts and returns 0.
      if(split.length == 2){
        numberOfDecimals = split[split.length - 1].length();
      }
    }
    return numberOfDecimals;
  }
}
