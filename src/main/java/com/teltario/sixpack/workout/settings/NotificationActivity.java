/*
 * Shows a reminder banner without a presenter. The banner closes itself whenever the app moves to
 * the foreground or the background. Tapping the content opens the app with the "banner" tag and
 * then closes. Tapping the close button only closes. If the device is locked when data loads, a
 * dim-screen wake lock with a five-second timeout lights the display, and onDestroy releases it if
 * it is still held.
 */
package com.teltario.sixpack.workout.settings;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.view.View;

import butterknife.OnClick;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.CoachActivity;
import com.teltario.sixpack.workout.util.ReminderLauncher;

public class NotificationActivity extends CoachActivity {
  /**
   * Set only when the device was locked during loadData; otherwise it stays null.
   */
  private PowerManager.WakeLock wakeLock;

  @Override
  protected final void bindPresenter() {
  }

  @Override
  protected final int getLayoutId() {
    return R.layout.act_notify;
  }

  @Override
  protected final void initData() {
    // Both inherited flags are cleared so that leaving or returning to this banner does not
    // trigger the base class's follow-up screens.
    this.showFollowOnStop = false;
    this.showSplashOnReturn = false;
  }

  @Override
  public final void onAppForeground() {
    // Either app transition ends the banner, so it never lingers after the app changes state.
    finish();
  }

  @Override
  public final void onAppBackground() {
    finish();
  }

  @OnClick({R.id.notify_content, R.id.notify_close})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      default:
        return;
      case R.id.notify_content:
        ReminderLauncher.openApp(this, "banner");
        // falls through: opening the banner also closes it
      case R.id.notify_close:
    }
    finish();
  }

  @Override
  protected final void loadData() {
    KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
    assert (keyguardManager != null);
    // True while the lock screen is showing. Only then is the screen woken.
    if (keyguardManager.inKeyguardRestrictedInputMode()) {
      // briefly wake the screen while the device is locked
      PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
      assert (powerManager != null);
      // The timeout keeps the screen from staying on.
      this.wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "Tag");
      this.wakeLock.acquire(5000L);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The timed lock may already have expired after 5000 ms. The isHeld check avoids releasing a
    // lock that is no longer held, which the platform rejects with an exception.
    if ((this.wakeLock != null) && (this.wakeLock.isHeld())) {
      this.wakeLock.release();
      this.wakeLock = null;
    }
  }
}
