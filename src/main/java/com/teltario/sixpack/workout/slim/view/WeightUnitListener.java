/*
 * When the choice switches between the kg and lb radio buttons, it records the unit code (0 for
 * kg, 1 for lb) and converts the number already typed into the new unit. It also changes the hint
 * to match.
 */
package com.teltario.sixpack.workout.slim.view;

import android.text.TextUtils;
import android.widget.RadioGroup;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.slim.UnitConverter;

final class WeightUnitListener implements RadioGroup.OnCheckedChangeListener {

  private final AddWeightDialog dialog;

  WeightUnitListener(AddWeightDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void onCheckedChanged(RadioGroup radioGroup, int i) {
    switch (i) {
      case R.id.rb_kg:
        dialog.weightUnit = 0;
        String weightContent = dialog.mWeight.getText().toString();
        if (TextUtils.isEmpty(weightContent) || TextUtils.equals(weightContent, ".")) {
          // An empty field or a lone "." is left empty rather than being parsed, since parseFloat
          // would throw on it.
          dialog.mWeight.setText(null);
        } else {
          // Switching to kg treats the field's text as pounds: e.g. "10" is passed to lbToKg and
          // the result replaces the text.
          float lbToKg = UnitConverter.lbToKg(Float.parseFloat(weightContent));
          dialog.mWeight.setText(String.valueOf(lbToKg));
        }
        dialog.mWeight.setHint(R.string.weight_hint_kg);
        break;
      case R.id.rb_lb:
        dialog.weightUnit = 1;
        String kgContent = dialog.mWeight.getText().toString();
        // The same guard against an empty field or a lone "." as in the kg branch.
        if (TextUtils.isEmpty(kgContent) || TextUtils.equals(kgContent, ".")) {
          dialog.mWeight.setText(null);
        } else {
          // Switching to lb treats the field's text as kilograms.
          float kgToLb = UnitConverter.kgToLb(Float.parseFloat(kgContent));
          dialog.mWeight.setText(String.valueOf(kgToLb));
        }
        dialog.mWeight.setHint(R.string.weight_hint_lb);
        break;
    }
  }
}
