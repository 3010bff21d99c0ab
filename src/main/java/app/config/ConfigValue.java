package app.config;

/**
 * A configuration value a {@link app.notify.ConfigState} can carry instead of a Configuration.
 */
public final class ConfigValue {
}
