package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.model.LivePollOptionModel;

import java.util.List;

/**
 * Options of a live poll; a vote (VoteClickListener) goes to the live player that shows the poll.
 * A selected option of -2 means none was chosen yet.
 */
public class LivePollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Sends a vote for an option. */
    public interface PollListener {
        void submitVote(long votes, String option, int position);
    }

    public final Activity host;

    public final List<LivePollOptionModel> options;

    /** Votes cast in the poll. */
    public final long totalVotes;

    /** Position of the option the user voted for. */
    public int selectedOption;

    public final PollListener pollListener;

    public LivePollAdapter(ExoLiveActivity host, List<LivePollOptionModel> options, long totalVotes, int selectedOption) {
        this(host, options, totalVotes, selectedOption, host::onPollOptionSelected);
    }

    public LivePollAdapter(LivePlayer1Activity host, List<LivePollOptionModel> options, long totalVotes, int selectedOption) {
        this(host, options, totalVotes, selectedOption, host::onPollOptionSelected);
    }

    public LivePollAdapter(LivePlayer2Activity host, List<LivePollOptionModel> options, long totalVotes, int selectedOption) {
        this(host, options, totalVotes, selectedOption, host::onPollOptionSelected);
    }

    private LivePollAdapter(Activity host, List<LivePollOptionModel> options, long totalVotes, int selectedOption, PollListener pollListener) {
        this.host = host;
        this.options = options;
        this.totalVotes = totalVotes;
        this.selectedOption = selectedOption;
        this.pollListener = pollListener;
    }

    /** Marks the option the user voted for. */
    public void setSelectedOption(int position) {
        this.selectedOption = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
