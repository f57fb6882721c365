/*
 * Two integer prices, one for audio calls and one for video calls.
 */
package com.example.work.bean.keep;

public class ChatPrice {

    public int call_audio;
    public int call_video;
}
