/*
 * Binds each of the user's doubts to a row whose texts, photo and two tap targets all come from
 * the one model at that position.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.VideoDoubtViewHolder;

import com.bumptech.glide.Glide;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.dream_classes.R;

import java.util.List;

/**
 * The user's video doubts (DoubtPostFragment): the doubt's photo, exam/subject/topic, the teacher
 * and the status; the photo opens full size (ActionClickListener2 kind 12), a row plays the
 * doubt's answer in VideoDoubtPlayerActivity with the "url" and "userDoubt" it reads.
 */
public class VideoDoubtAdapter extends RecyclerView.Adapter<VideoDoubtViewHolder> {

    /**
     * Held by reference; changes made by the caller need a notify call before they show.
     */
    public final List<VideoDoubtUserDataModel> items;

    public VideoDoubtAdapter(List<VideoDoubtUserDataModel> items) {
        this.items = items;
    }

    @Override
    public VideoDoubtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoDoubtViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_doubt, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoDoubtViewHolder holder, int position) {
        VideoDoubtUserDataModel doubt = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.video_doubt_topic)).setText(doubt.getExam() + " / " + doubt.getSubject() + " / " + doubt.getTopic());
        ((TextView) row.findViewById(R.id.video_doubt_teacher)).setText(doubt.getAcceptedByTeacherName());
        ((TextView) row.findViewById(R.id.video_doubt_status)).setText(doubt.getStatusText());
        ImageView photo = row.findViewById(R.id.video_doubt_photo);
        // Glide loads the photo asynchronously and sets it on the view when it is ready.
        Glide.with(row.getContext()).load(doubt.getPhoto()).into(photo);
        // The photo has its own click listener, so a tap on it is consumed there and does not
        // trigger the row's playback.
        photo.setOnClickListener(new ActionClickListener2(holder, doubt, 12));
        // Set on each bind with the doubt captured, so a recycled row plays the answer of the
        // doubt bound last.
        row.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), VideoDoubtPlayerActivity.class);
            intent.putExtra("url", doubt.getVideoUrl());
            // The whole model is sent along with the intent, not just an id.
            intent.putExtra("userDoubt", doubt);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
