/*
 * There are exactly two constants, so a switch over this enum needs two cases.
 */
package com.tornevo.core.model;

/**
 * The quality a video is downloaded in.
 */
public enum VideoDownloadQuality {
    HIGH_QUALITY,
    LOW_QUALITY
}
