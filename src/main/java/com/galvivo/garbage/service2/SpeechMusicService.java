package com.galvivo.garbage.service2;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.IBinder;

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
        super.onDestroy();
    }


    int streamId;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int sourceid = soundPool.load(this, 2131558400, 1);
        // Playback waits for the load to finish; each start command loads again and replaces the
        // listener.
        soundPool.setOnLoadCompleteListener(new PlayCompleteListener(this,sourceid));
        return START_STICKY;
    }
}
