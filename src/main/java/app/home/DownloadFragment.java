package app.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tonyodev.fetch2.Download;
import com.tornevo.core.viewmodel.NewDownloadViewModel;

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
    public final Set<String> downloadIds = new HashSet<>();

    public NewDownloadViewModel downloadHelper;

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
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return downloads.size();
        }
    }
}
