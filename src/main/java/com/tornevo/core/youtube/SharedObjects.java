/*
 * The single instance holds a plain HashMap of Object values. A reader must cast what it gets
 * back, and it gets null until the player screen has stored itself.
 */
package com.tornevo.core.youtube;

import java.util.HashMap;

/**
 * Process-wide holder for objects the web video player needs but cannot get from its own
 * context: the player screen stores itself under "myActivity" (WebViewPlayerView's
 * setInstanseOfActivity) and the view reads it back when it enters or leaves full screen.
 */
public final class SharedObjects {

    public static final SharedObjects instance = new SharedObjects();

    public final HashMap<String, Object> map = new HashMap<>();

    private SharedObjects() {
    }
}
