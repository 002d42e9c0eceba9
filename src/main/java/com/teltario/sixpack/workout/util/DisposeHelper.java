package com.teltario.sixpack.workout.util;

import a.b.b.b_2;

public final class DisposeHelper
{
    
    /**
     * Null is accepted; a call is made only when b() reports false.
     */
    public static void dispose(final b_2 disposable)
    {
        if ((disposable != null) && !disposable.b())
        {
            disposable.a();
        }
    }
    
}
