/*
 * Pairs an enabled flag with an optional value, which is a Configuration, a ConfigValue or, for
 * the int constructor, null.
 */
package app.notify;

import android.content.res.Configuration;

import app.config.ConfigValue;

public final class ConfigState {
    public final boolean enabled;
    public final Object value;

    public ConfigState(boolean enabled, Configuration value) {
        this.enabled = enabled;
        this.value = value;
    }

    public ConfigState(ConfigValue value, boolean enabled) {
        this.enabled = enabled;
        this.value = value;
    }

    public ConfigState(boolean enabled, int variant) {
        this.enabled = enabled;
        // The variant argument is not kept; this form always leaves value null.
        this.value = null;
    }
}
