/*
 * Handles clicks on a recorded-class row, holding the row's view holder and record. Kind 0 opens
 * the video, and any other kind opens the record's PDF through
 * RecordedClassAdapter.openPrimaryPdf. For a video, the checks run in order. A Vimeo link, taken
 * only when the adapter has a listener, opens either a web view or the listener's Vimeo player.
 * Next, a non-empty download link goes to StreamingActivity. Otherwise the adapter's shared dialog
 * is filled with a player-choice layout.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener3;
import app.listeners.ClickHandler2;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.dream_classes.R;

public final class AllRecordClickListener implements View.OnClickListener {

    public final int kind;
    public final RecordedClassAdapter.VideoViewHolder holder;
    public final AllRecordYoutubeClassModel record;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RecordedClassAdapter adapter = this.holder.adapter;
                AllRecordYoutubeClassModel allRecordYoutubeClassModel = this.record;
                // All three checks must pass to take the Vimeo path. With no listener set, even a
                // Vimeo link falls through to the download-link and player-dialog steps.
                if (adapter.listener != null && allRecordYoutubeClassModel.getFile_link() != null
                        && allRecordYoutubeClassModel.getFile_link().contains("vimeo.com")) {
                    // Vimeo events open in the web view, other Vimeo videos go to the listener
                    if (allRecordYoutubeClassModel.getFile_link().contains("event")) {
                        Intent intent = new Intent(adapter.activity, WebViewActivity.class);
                        intent.putExtra("url", allRecordYoutubeClassModel.getFile_link());
                        intent.putExtra("is_notification", false);
                        intent.putExtra("rotate", true);
                        adapter.activity.startActivity(intent);
                    } else {
                        adapter.listener.openVimeo(allRecordYoutubeClassModel);
                    }
                    return;
                }
                // A download link, when present, is streamed directly. The listener, if set, is
                // given the selected record first.
                if (allRecordYoutubeClassModel.getDownload_link() != null && !allRecordYoutubeClassModel.getDownload_link().isEmpty()) {
                    // The record is wrapped with its download link, an empty string and its
                    // thumbnail. StreamingActivity is started with no extras, so the record
                    // reaches the listener only through setSelectedRecord.
                    AllRecordModel allRecordModel = new AllRecordModel(allRecordYoutubeClassModel, allRecordYoutubeClassModel.getDownload_link(), "", allRecordYoutubeClassModel.getThumbnail());
                    if (adapter.listener != null) {
                        adapter.listener.setSelectedRecord(allRecordModel);
                    }
                    adapter.activity.startActivity(new Intent(adapter.activity, StreamingActivity.class));
                    return;
                }
                // No direct link: let the user pick a player
                adapter.dialog.setContentView(R.layout.select_player_layout);
                adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                Button button = (Button) adapter.dialog.findViewById(R.id.player1);
                Button button2 = (Button) adapter.dialog.findViewById(R.id.player2);
                Button button3 = (Button) adapter.dialog.findViewById(R.id.player3);
                ImageView imageView = (ImageView) adapter.dialog.findViewById(R.id.close);
                // Only the first two player buttons are offered. They get handlers built from the
                // adapter, the record and kinds 17 and 13, and the close icon gets kind 8.
                button3.setVisibility(View.GONE);
                button.setOnClickListener(new ClickHandler2(adapter, allRecordYoutubeClassModel, 17));
                button2.setOnClickListener(new ActionClickListener3(adapter, allRecordYoutubeClassModel, 13));
                imageView.setOnClickListener(new ActionClickListener2(adapter, 8));
                adapter.dialog.show();
                return;
            default:
                // Every kind other than 0 ends here.
                RecordedClassAdapter.openPrimaryPdf(this.holder.adapter, this.record);
                return;
        }
    }

    public AllRecordClickListener(RecordedClassAdapter.VideoViewHolder videoViewHolder, AllRecordYoutubeClassModel allRecordYoutubeClassModel, int i) {
        this.kind = i;
        holder = videoViewHolder;
        record = allRecordYoutubeClassModel;
    }
}
