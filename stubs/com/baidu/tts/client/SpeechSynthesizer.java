/*
 * Plain stand-in for the Baidu speech SDK's synthesizer (a speech engine, not rebuilt): it speaks
 * nothing, so stopping and releasing have nothing to end; 0 is success.
 */
package com.baidu.tts.client;

public class SpeechSynthesizer {

    public int stop() {
        return 0;
    }

    public int release() {
        return 0;
    }
}
