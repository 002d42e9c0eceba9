/*
 * Database open helper that keeps greenDAO's generated table creation and, when the schema version
 * rises, only writes a debug log line naming the current thread.
 */
package com.teltario.sixpack.workout.data.course;

import android.content.Context;

import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.data.local.gen.DaoMaster;

import org.greenrobot.greendao.database.Database;

public final class DatabaseOpenHelper extends DaoMaster.OpenHelper {

    public DatabaseOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public final void onCreate(Database db) {
        super.onCreate(db);
    }

    @Override
    public final void onUpgrade(Database db, int oldVersion, int newVersion) {
        // An equal or lower version skips even the log line.
        if (oldVersion < newVersion) {
            Logger.debug("doUpgrade---thread----", Thread.currentThread().getName());
        }
    }
}
