package com.teltario.sixpack.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.teltario.sixpack.workout.data.course.FitnessUserRepository;
import com.teltario.sixpack.workout.data.course.SportsCourseRepository;
import com.teltario.sixpack.workout.data.course.WeekPlanRepository;
import com.teltario.sixpack.workout.util.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoachApplicationTest {

    @Test
    public void startCreatesDefaultUserAndPlanAndOpensSportsDb() {
        CoachApplication app = (CoachApplication) RuntimeEnvironment.getApplication();
        String deviceId = DeviceUtils.getDeviceId(app);
        assertEquals(20, FitnessUserRepository.findByDeviceId(deviceId).getHour());
        assertEquals(3, WeekPlanRepository.findByDeviceId(deviceId).getDays());
        assertEquals(30, SportsCourseRepository.getByType(0).size());
    }
}
