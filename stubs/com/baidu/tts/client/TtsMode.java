/*
 * Plain stand-in for the Baidu speech SDK's synthesis modes (a speech engine, not rebuilt).
 */
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE
}
