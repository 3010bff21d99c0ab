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
import com.tornevo.core.viewmodel.NewDownloadViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Downloaded PDF list; DownloadedFileCleaner fills it with the downloads whose file still exists.
 */
public class DownloadFragment extends BaseFragment {

    public final DownloadAdapter downloadAdapter = new DownloadAdapter();

    /** Ids of the downloads in the saved list. */
    public final Set<Integer> downloadIds = new HashSet<>();

    public NewDownloadViewModel downloadHelper;

    /** The same adapter, id set and view model under the names DownloadListCallback uses. */
    public final DownloadAdapter adapter = downloadAdapter;
    public final Set<Integer> downloads = downloadIds;
    public NewDownloadViewModel downloadViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(downloadAdapter);
        return list;
    }

    /** Lists the downloads of Appx's download helper; DownloadedFileCleaner drops the missing files. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        downloadHelper = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        downloadViewModel = downloadHelper;
        Appx.downloadHelper.getDownloads(new DownloadedFileCleaner(this));
    }

    /** Adapter of the downloads shown. */
    public static class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<Download> downloads = new ArrayList<>();

        /** Adds a download to the list. */
        public void addDownload(Download item) {
            downloads.add(item);
            notifyItemInserted(downloads.size() - 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        /** Each row shows the name of the downloaded file. */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(new File(downloads.get(position).getFile()).getName());
        }

        @Override
        public int getItemCount() {
            return downloads.size();
        }
    }
}
