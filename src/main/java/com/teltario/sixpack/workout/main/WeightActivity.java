/*
 * Hosts HealthFragment in fl_physical_content under a toolbar titled with the physical-data
 * string. ClickChecker debounces back presses from both the key and the toolbar's home button. An
 * accepted press posts the intent's COMPLETE_COURSE progress on the bus when it is present. The
 * activity then finishes through the default handling unless com.a.a.a.a_2.a returns true. It also
 * closes on a FinishEvent.
 */
package com.teltario.sixpack.workout.main;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.CoachActivity;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.events.FinishEvent;
import com.teltario.sixpack.workout.main.model.DayProgress;
import com.teltario.sixpack.workout.slim.HealthFragment;
import com.lib.ui.click.ClickChecker;
import com.squareup.otto.Subscribe;

public class WeightActivity extends CoachActivity {

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fl_physical_content)
    FrameLayout mPhysicalContent;

    @Override
    protected final int getLayoutId() {
        return R.layout.act_physical;
    }

    @Override
    protected final void bindPresenter() {
    }

    @Override
    protected final void initData() {
        setupToolbar(mToolbar, R.string.physical_data);
        setTransparentStatusBar(true);
        HealthFragment fragment = new HealthFragment();
        // The same fade pair is used for enter, exit and pop. commitAllowingStateLoss lets the add
        // go through even after the activity's state has been saved.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.alpha_fade_in, R.anim.alpha_fade_out, R.anim.alpha_fade_in, R.anim.alpha_fade_out).add(R.id.fl_physical_content, fragment).commitAllowingStateLoss();
    }

    @Override
    protected final void loadData() {
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        boolean isFastClick = ClickChecker.isFastClick(this);
        // A press counted as too fast is ignored entirely, so neither the event nor the finish
        // happens.
        if (!isFastClick) {
            // The extra is optional; without it nothing is posted.
            DayProgress progress = (DayProgress) getIntent().getSerializableExtra("COMPLETE_COURSE");
            if (progress != null) {
                EventBusHelper.post(progress);
            }
            // The fragments (HealthFragment's rate prompt) see the back press first.
            if (!com.a.a.a.a_2.a(this)) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled;
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow takes the same debounced back path as the back key.
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }
}
