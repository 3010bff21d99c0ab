package callbacks;

/**
 * Implemented by WebViewPlayerActivity and LivePlayer2Activity; nothing in this slice calls
 * through it.
 */
public interface CourseListFragment {
}
