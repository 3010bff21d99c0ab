package d3;

/** Implemented by ExoLiveActivity; nothing in this slice calls through it. */
public interface FeedFragment {
}
