package d3;

/**
 * Adds nothing beyond the shared CommonListener callbacks.
 */
public interface QuizDataCallback extends CommonListener {
}
