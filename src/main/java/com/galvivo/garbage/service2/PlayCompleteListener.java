/*
 * Starts looping playback of the loaded sample once SoundPool reports the load finished, and
 * stores the returned stream id on the service, whose onDestroy stops that stream.
 */
package com.galvivo.garbage.service2;

import android.media.SoundPool;

class PlayCompleteListener implements SoundPool.OnLoadCompleteListener {

    final SpeechMusicService service;
    final int soundId;

    PlayCompleteListener(SpeechMusicService service, int soundId) {
        this.service = service;
        this.soundId = soundId;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        service.streamId = soundPool.play(soundId, 5, 5, 10, -1, 1.0f);
        soundPool.setLoop(service.streamId,-1);
    }
}
