package d3;

/**
 * Adds nothing beyond the shared CommonListener callbacks.
 */
public interface SignInListener extends CommonListener {
}
