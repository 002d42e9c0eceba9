package com.teltario.sixpack.workout.util;

import io.reactivex.disposables.Disposable;

public final class DisposeHelper
{
    
    /**
     * Null is accepted; a call is made only when isDisposed() reports false.
     */
    public static void dispose(final Disposable disposable)
    {
        if ((disposable != null) && !disposable.isDisposed())
        {
            disposable.dispose();
        }
    }
    
}
