// Stand-in for com.lib.ui.click.ClickChecker (a click-guard library, not served here). Written
// from its callers: WeightActivity.onBackPressed, ForgingDetails' and ForgingReady's action
// switch buttons.
package com.lib.ui.click;

import android.content.Context;

public final class ClickChecker {

    // so the first call always passes, even on a clock that starts near 0
    private static long lastClickTime = -400L;

    private ClickChecker() {
    }

    /**
     * True when this call follows the previous one within 400 ms (a double tap); only calls that
     * are let through restart the window.
     */
    public static boolean isFastClick(Context context) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 400L) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
