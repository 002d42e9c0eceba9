/*
 * Runs as a system job that checks whether the Ks service is running and starts it if not.
 * scheduleJob replaces every pending job of the app with one job. That job waits at least ten
 * minutes, must run within thirty, needs any network and persists across reboots.
 */
package com.teltario.sixpack.workout.other;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.util.ServiceUtils;

// 定时检查并唤醒 Ks 服务
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class Cjs extends JobService {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void scheduleJob() {
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(CoachApplication.getInstance(), Cjs.class));
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        builder.setMinimumLatency(600000);
        builder.setOverrideDeadline(1800000);
        builder.setPersisted(true);
        JobScheduler scheduler = (JobScheduler) CoachApplication.getInstance()
                .getSystemService(JOB_SCHEDULER_SERVICE);
        if (scheduler != null) {
            // cancelAll removes every job this app has scheduled, not only id 1.
            scheduler.cancelAll();
            scheduler.schedule(builder.build());
        }
    }

    @Override
    public boolean onStartJob(JobParameters jp) {
        //检测Service是否运行
        if (!ServiceUtils.isServiceRunning(Cjs.this, Ks.class)) {
            //唤醒Service
            Ks.start(Cjs.this);
        }
        // Returning false marks the work as finished at once. The job is one-shot, so it does not
        // run again unless scheduleJob is called again.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jp) {
        // false means a job stopped early is not rescheduled.
        return false;
    }
}
