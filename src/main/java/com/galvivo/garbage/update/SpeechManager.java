/*
 * Keeps one lazily created instance that holds a speech synthesizer and a currentIndex position,
 * which releaseResources tears down.
 */
package com.galvivo.garbage.update;

import android.content.Intent;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;

import com.orhanobut.logger.Logger;

public class SpeechManager {
    private static SpeechManager instance;
    public Intent intent;
    public int currentIndex = -1;

    private SpeechSynthesizer synthesizer;
    private TtsMode ttsMode = TtsMode.ONLINE;

    private SpeechManager() {
    }

    public static SpeechManager getInstance() {
        if (instance == null) {
            instance = new SpeechManager();
        }
        return instance;
    }

    /**
     * 释放资源
     */
    public void releaseResources() {
        // With no synthesizer held this does nothing, so a repeated call has no effect;
        // currentIndex returns to -1 only when a synthesizer was released.
        if (synthesizer != null) {
            synthesizer.stop();
            synthesizer.release();
            synthesizer = null;
            Logger.d("释放资源成功");
            currentIndex = -1;
        }
    }
}
