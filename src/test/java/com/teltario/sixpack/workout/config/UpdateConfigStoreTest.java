package com.teltario.sixpack.workout.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.net.bean.UpdateConfig;
import com.teltario.sixpack.workout.util.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateConfigStoreTest {

    @Test
    public void defaultNeedsNoUpdateAndASavedConfigIsReadBack() {
        PrefsManager.getInstance().putString("UPDATE_CONFIG", "");
        UpdateConfig config = UpdateConfigStore.getUpdateConfig();
        assertEquals(CoachApplication.getInstance().getString(R.string.update_dialog_content), config.content);
        assertEquals("2", config.forceVersion);
        assertFalse(config.isUpdateRequired());

        config.latestVersion = "3";
        config.showDialog = true;
        UpdateConfigStore.saveUpdateConfig(config);
        UpdateConfig saved = UpdateConfigStore.getUpdateConfig();
        assertTrue(saved.isUpdateRequired());
        assertTrue(saved.showDialog);
        PrefsManager.getInstance().putString("UPDATE_CONFIG", "");
    }
}
