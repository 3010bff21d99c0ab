/*
 * Lists live classes for one class name, with swipe refresh, a no-network state and paging as the
 * user scrolls. onViewCreated reads the name and sets the title. It then either shows classes
 * already cached in NavigationLiveClassViewModel or fetches the first page. A scroll listener asks
 * for the next page, using the cached count as the offset. Results come back through
 * showLiveClasses, showNoInternet and showLoading, since this fragment passes itself as the
 * LiveClassListener. The view model holds the growing list per class name, and the adapter field
 * always holds the adapter currently set on the list.
 */
package app.home;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;
import java.util.Objects;

import app.adapter.LiveClassAdapter;
import listeners.LiveClassListener;
import app.dispatch.DispatchListener;
import app.ui.binding.ActivityNewTestTitleBinding;
import app.util.ViewFinder;

public class LiveClassesFragment extends BaseFragment implements LiveClassListener {
    
    public static final int DEFAULT_ID = 0;
    public ProgressDialog progressDialog;
    public ActivityNewTestTitleBinding binding;
    public LiveClassAdapter adapter;

    /**
     * Holds this fragment so the anonymous scroll listener can pass it to the view model. Inside
     * that listener, this refers to the listener itself.
     */
    public LiveClassesFragment listener;
    public NavigationLiveClassViewModel viewModel;
    public String className;

    public LiveClassesFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the fragment's own inflater, not the one passed in, and no parent. The root is cast
        // to LinearLayout and passed to the binding twice.
        View view = getLayoutInflater().inflate(R.layout.fragment_dance_classes, null, false);
        LinearLayout root = (LinearLayout) view;
        // The id variable tracks the last view looked up, so the exception after the chain names
        // whichever required view was missing.
        int id = R.id.live_class_layout;
        LinearLayout liveClassLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (liveClassLayout != null) {
            id = R.id.main_title;
            TextView mainTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (mainTitle != null) {
                id = R.id.no_live_class_layout;
                RelativeLayout noLiveClassLayout = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                if (noLiveClassLayout != null) {
                    id = R.id.no_live_course_image;
                    ImageView noLiveCourseImage = (ImageView) ViewFinder.findChildViewById(view, id);
                    if (noLiveCourseImage != null) {
                        id = R.id.no_network_layout;
                        LinearLayout noNetworkLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
                        if (noNetworkLayout != null) {
                            id = R.id.recycler;
                            RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(view, id);
                            if (recycler != null) {
                                id = R.id.swipe_refresh;
                                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, id);
                                if (swipeRefresh != null) {
                                    binding = new ActivityNewTestTitleBinding(root, root, liveClassLayout, mainTitle,
                                            noLiveClassLayout, noLiveCourseImage, noNetworkLayout, recycler, swipeRefresh);
                                    return binding.getRoot();
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener = this;
        // Requires a "className" argument. A missing Bundle or key makes the trim below throw.
        className = getArguments().getString("className");

        ((RecyclerView) binding.recycler).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        viewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);

        // The title shows the trimmed name as given. The remap below changes only the key used
        // with the view model, so the screen still shows "Learn With Unique Method".
        binding.mainTitle.setText(className.trim());
        if (className.equalsIgnoreCase("Learn With Unique Method")) {
            className = "Unique Method";
        }

        // The view model can still hold a list for this name when the view is rebuilt, for example
        // after rotation. In that case the cached list is shown with no new request, and only an
        // empty cache triggers a fetch from offset 0.
        if (viewModel.getDanceClassesList(className).isEmpty()) {
            viewModel.fetchDanceLiveClasses(this, 0,className);
        } else {
            showLiveClasses(viewModel.getDanceClassesList(className));
        }

        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new DispatchListener(this,10));
        ((RecyclerView) binding.recycler).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                boolean hasReachedMax = false;

                // load more once the last visible item is three from the end
                if(recyclerView.getAdapter().getItemCount() != 0) {
                    // findLastVisibleItemPosition returns -1 when nothing is visible, which is
                    // excluded below.
                    int lastVisibleItemPosition = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findLastVisibleItemPosition();
                    // The match is exact. With 20 items, a load fires when position 17 is the last
                    // one visible, and not when the list is at 16 or 18.
                    if (lastVisibleItemPosition != -1 && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 3)
                        hasReachedMax = true;
                }

                if(hasReachedMax) {
                    // The offset is the number of classes already cached; the next page of the
                    // same class name is fetched.
                    viewModel.fetchDanceLiveClasses(listener, viewModel.getDanceClassesList(className).size(), className);
                    // This runs on the adapter currently stored in the field.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }
        });
    }

    @Override
    public final void showLiveClasses(List<NavigationLiveClassDataModel> list) {
        // A result that arrives after the fragment leaves its activity is ignored, so no views are
        // touched and no adapter is built.
        if (getActivity() == null) return;
        ((LinearLayout) binding.noNetworkLayout).setVisibility(View.GONE);
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);

        // Whether the view model holds any class for this name decides between showing the list
        // and the no-class layout, whatever the passed list contains.
        if(viewModel.isDanceClassPresent(className)) {
            ((LinearLayout) binding.liveClassLayout).setVisibility(View.VISIBLE);
            binding.noLiveClassLayout.setVisibility(View.GONE);
            // A new adapter replaces the old one on every result, so the scroll listener always
            // notifies the current adapter; the scroll position is carried over to it.
            Parcelable scrollState = ((RecyclerView) binding.recycler).getLayoutManager().onSaveInstanceState();
            adapter = new LiveClassAdapter(list, getActivity());
            list.size();
            ((RecyclerView) binding.recycler).setAdapter(adapter);
            ((RecyclerView) binding.recycler).getLayoutManager().onRestoreInstanceState(scrollState);
            // Called after the scroll state is restored, so the restored position applies to the
            // new adapter's data.
            adapter.notifyDataSetChanged();
        } else{
            binding.noLiveClassLayout.setVisibility(View.VISIBLE);
            ((LinearLayout) binding.liveClassLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Hides the list and shows the no-network layout. The no-class layout is left as it is.
     */
    @Override
    public final void showNoInternet() {
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        ((LinearLayout) binding.liveClassLayout).setVisibility(View.GONE);
        ((LinearLayout) binding.noNetworkLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public final void showLoading(boolean show) {
        // Each show creates a fresh non-cancelable dialog and overwrites the field. A hide
        // dismisses only the most recent one and does nothing if none was ever shown.
        if (show) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getActivity().getResources().getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }
}
