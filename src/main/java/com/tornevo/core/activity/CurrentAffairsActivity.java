/*
 * Lists current-affairs pop-ups and opens them. onCreate requests the pop-ups and hands each
 * response to PopUpFetchCallback, which fills the slot maps and popUpIndex. Only then does
 * showPopUps attach an adapter that reads those maps by position. A tapped row goes to openPopUp,
 * which picks the target screen from the slot's type flag.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ApiVersionHelper;
import app.helpers.ImageLoader;
import app.listeners.BaseActivity;
import app.listeners.PopUpFetchCallback;
import app.network.ApiClient;

import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Current affairs, opened from the home tiles; PopUpFetchCallback fills the pop-up list and the
 * per-slot maps of its titles, images, types, links and item ids, and the screen lists the slots
 * (title and image). A tapped slot opens what its type names, as a tapped home pop-up does
 * (DispatchClickListener kind 5).
 */
public class CurrentAffairsActivity extends BaseActivity {

    public ArrayList<PopUpModel> popUpList = new ArrayList<>();

    /** The next free slot of the maps below. */
    public int popUpIndex;

    /**
     * This map and the ones below are keyed by slot index, and one slot holds the same index in
     * all of them.
     */
    public final HashMap<Integer, String> popUpTitles = new HashMap<>();

    public final HashMap<Integer, String> popUpImageLinks = new HashMap<>();

    public final HashMap<Integer, String> popUpTypeFlags = new HashMap<>();

    public final HashMap<Integer, String> popUpUrls = new HashMap<>();

    public final HashMap<Integer, String> popUpItemIds = new HashMap<>();

    public RecyclerView popUpRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_list);
        popUpRecycler = setUpContentList();
        PopUpFetchCallback fetch = new PopUpFetchCallback(this, new ApiVersionHelper(this));
        // The callback fills the slots; the list is drawn from them once it has.
        ApiClient.getInstance().getApiService().getPopUps(0, loginManager.getAuthToken()).enqueue(new Callback<PopUpResponseModel>() {
            @Override
            public void onResponse(Call<PopUpResponseModel> call, Response<PopUpResponseModel> response) {
                // The callback runs first so the maps are filled before showPopUps reads them;
                // swapping these calls would draw an empty list.
                fetch.onResponse(call, response);
                // A failed response draws nothing: no adapter is attached and the empty-state view
                // is left untouched.
                if (response.isSuccessful()) {
                    showPopUps();
                }
            }

            @Override
            public void onFailure(Call<PopUpResponseModel> call, Throwable t) {
                fetch.onFailure(call, t);
            }
        });
    }

    /** Lists the filled slots; none shows the empty state. */
    public void showPopUps() {
        popUpRecycler.setAdapter(new PopUpSlotAdapter());
        // popUpIndex 0 shows the no-data text.
        findViewById(R.id.no_data_text).setVisibility(popUpIndex == 0 ? View.VISIBLE : View.GONE);
    }

    /** Opens the slot's item by its type, with the extras the home pop-up passes for that type. */
    public void openPopUp(int slot) {
        // A missing slot gives null, String.valueOf turns it into "null", and that falls to the
        // default case, so nothing opens.
        String type = String.valueOf(popUpTypeFlags.get(slot));
        Intent intent;
        // Types "4" and "7" start their screen and return at once, so only types 1, 2, 3, 5 and 8
        // get the is_notification extra set below. Any other flag opens nothing.
        switch (type) {
            case "1":
                intent = new Intent(this, SliderCourseActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("id", popUpItemIds.get(slot));
                intent.putExtra("url", popUpUrls.get(slot));
                break;
            case "2":
                intent = new Intent(this, SliderTestSeriesActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("id", popUpItemIds.get(slot));
                break;
            case "3":
                intent = new Intent(this, YoutubePlayerActivity.class);
                intent.putExtra("title", popUpTitles.get(slot));
                intent.putExtra("url", popUpUrls.get(slot));
                intent.putExtra("is_slider", true);
                break;
            case "4":
                startActivity(new Intent(this, CourseActivity.class));
                return;
            case "5":
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", popUpUrls.get(slot));
                break;
            case "7":
                intent = new Intent(this, FolderNewCourseDetailActivity.class);
                intent.putExtra("id", popUpItemIds.get(slot));
                startActivity(intent);
                return;
            case "8":
                intent = new Intent(this, StoreActivity.class);
                intent.putExtra("id", popUpItemIds.get(slot));
                break;
            default:
                return;
        }
        intent.putExtra("is_notification", false);
        startActivity(intent);
    }

    /** One row per filled slot: its title and image. */
    public final class PopUpSlotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_up_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.pop_up_item_title)).setText(popUpTitles.get(position));
            ImageLoader.load(CurrentAffairsActivity.this, (ImageView) holder.itemView.findViewById(R.id.pop_up_item_image), popUpImageLinks.get(position));
            // The listener keeps the position it was bound with, and openPopUp uses it as the
            // slot.
            holder.itemView.setOnClickListener(v -> openPopUp(position));
        }

        @Override
        public int getItemCount() {
            // The count comes from popUpIndex, not from the map sizes.
            return popUpIndex;
        }
    }
}
