package app.ui.binding;

/**
 * Binding held by ExoLiveActivity; the code reads none of its views.
 */
public final class ItemLayoutBinding {
}
