package core;

/** A listener registered by name through {@link ListenerHost#addListener}. */
public interface Callback {
}
