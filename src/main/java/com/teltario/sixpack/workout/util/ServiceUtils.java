/*
 * Reports whether a service class is running in this app's package by scanning ActivityManager's
 * list of running services. Returns false when the manager or the list is unavailable.
 */
package com.teltario.sixpack.workout.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtils
{
    
    private static final String TAG = ServiceUtils.class.getSimpleName();
    
    public static boolean isServiceRunning(final Context ctx, final Class<?> serviceClass)
    {
        final ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null)
        {
            // Integer.MAX_VALUE asks for no limit on how many services are returned.
            final List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
            if ((services != null) && !services.isEmpty())
            {
                for (int i = 0; i < services.size(); i++)
                {
                    final ActivityManager.RunningServiceInfo runningServiceInfo = services.get(i);
                    
                    // Both the class name and the package must match, so a service with the same
                    // class name in another package is not counted.
                    if ((runningServiceInfo.service.getClassName().equals(serviceClass.getName()))
                            && "com.teltario.sixpack.workout".equals(runningServiceInfo.service.getPackageName()))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
}
