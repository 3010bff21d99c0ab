/*
 * Receives the list of stored downloads and rebuilds the download screen from it. Each download
 * whose file still exists on disk is handed to the fragment's adapter in order of creation time.
 * Any other download is removed by ID from the fragment's downloads collection and from the view
 * model's saved list under the VIDEO_DOWNLOAD_LIST key.
 */
package app.home;

import java.util.Comparator;
import java.util.function.Consumer;

import com.tonyodev.fetch2.Download;

import app.logging.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The raw Consumer leaves the argument unchecked; it must be a List of Download, or the cast in
 * accept throws ClassCastException.
 */
public final class DownloadListCallback implements Consumer {

    public final DownloadFragment owner;

    @Override
    public final void accept(Object obj) {
        DownloadFragment fragment = owner;
        List<Download> list = (List<Download>) obj;
        Objects.requireNonNull(fragment);
        // A copy is sorted, so the list passed in is left in its original order.
        List<Download> items = new ArrayList<>(list);
        // Sorted by creation time so downloads are added to the adapter in ascending order.
        Collections.sort(items, Comparator.comparingLong(Download::getCreated));
        // Downloads whose file is gone are dropped from the list
        for (Download item : items) {
            Logger.log(item.toString());
            // Existence is checked per file at the moment of the callback.
            if (new File(item.getFile()).exists()) {
                fragment.adapter.addDownload(item);
            } else {
                fragment.downloads.remove(item.getId());
                fragment.downloadViewModel.deleteFileFromDownloadList(item.getUrl(), "VIDEO_DOWNLOAD_LIST");
            }
        }
    }

    public DownloadListCallback(DownloadFragment owner) { this.owner = owner; }
}
