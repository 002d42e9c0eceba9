/*
 * Stores an UpdateConfig as JSON in preferences under UPDATE_CONFIG, so save and get form a Gson
 * round trip. When nothing is stored, get returns a default with content from the update dialog
 * string resource, both versions set to "2" and an empty path. Stored JSON that Gson cannot parse
 * makes get throw.
 */
package com.teltario.sixpack.workout.config;

import android.text.TextUtils;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.net.bean.UpdateConfig;
import com.teltario.sixpack.workout.util.PrefsManager;
import com.google.gson.Gson;

public final class UpdateConfigStore {

    public static UpdateConfig getUpdateConfig() {
        final String updateConfig = PrefsManager.getInstance().getString("UPDATE_CONFIG", "");
        UpdateConfig result;
        if (TextUtils.isEmpty(updateConfig)) {
            result = new UpdateConfig();
            result.content = CoachApplication.getInstance().getString(R.string.update_dialog_content);

            result.latestVersion = "2";
            result.forceVersion = "2";
            result.path = "";
        } else {
            result = new Gson().fromJson(updateConfig, UpdateConfig.class);
        }
        return result;
    }

    public static void saveUpdateConfig(UpdateConfig updateConfig) {
        PrefsManager.getInstance().putString("UPDATE_CONFIG", new Gson().toJson(updateConfig));
    }
}
