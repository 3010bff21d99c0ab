/*
 * Callbacks for a live-class poll and a vote on it; because it extends the quiz callbacks, an
 * implementer must also handle quiz results.
 */
package listeners;

import java.util.HashMap;

/**
 * The poll of a live class (FirebaseViewModel.getLiveClassPoll) and the user's vote.
 */
public interface LiveClassPollListener extends LiveQuizListener {
    void onPollUpdate(HashMap<String, Object> poll);

    void onPollOptionSelected(long votes, String option, int position);
}
