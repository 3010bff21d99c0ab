/*
 * Shows a list of audio entries. Each row has a title, a date-and-time text and a play area, and
 * the play area's tap listener is built from this adapter and the row's model. onCreateViewHolder
 * inflates a row once, looks up each required child and wraps them in a binding. onBindViewHolder
 * then refills that binding for each position in the list.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AudioPlayClickListener;
import app.ui.binding.AudioItemBinding;

import com.tornevo.core.model.AudioModel;
import com.tornevo.dream_classes.R;
import listeners.AudioCallback;
import app.util.ViewFinder;

import java.util.List;

public final class AudioAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<AudioModel> audioList;
    public AudioCallback callback;

    public static final class AudioViewHolder extends RecyclerView.ViewHolder {
        public AudioItemBinding binding;

        public AudioViewHolder(AudioItemBinding audioItemBinding) {
            super(audioItemBinding.getRoot());
            this.binding = audioItemBinding;
        }
    }

    public AudioAdapter(Activity activity, List<AudioModel> list) {
        this.audioList = list;
        this.activity = activity;
        // The cast means the activity passed in must implement AudioCallback, or construction
        // fails with a ClassCastException.
        this.callback = (AudioCallback) activity;
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the list, so the list must not be null, and changes to
        // it show only after the adapter is notified.
        return this.audioList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        AudioViewHolder audioViewHolder = (AudioViewHolder) viewHolder;
        // Every bind attaches a new play listener, so a recycled row never keeps the play action
        // of the model it showed before.
        AudioModel audioModel = this.audioList.get(i10);
        ((TextView) audioViewHolder.binding.titleText).setText(audioModel.getTitle());
        ((TextView) audioViewHolder.binding.dateText).setText(audioModel.getDateAndTime());
        ((LinearLayout) audioViewHolder.binding.playLayout).setOnClickListener(new AudioPlayClickListener(this, audioModel, 4));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.element_audio, viewGroup, false);
        // i11 holds the ID named in the error. It starts at the date view and takes i12 only once
        // the date view is found. i12 moves to the title ID before the title lookup. For example,
        // if date and play are found but title is not, i12 becomes the title ID and the message
        // names the title.
        int i11 = R.id.date;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.date);
        if (textView != null) {
            // The root is cast to LinearLayout, so the layout's top element must be one, and the
            // binding receives it twice.
            LinearLayout linearLayout = (LinearLayout) inflate;
            int i12 = R.id.play;
            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.play);
            if (linearLayout2 != null) {
                i12 = com.razorpay.R.id.title;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, com.razorpay.R.id.title);
                if (textView2 != null) {
                    return new AudioViewHolder(new AudioItemBinding(linearLayout, textView, linearLayout, linearLayout2, textView2, 4));
                }
            }
            i11 = i12;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i11)));
    }
}
