/*
 * Shows a paged list of lectures in a RecyclerView and opens the chosen lecture in a player
 * activity. Pages are fetched with Retrofit, starting at page 0. The adapter's dispatchListener
 * asks for the next page, and each successful non-empty response appends that page's items to the
 * adapter. Unsuccessful responses show a toast, and an HTTP 401 also logs the user out. The static
 * cachedLectures list holds only the latest non-empty page and is shared by every instance.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.LectureAdapter;
import app.adapter.LectureItemListener;
import app.network.ApiClient;
import app.ui.binding.ProgressRecyclerBinding;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.EPSpecialResponse;
import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.core.viewmodel.LeadsViewModel;
import com.tornevo.dream_classes.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment implements LectureItemListener{

    /**
     * Inflated in onCreateView. onViewCreated and both network callbacks use its recyclerView and
     * progressBar.
     */
    public ProgressRecyclerBinding binding;
    public List<ExamSpecialModel> lectures;
    List<EPSpecialResponse> epSpecialResponseList = new ArrayList<>();
    public int page;
    public FragmentActivity activity;
    public LectureAdapter adapter;
    public RelativeLayout noDataLayout;
    public static ArrayList cachedLectures = new ArrayList<>();
    public LeadsViewModel leadsViewModel;
    /**
     * Parsed from the total string of the last successful response.
     */
    public int total;

    public LiveFragment() {
        lectures = new ArrayList<>();
        page = 0;
        total = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        leadsViewModel = new ViewModelProvider(this).get(LeadsViewModel.class);
        noDataLayout = view.findViewById(R.id.no_data_layout);
        TextView noDataText = view.findViewById(R.id.no_data_text);
        adapter = new LectureAdapter(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        requireContext().getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();
        page = 0;
        // The first page is requested before the listeners below are set. Its items are appended
        // only when the response arrives.
        loadLectures(this.page);
        // The adapter calls this for more items; the next page is fetched.
        this.adapter.dispatchListener = () -> {
            // The counter moves forward before the call, so after a failed page the next request
            // asks for the page after it.
            page++;
            loadLectures(page);
        };
        adapter.lectureListener = this;
    }
    public void loadLectures(int page) {
        // The progress bar is shown for each request and hidden again in both onResponse and
        // onFailure.
        binding.progressBar.setVisibility(View.VISIBLE);
        Call<EPSpecialResponse> call = ApiClient.getInstance().getApi().getEpSpecial(String.valueOf(page));
        call.enqueue(new Callback<EPSpecialResponse>() {
            @Override
            public void onResponse(Call<EPSpecialResponse> call, Response<EPSpecialResponse> response) {
                binding.progressBar.setVisibility(View.GONE);
                // There are three outcomes: a body with status 200 appends items, a body with any
                // other status toasts its message, and a missing body toasts the HTTP message.
                if (response.body() != null) {
                    if (response.body().getStatus() == 200) {
                        total = Integer.parseInt(response.body().getTotal());

                        // Each page replaces lectures rather than adding to it.
                        lectures = response.body().getData();

                        if (lectures.size() > 0) {
                            // cachedLectures is reset to this page alone, while the adapter's
                            // items keep earlier pages. For example, two pages of 10 leave 20
                            // items in the adapter and 10 in the cache.
                            cachedLectures.clear();
                            cachedLectures.addAll(lectures);
                            if (cachedLectures.size() <= 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.GONE);
                            }

                            binding.recyclerView.getRecycledViewPool().clear();
                            adapter.items.addAll(cachedLectures);
                            adapter.notifyDataSetChanged();

                        }
                        // isLoading is reset on every status-200 response, even an empty page, so
                        // the adapter may ask for more; the other outcomes do not touch it.
                        adapter.isLoading = false;
                    } else {
                        if (getContext() != null)
                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }

                } else {
                    if (getContext() != null)
                        Toast.makeText(getContext(), response.message(), Toast.LENGTH_SHORT).show();
                }
                // The 401 check runs after the toasts, so a timed-out session can show the HTTP
                // message and then the timeout text before logout.
                if (HttpURLConnection.HTTP_UNAUTHORIZED == response.code()) {
                    Toast.makeText(activity, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    logout();
                }
            }
            @Override
            public void onFailure(Call<EPSpecialResponse> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                // The toast is shown only while attached, because the callback can arrive after
                // the fragment has left its activity.
                if(getActivity() != null)
                    Toast.makeText(requireContext(), getActivity().getResources().getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
                Timber.d(t, "onFailure: ");
            }
        });
    }
    @Override
    public void onItemClick(ExamSpecialModel lecture) {
        // A lead is recorded for the lecture before the player opens, and the lecture id must
        // parse as an int.
        leadsViewModel.insertLead(Integer.parseInt(lecture.getId()), 6, "Viewed");
        Intent intent = new Intent(requireActivity(), YoutubePlayerActivity.class);
        intent.putExtra("url", lecture.getLink());
        intent.putExtra("title", lecture.getTitle());
        // The two flags tell the player that this launch is not from a notification and is a
        // current-affairs item.
        intent.putExtra("is_notification", false);
        intent.putExtra("is_current_affair", true);
        startActivity(intent);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false);
        return binding.getRoot();
    }
}
