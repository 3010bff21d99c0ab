/*
 * Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options
 * .IFramePlayerOptions (android-youtube-player, not usable here).
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options;

/** The options of the IFrame player. */
public class IFramePlayerOptions {

    private final int controls;

    private IFramePlayerOptions(int controls) {
        this.controls = controls;
    }

    /** 1 when the player shows its controls. */
    public int getControls() {
        return controls;
    }

    /** Builds the options. */
    public static class Builder {

        private int controls = 1;

        public Builder controls(int controls) {
            this.controls = controls;
            return this;
        }

        public IFramePlayerOptions build() {
            return new IFramePlayerOptions(controls);
        }
    }
}
