// Stand-in for com.a.a.a.a_2 (a fragment back-press helper library, not served here). Written
// from its callers, ForgingMain.onBackPressed and WeightActivity.onBackPressed.
package com.a.a.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.List;

public final class a_2 {

    private a_2() {
    }

    /**
     * Offers the back press to the visible fragments that implement b_2, topmost first, and says
     * whether one of them took it.
     */
    public static boolean a(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof b_2 && fragment.isVisible() && ((b_2) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
