// Stand-in for the Youku player SDK: playback qualities.
package com.youku.player;

public enum VideoQuality { SUPER, HIGHT, STANDARD }
