package app.ui.binding;

/**
 * Binding of an included layout; the code only passes it to the bindings that hold it.
 */
public final class IncludedLayoutBinding {
}
