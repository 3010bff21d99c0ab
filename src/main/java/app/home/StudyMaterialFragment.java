/*
 * Lists study material PDFs in a pull-to-refresh list. onViewCreated finds the views, sets up the
 * view model and the list, then calls loadData. With a connection, loadData shows a please-wait
 * text and asks the view model for the material, passing the fragment as its MaterialListener.
 * Without one, it shows the no-internet text instead. onStudyListLoaded and showNoData stop the
 * refresh spinner and decide which of the list, the no-data text and the no-internet text is
 * visible. A UiCallback is set as the pull-to-refresh listener.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import app.adapter.StudyAdapter;
import d3.MaterialListener;
import app.dispatch.UiCallback;
import app.helpers.AppHelper;

public class StudyMaterialFragment extends BaseFragment implements MaterialListener {
    public static final int DEFAULT_VALUE = 0;

    public StudyMaterialViewModel studyViewModel;

    public TextView noInternetText;
    public TextView noDataText;
    public LinearLayout noItemLayout;
    public RecyclerView bookList;
    public SwipeRefreshLayout refreshLayout;
    public StudyAdapter studyAdapter;
    public List<StudyModel> studyList;

    /**
     * Checks network availability and either loads mock pdfs
     * or shows a "no internet" state.
     */
    public void loadData() {
        // Must run after onViewCreated has found the views, because it touches refreshLayout,
        // bookList and both texts, and it needs an attached context for both the network check and
        // the string lookups.
        if (AppHelper.isNetworkConnected(getContext())) {
            refreshLayout.setRefreshing(true);
            noDataText.setText(getContext().getResources().getString(R.string.please_wait_));
            bookList.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            // The list stays hidden while the request runs and appears only once a non-null list
            // is delivered.
            studyViewModel.getMockTestPdf("7", this);
        } else {
            refreshLayout.setRefreshing(false);
            noInternetText.setText(getContext().getResources().getString(R.string.no_internet_));
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.VISIBLE);
            bookList.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(
                R.layout.fragment_mock_test_pdf, container, false
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        bookList = view.findViewById(R.id.eBook_rcv);
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        bookList.setHasFixedSize(true);
        noInternetText = view.findViewById(R.id.ebookNoInternet);
        noDataText = view.findViewById(R.id.ebookNoData);

        studyViewModel = new ViewModelProvider(this)
                .get(StudyMaterialViewModel.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        bookList.setLayoutManager(layoutManager);

        refreshLayout = view.findViewById(R.id.ebookRefresh);

        noItemLayout = view.findViewById(R.id.no_item_layout);
        // Hidden at the start; onStudyListLoaded makes it visible when the delivered list is
        // empty.
        noItemLayout.setVisibility(View.GONE);

        loadData();
        refreshLayout.setOnRefreshListener(new UiCallback(this, 19));
    }

    /**
     * Called by ViewModel when the study list is ready.
     */
    @Override
    public void onStudyListLoaded(List<StudyModel> studyList) {
        refreshLayout.setRefreshing(false);
        // A null list is treated as no result and shows the no-data text. An empty non-null list
        // still installs an adapter and shows the list, and also makes the no-item layout visible.
        if (studyList != null) {
            this.studyList = studyList;
            // A new adapter is built for each result, so a refresh replaces the old rows rather
            // than adding to them.
            studyAdapter = new StudyAdapter(getActivity(), this.studyList, false);
            bookList.setAdapter(studyAdapter);
            studyAdapter.notifyDataSetChanged();
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            bookList.setVisibility(View.VISIBLE);
            if (this.studyList.isEmpty()) {
                noItemLayout.setVisibility(View.VISIBLE);
            }
        } else {
            noDataText.setText(getContext().getResources().getString(R.string.no_data_available));
            noDataText.setVisibility(View.VISIBLE);
            noInternetText.setVisibility(View.GONE);
            bookList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoData() {
        refreshLayout.setRefreshing(false);
        noDataText.setText(getContext().getResources().getString(R.string.no_data_available));
        noDataText.setVisibility(View.VISIBLE);
        noInternetText.setVisibility(View.GONE);
        bookList.setVisibility(View.GONE);
    }
}
