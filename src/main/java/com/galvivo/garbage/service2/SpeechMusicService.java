package com.galvivo.garbage.service2;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.IBinder;

import com.galvivo.garbage.R;

public class SpeechMusicService extends BaseService {
    private SoundPool soundPool;

    public SpeechMusicService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Allows up to 10 streams at once; must exist before onStartCommand loads into it.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    }

    @Override
    public void onDestroy() {
        soundPool.stop(streamId);
        soundPool.release();
        super.onDestroy();
    }


    int streamId;
    int soundId;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Playback waits for the load to finish; only the first start command loads, so later
        // ones leave the one looping stream as it is.
        if (soundId == 0) {
            soundId = soundPool.load(this, R.raw.speech_music, 1);
            soundPool.setOnLoadCompleteListener(new PlayCompleteListener(this,soundId));
        }
        return START_STICKY;
    }
}
