/*
 * Bound service that holds three MediaPlayers for workout sound: looping background music, a
 * time-up sound and a countdown sound. onCreate loads each player from a raw resource and prepares
 * it synchronously. Clients bind, call MusicBinder.getService to get this instance, and then use
 * playBackground and pauseBackground or the public player fields. onDestroy releases all three
 * players and sets their fields to null.
 */
package com.teltario.sixpack.workout.other;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;

import java.io.IOException;

/**
 * SoundService
 *
 */
public class VS extends Service {
    public MediaPlayer backgroundPlayer;
    public MediaPlayer timeUpPlayer;
    public MediaPlayer countdownPlayer;

    /**
     * Bound clients reach this service through the binder.
     */
    public final IBinder binder = new MusicBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public final class MusicBinder extends Binder {
        public VS getService() {
            return VS.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The null checks create each player once per instance; onDestroy sets them back to null.
        if (backgroundPlayer == null) {
            backgroundPlayer = new MediaPlayer();
        }
        if (timeUpPlayer == null) {
            timeUpPlayer = new MediaPlayer();
        }
        if (countdownPlayer == null) {
            countdownPlayer = new MediaPlayer();
        }
        // One try block covers all three players, so an IOException on any resource stops the
        // rest. For example, a failure on timeup leaves the countdown player without a data
        // source.
        try {
            AssetFileDescriptor afd = CoachApplication.getInstance().getResources()
                    .openRawResourceFd(R.raw.backgroundmusic);
            backgroundPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            afd.close();
            backgroundPlayer.setVolume(0.1f, 0.1f);
            // The background music loops at volume 0.1, well below the other two sounds, which
            // play at 0.9 and 1.
            backgroundPlayer.setLooping(true);
            backgroundPlayer.prepare();

            AssetFileDescriptor afd1 = CoachApplication.getInstance().getResources()
                    .openRawResourceFd(R.raw.timeup);
            timeUpPlayer.setDataSource(afd1.getFileDescriptor(), afd1.getStartOffset(),
                    afd1.getLength());
            afd1.close();
            timeUpPlayer.setVolume(0.9f, 0.9f);
            timeUpPlayer.prepare();

            AssetFileDescriptor afd2 = CoachApplication.getInstance().getResources()
                    .openRawResourceFd(R.raw.etimer);
            countdownPlayer.setDataSource(afd2.getFileDescriptor(), afd2.getStartOffset(),
                    afd2.getLength());
            afd2.close();
            countdownPlayer.setVolume(1f, 1f);
            countdownPlayer.prepare();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The background player is stopped, and all three players are released here.
     */
    @Override
    public void onDestroy() {
        backgroundPlayer.stop();
        backgroundPlayer.release();
        backgroundPlayer = null;
        timeUpPlayer.release();
        timeUpPlayer = null;
        countdownPlayer.release();
        countdownPlayer = null;
        super.onDestroy();
    }

    public final void playBackground() {
        // The isPlaying check turns a second call into a no-op instead of a restart. After
        // pauseBackground, start resumes from the paused position, and after onDestroy the null
        // field makes this method do nothing.
        if (backgroundPlayer != null && !backgroundPlayer.isPlaying()) {
            backgroundPlayer.start();
        }
    }

    public final void pauseBackground() {
        if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
            backgroundPlayer.pause();
        }
    }
}
