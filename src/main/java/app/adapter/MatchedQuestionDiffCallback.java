/*
 * DiffUtil item callback for MatchedQuestion lists: two entries are the same item when their
 * question ids match, and their contents are unchanged when the whole objects are equal.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.MatchedQuestion;

import java.util.Objects;

public final class MatchedQuestionDiffCallback extends DiffUtil.ItemCallback<MatchedQuestion> {

    @Override
    public final boolean areContentsTheSame(MatchedQuestion matchedQuestion, MatchedQuestion matchedQuestion2) {
        return Objects.equals(matchedQuestion, matchedQuestion2);
    }

    @Override
    public final boolean areItemsTheSame(MatchedQuestion oldItem, MatchedQuestion newItem) {
        return Objects.equals(oldItem.getQuestionId(), newItem.getQuestionId());
    }
}
