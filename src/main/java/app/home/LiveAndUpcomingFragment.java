/*
 * Shows a swipe-refreshable list of live and upcoming free classes for one exam, and opens a
 * chosen Vimeo class in the streaming player. onCreateView inflates the layout, checks it and
 * builds the binding. onViewCreated reads the exam id, sets up the list and the refresh gesture,
 * shows progress and asks FreeCoursesViewModel for the videos, passing this fragment as the view
 * that receives them. Results come in through showVideos, which falls back to showNoData when the
 * list is empty. onVimeoLinksFetched, a RecordActionListener callback, stores the selected record
 * in a view model and starts StreamingActivity.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import app.adapter.LiveClassAdapter3;
import listeners.LiveAndUpcomingView;
import listeners.RecordActionListener;
import app.logging.Logger;
import app.notify.CoursesRefreshListener;
import app.ui.binding.SliderRowHolder;
import app.util.ViewFinder;

public class LiveAndUpcomingFragment extends BaseFragment implements LiveAndUpcomingView, RecordActionListener {

    public static final int DEFAULT_ID = 0;
    public SliderRowHolder binding;
    public FreeCoursesViewModel freeCoursesViewModel;

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    public Context context;
    public String examId;
    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with the host activity and
     * its other fragments. freeCoursesViewModel is scoped to this fragment only.
     */
    public VimeoVideoViewModel vimeoViewModel;

    public LiveAndUpcomingFragment() {
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, and the root is attached later by the framework. The cast to
        // ConstraintLayout below relies on the layout's root being one.
        View view = inflater.inflate(R.layout.youtubeliveandupcominglayout, null, false);
        int id = R.id.eBook_rcv;
        // Each lookup runs only if the previous view was found, and id always holds the id of the
        // last view tried. If ebookNoInternet is absent, for example, id is R.id.ebookNoInternet
        // when the chain falls through, and the exception names that view.
        RecyclerView eBookRcv = (RecyclerView) ViewFinder.findChildViewById(view, id);
        if (eBookRcv != null) {
            id = R.id.ebookNoData;
            TextView ebookNoData = (TextView) ViewFinder.findChildViewById(view, id);
            if (ebookNoData != null) {
                id = R.id.ebookNoInternet;
                TextView ebookNoInternet = (TextView) ViewFinder.findChildViewById(view, id);
                if (ebookNoInternet != null) {
                    id = R.id.no_data_image;
                    ImageView noDataImage = (ImageView) ViewFinder.findChildViewById(view, id);
                    if (noDataImage != null) {
                        id = R.id.no_data_layout;
                        RelativeLayout noDataLayout = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                        if (noDataLayout != null) {
                            id = R.id.no_data_text;
                            TextView noDataText = (TextView) ViewFinder.findChildViewById(view, id);
                            if (noDataText != null) {
                                id = R.id.swipeRefresher;
                                SwipeRefreshLayout swipeRefresher = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, id);
                                if (swipeRefresher != null) {
                                    binding = new SliderRowHolder((ConstraintLayout) view, eBookRcv, ebookNoData,
                                            ebookNoInternet, noDataImage, noDataLayout, noDataText, swipeRefresher);
                                    return binding.getConstraintLayout();
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the seven required child views is missing. It fails
        // fast instead of returning a half-built binding.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDetach() {
        this.context = null;
        super.onDetach();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments carrying "examid". Without a Bundle, getArguments() returns null and
        // this line throws.
        examId = getArguments().getString("examid");

        vimeoViewModel = new ViewModelProvider(getActivity()).get(VimeoVideoViewModel.class);
        freeCoursesViewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);

        ((RecyclerView) binding.topView).setHasFixedSize(true);
        ((RecyclerView) binding.topView).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SwipeRefreshLayout) binding.endView).setOnRefreshListener(new CoursesRefreshListener(this,15));
        // Progress is shown before the request starts. showVideos and showNoData both hide it
        // again, so each outcome clears it.
        showProgress();
        freeCoursesViewModel.getLiveAndUpcomingVideos(examId,this);
    }

    @Override
    public final void showVideos(List<? extends FreeClassModel> videos) {
        // An empty result is handled the same way as no data. Only a non-empty list replaces the
        // adapter.
        if(videos.isEmpty()) {
            showNoData();
        } else {
            hideProgress();
            ((SwipeRefreshLayout) binding.endView).setRefreshing(false);
            ((TextView) binding.middleView).setVisibility(View.GONE);
            ((RelativeLayout) binding.outerLayout).setVisibility(View.GONE);
            ((RecyclerView) binding.topView).setVisibility(View.VISIBLE);
            // A new adapter is built for every result, with this fragment as its
            // RecordActionListener. The wildcard list is cast to a raw List to fit the adapter's
            // constructor.
            LiveClassAdapter3 adapter = new LiveClassAdapter3(getActivity(), (List) videos, LiveAndUpcomingFragment.this);
            ((RecyclerView) binding.topView).setAdapter(adapter);
        }
    }

    @Override
    public final void showNoData() {
        // This also stops the refresh spinner, so a swipe that returns nothing still ends its
        // animation.
        hideProgress();
        Logger.log("noData: ");
        ((SwipeRefreshLayout) binding.endView).setRefreshing(false);
        ((TextView) binding.middleView).setVisibility(View.VISIBLE);
        ((RelativeLayout) binding.outerLayout).setVisibility(View.VISIBLE);
        ((TextView) binding.bottomView).setVisibility(View.GONE);
        ((RecyclerView) binding.topView).setVisibility(View.GONE);
    }

    @Override
    public final void onStudyClassesLoaded(List<? extends YoutubeClassStudyModel> studyClasses) {

    }

    @Override
    public final void onExamClassesLoaded(List<? extends YoutubeClassExamListModel> examClasses) {

    }

    /**
     * Plays a Vimeo live class as the free records do (FreeCourseRecordActivity.onVideoLinksLoaded):
     * the first progressive link becomes the selected record, and the streaming player opens.
     */
    @Override
    public final void onVimeoLinksFetched(FreeClassModel freeClassModel, com.tornevo.core.model.Request request) {
        // Once the fragment is detached there is no activity to start the player from, so the
        // callback is dropped.
        if (getActivity() == null) {
            return;
        }
        // Takes the first progressive file and expects at least one. An empty progressive list
        // makes get(0) throw.
        String link = request.getFiles().getProgressive().get(0).getUrl();
        String thumbnail;
        // The model's own thumbnail wins when it is non-empty. Otherwise one is derived from the
        // file link, and any exception from that leaves an empty string, so playback still starts.
        if (freeClassModel.getThumbnail() != null && !freeClassModel.getThumbnail().isEmpty()) {
            thumbnail = freeClassModel.getThumbnail();
        } else {
            try {
                thumbnail = app.helpers.ImageLoader.getThumbnail(freeClassModel.getFile_link());
            } catch (Exception e) {
                thumbnail = "";
            }
        }
        // The record uses "-1" and null for fields a free class does not have, and the fetched
        // link as its video URL. It is stored before the activity starts so the selection is
        // already in place.
        new ViewModelProvider(this).get(com.tornevo.core.viewmodel.VideoRecordViewModel.class).setSelectedRecordVideo(
                new com.tornevo.core.model.AllRecordModel(null, "-1", null, freeClassModel.getId(), freeClassModel.getTitle(), null, link, thumbnail));
        startActivity(new android.content.Intent(getActivity(), com.tornevo.core.activity.StreamingActivity.class));
    }
}
