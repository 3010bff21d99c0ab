/*
 * Lists a live poll's options, each with its percentage of totalVotes, and highlights the row at
 * selectedOption. Each public constructor takes one of three player activities and passes that
 * activity's onPollOptionSelected as the PollListener. Rows take taps only while selectedOption is
 * -1; each tap gets a VoteClickListener built from the adapter, option and position.
 * setSelectedOption redraws all rows, so storing any position other than -1 moves the highlight
 * and removes every click listener.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.model.LivePollOptionModel;
import com.tornevo.dream_classes.R;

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
        // The method reference binds this host, so votes go back to the activity that created the
        // adapter.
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
        return new RecyclerView.ViewHolder(LayoutInflater.from(host).inflate(R.layout.live_poll_option_row, parent, false)) {
        };
    }

    /**
     * Shows the option with its share of the votes; the option voted for is marked. Until the user
     * votes (-1) a tap votes for the option; once voted, or after polling stopped (-2), it does not.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LivePollOptionModel option = options.get(position);
        ((TextView) holder.itemView.findViewById(R.id.poll_option_text)).setText(String.valueOf(option.getOption()));
        // The share is integer division: with 3 of 7 votes, 3 * 100 / 7 = 42, so 42% shows and the
        // shares may total less than 100. Zero total votes shows 0% instead of dividing by zero.
        long share = totalVotes > 0 ? option.getVoted() * 100 / totalVotes : 0;
        ((TextView) holder.itemView.findViewById(R.id.poll_option_share)).setText(share + "%");
        holder.itemView.setBackgroundResource(position == selectedOption ? R.color.background_list_grey : android.R.color.transparent);
        // Passing null clears any listener a recycled row kept from an earlier bind.
        holder.itemView.setOnClickListener(selectedOption == -1 ? new VoteClickListener(this, option, position) : null);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
