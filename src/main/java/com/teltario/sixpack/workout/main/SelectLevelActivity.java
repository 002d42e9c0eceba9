/*
 * Lists the three levels and lets the user pick one. initData builds one LevelItem per level, with
 * its icon, its name from R.array.butt_course_name and a selected flag that matches GUIDE_PAGE. A
 * tap moves the selection, stores the tapped position in GUIDE_PAGE, shows a success toast, posts
 * EVENT_SELECT_PLAN and closes the screen. The screen has no presenter, loads nothing after setup
 * and also closes on a FinishEvent.
 */
package com.teltario.sixpack.workout.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.ClickableAdapter;
import com.teltario.sixpack.workout.coach.CoachActivity;
import com.teltario.sixpack.workout.data.course.SportsCourseRepository;
import com.teltario.sixpack.workout.data.model.LevelItem;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.events.FinishEvent;
import com.teltario.sixpack.workout.main.lv.SelectLevelAdapter;
import com.teltario.sixpack.workout.settings.lv.ListDividerDecoration;
import com.teltario.sixpack.workout.util.PrefsManager;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SelectLevelActivity extends CoachActivity {
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.select_plan_recycler)
    RecyclerView mRecycler;
    /**
     * Created in initData; the click handler later walks its levels list.
     */
    private SelectLevelAdapter adapter;

    @Override
    protected final int getLayoutId() {
        return R.layout.act_select;
    }

    @Override
    protected final void bindPresenter() {
    }

    @Override
    protected final void initData() {
        mToolbar.setBackgroundResource(android.R.color.white);
        setupToolbar(mToolbar, R.string.select_plan);
        setTransparentStatusBar(true);
        adapter = new SelectLevelAdapter();
        // Defaults to 0, so the first level shows as selected when nothing is stored.
        int saveLevelPosition = PrefsManager.getInstance().getInt("GUIDE_PAGE", 0);
        List<LevelItem> list = new ArrayList<LevelItem>();
        LevelItem item1 = new LevelItem();
        item1.icon = SportsCourseRepository.getLevelIcon(0);
        // R.array.butt_course_name must have at least three entries, or indexes 1 and 2 throw.
        item1.name = CoachApplication.getInstance().getResources().getStringArray(R.array.butt_course_name)[0];
        // Only the item whose index equals the stored level is selected. A stored value outside
        // 0–2 leaves all three unselected.
        item1.selected = saveLevelPosition == 0;
        item1.index = 0;
        list.add(item1);
        LevelItem item2 = new LevelItem();
        item2.icon = SportsCourseRepository.getLevelIcon(1);
        item2.name = CoachApplication.getInstance().getResources().getStringArray(R.array.butt_course_name)[1];
        item2.selected = saveLevelPosition == 1;
        item2.index = 1;
        list.add(item2);
        LevelItem item3 = new LevelItem();
        item3.icon = SportsCourseRepository.getLevelIcon(2);
        item3.name = CoachApplication.getInstance().getResources().getStringArray(R.array.butt_course_name)[2];
        item3.selected = saveLevelPosition == 2;
        item3.index = 2;
        list.add(item3);
        adapter.levels = list;
        adapter.onItemClickListener = new ClickableAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(int position, View view) {
                // Position is compared with each item's index, which matches its list position
                // because the items were added in order 0, 1, 2.
                for (LevelItem item : adapter.levels) {
                    if (position == item.index) item.selected = true;
                    else item.selected = false;
                }
                adapter.notifyDataSetChanged();
                // The tapped position becomes the level that MainModel reads for the plan and the
                // 30-day switch.
                PrefsManager.getInstance().putInt("GUIDE_PAGE", position);
                Toast.makeText(getApplicationContext(), R.string.common_success, Toast.LENGTH_SHORT).show();
                // Posted after the preference is written, so receivers of EVENT_SELECT_PLAN read
                // the new level.
                EventBusHelper.post("EVENT_SELECT_PLAN");
                finish();
            }
        };
        mRecycler.setAdapter(adapter);
        mRecycler.addItemDecoration(new ListDividerDecoration());
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected final void loadData() {
    }

    /**
     * A FinishEvent posted on the bus closes this screen along with the others.
     */
    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }
}
