/*
 * Turns a chart value into its decimal text, padded on the left with three spaces for every two
 * characters of that text, rounding up.
 */
package com.teltario.sixpack.workout.slim;

import com.teltario.sixpack.workout.slim.view.chart.LabelFormatter;

final class ChartLabelFormatter implements LabelFormatter {

  private final HealthFragment fragment;

  ChartLabelFormatter(HealthFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final String formatLabel(float value) {
    String val = String.valueOf(value);
    StringBuffer temp = new StringBuffer("");
    // For 12.5 the text "12.5" has four characters, so two groups of three spaces come first.
    int index = (int) Math.ceil(val.length() / 2.0);
    for (int i = 0; i < index; i++) {
      temp.append("   ");
    }
    return temp.append(val).toString();
  }
}
