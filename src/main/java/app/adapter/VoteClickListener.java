/*
 * Submits a vote for one live poll option when its view is clicked. It passes the option's vote
 * count plus one, a key of "option_" followed by the index, and the index itself to the adapter's
 * poll listener.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.LivePollOptionModel;

public final class VoteClickListener implements View.OnClickListener {

    public final LivePollAdapter owner;
    public final LivePollOptionModel option;
    public final int index;

    public VoteClickListener(LivePollAdapter livePollAdapter, LivePollOptionModel livePollOptionModel, int index) {
        this.owner = livePollAdapter;
        this.option = livePollOptionModel;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        LivePollAdapter livePollAdapter = this.owner;
        LivePollOptionModel option = this.option;
        int index = this.index;
        // e.g. an option at index 2 with 5 recorded votes submits 6, "option_2" and 2.
        livePollAdapter.pollListener.submitVote(option.getVoted() + 1L, "option_" + index, index);
    }
}
