/*
 * Names the HLS stream attributes as string constants and holds a fixed list of resolution values.
 * The list is reached through the single INSTANCE created when the class loads.
 */
package com.tornevo.core.model;

import java.util.Arrays;

import java.util.List;

public final class HlsConstants {
    public static final HlsConstants INSTANCE;
    public static final String BANDWIDTH = "BANDWIDTH";
    public static final String CODECS = "CODECS";
    public static final String RESOLUTION = "RESOLUTION";
    public static final String FRAME_RATE = "FRAME-RATE";
    public static final String CC = "CLOSED_CAPTION";
    /**
     * Ascending from 0 to 2160; Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException.
     */
    private static final List<Integer> RESOLUTION_LIST = Arrays.asList(0, 144, 240, 360, 480, 720, 1080, 2160);

    private HlsConstants() {
    }

    public final List<Integer> getRESOLUTION_LIST() {
        return RESOLUTION_LIST;
    }

    static {
        HlsConstants instance = new HlsConstants();
        INSTANCE = instance;
    }
}
