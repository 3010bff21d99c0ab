package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;

import java.util.ArrayList;

/** Recent videos of ThirdHomeFragment; a tapped video or its PDF is opened unless locked. */
public class DialogHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen that shows the videos. */
    public interface VideoClickListener {
    }

    public final VideoClickListener listener;

    /** The player choice dialog of the list. */
    public final Dialog dialog;

    public final Context context;

    /** The screen that shows the list. */
    public final Fragment host;

    public final FragmentActivity activity;

    public ArrayList<AllRecordModel> items = new ArrayList<>();

    public DialogHolder(VideoClickListener listener, Dialog dialog, Context context, Fragment host, FragmentActivity activity) {
        this.listener = listener;
        this.dialog = dialog;
        this.context = context;
        this.host = host;
        this.activity = activity;
    }

    /** Opens the PDF of the video. */
    public void openPdf(AllRecordModel video) {
    }

    /** Plays the video. */
    public void openRecord(AllRecordModel video) {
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
        return items.size();
    }
}
