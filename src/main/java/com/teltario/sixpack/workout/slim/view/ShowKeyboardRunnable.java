/*
 * Makes the dialog's weight field focusable and focuses it, asks the soft keyboard to show for it,
 * and clears the weight error text.
 */
package com.teltario.sixpack.workout.slim.view;

import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardRunnable implements Runnable {

  private final AddWeightDialog dialog;

  ShowKeyboardRunnable(AddWeightDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void run() {
    dialog.mWeight.setFocusable(true);
    dialog.mWeight.setFocusableInTouchMode(true);
    dialog.mWeight.requestFocus();
    dialog.inputMethodManager.showSoftInput(dialog.mWeight, InputMethodManager.SHOW_IMPLICIT);
    dialog.weightError.setText(null);
  }
}
