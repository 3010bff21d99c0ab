/*
 * Lists the downloads of one Fetch request group, chosen by the "tab" argument, and shows each by
 * the name saved for it. onViewCreated asks Appx's shared download helper for the group's
 * downloads and hands them to a tab-specific callback. That callback feeds rows to downloadAdapter
 * and records ids in downloadIds; the second set of public names points at the same objects. Rows
 * are bound through the fragment's NewDownloadViewModel, so binding relies on onViewCreated having
 * run first.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tonyodev.fetch2.Download;
import com.tornevo.core.Appx;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.dream_classes.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The downloads of one tab of the downloads screen: "tab" 0 the videos (saved list
 * VIDEO_DOWNLOAD_LIST, filled by DownloadListCallback), 1 the PDFs (PDF_DOWNLOAD_LIST, filled by
 * DownloadedFileCleaner). The tab is the Fetch request group its downloads were enqueued in; each
 * callback shows the downloads whose file still exists and drops the others from the saved list.
 */
public class DownloadFragment extends BaseFragment {

    /**
     * Created with the fragment, so onCreateView and the download callbacks work on one instance.
     */
    public final DownloadAdapter downloadAdapter = new DownloadAdapter();

    /** Ids of the downloads in the saved list. */
    public final Set<Integer> downloadIds = new HashSet<>();

    public NewDownloadViewModel downloadHelper;

    /** The same adapter, id set and view model under the names DownloadListCallback uses. */
    public final DownloadAdapter adapter = downloadAdapter;
    /**
     * These are aliases, not copies: adding through either name changes the one set.
     * downloadViewModel is assigned the same view model as downloadHelper in onViewCreated.
     */
    public final Set<Integer> downloads = downloadIds;
    public NewDownloadViewModel downloadViewModel;

    public static DownloadFragment newInstance(int tab) {
        DownloadFragment fragment = new DownloadFragment();
        Bundle args = new Bundle();
        args.putInt("tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    private int tab() {
        // Missing arguments and a missing key both give 0, the video tab.
        return getArguments() != null ? getArguments().getInt("tab", 0) : 0;
    }

    /** The saved list of this tab's downloads. */
    private String listKey() {
        // Only tab 1 maps to the PDF list. Any other value, such as 2, reads the video list while
        // still querying its own group number.
        return tab() == 1 ? "PDF_DOWNLOAD_LIST" : "VIDEO_DOWNLOAD_LIST";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(downloadAdapter);
        return list;
    }

    /** Lists this tab's downloads of Appx's download helper. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        downloadHelper = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        downloadViewModel = downloadHelper;
        // tab() is also the Fetch group id. Tab 1 reads group 1 with DownloadedFileCleaner, and
        // every other tab uses DownloadListCallback.
        Appx.downloadHelper.getDownloadsInGroup(tab(), tab() == 1 ? new DownloadedFileCleaner(this) : new DownloadListCallback(this));
    }

    /** Adapter of the downloads shown. */
    public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<Download> downloads = new ArrayList<>();

        /** Adds a download to the list. */
        public void addDownload(Download item) {
            downloads.add(item);
            // The item is appended, so its position is the new last index: adding to two rows
            // gives size 3 and notifies position 2.
            notifyItemInserted(downloads.size() - 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false)) {
            };
        }

        /** Each row shows the title saved with the download, found by its file. */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String file = downloads.get(position).getFile();
            // The lookup is by file path within this tab's saved list, using the view model set in
            // onViewCreated. Without a saved model the row falls back to the file's last path
            // segment, so /d/x.pdf shows x.pdf.
            NewDownloadModel model = downloadHelper.getDownloadModel(file, listKey());
            ((TextView) holder.itemView.findViewById(R.id.download_title)).setText(model != null ? model.getName() : new File(file).getName());
        }

        @Override
        public int getItemCount() {
            return downloads.size();
        }
    }
}
