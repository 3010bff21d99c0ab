/*
 * The value comes back untyped, so callers cast it themselves.
 */
package core;

/**
 * Reads one setting value.
 */
public interface SettingReader {
    Object getSettingValue();
}
