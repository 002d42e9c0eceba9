/*
 * Joins the pieces as the app does: a worker thread stores a DayWeight through the repository and
 * posts through EventBusHelper. The test, registered as an Otto subscriber, must get the event
 * only after the main looper runs. It must get it on the main thread, and it must see the stored
 * weight. After unregistering, it must hear nothing more.
 */
package com.teltario.sixpack.workout.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.squareup.otto.Subscribe;
import com.teltario.sixpack.workout.data.course.DayWeightRepository;
import com.teltario.sixpack.workout.data.model.DayWeight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** greenDAO, RxJava and Otto joined as the app joins them: a worker stores and posts, the main thread reads. */
@RunWith(RobolectricTestRunner.class)
public class EventBusHelperTest {

    /**
     * Holds the weight read inside the handler. A delivery off the main thread records -1 instead,
     * so a delivery on the wrong thread shows up in the list.
     */
    final List<Float> seen = new ArrayList<>();

    @Subscribe
    public void onWeightSaved(String event) {
        // Reading the repository inside the handler proves that the worker's insert is visible by
        // the time the event arrives.
        float weight = DayWeightRepository.getAll().get(0).getWeight();
        seen.add(Looper.myLooper() == Looper.getMainLooper() ? weight : -1f);
    }

    @Test
    public void workerPostReachesTheBusOnTheMainThread() throws Exception {
        EventBusHelper.register(this);
        Thread worker = new Thread(() -> {
            DayWeight weight = new DayWeight();
            weight.setDate(new Date());
            weight.setWeight(58.5f);
            DayWeightRepository.insert(weight);
            EventBusHelper.post("UPDATE_WEIGHT_DIALOG");
        });
        worker.start();
        // join waits until the worker has both inserted and posted. The list is still empty
        // afterwards, so the post was queued for the main thread and not delivered on the worker.
        worker.join();
        assertTrue(seen.isEmpty());
        // Draining the main looper delivers the queued event.
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(58.5f), seen);

        EventBusHelper.unregister(this);
        // After unregister a further post must leave the single entry.
        EventBusHelper.post("UPDATE_WEIGHT_DIALOG");
        assertEquals(1, seen.size());
    }
}
