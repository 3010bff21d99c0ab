package app.home;

import java.util.Comparator;

import app.logging.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Takes the download list, keeps entries whose files still exist and removes the rest from memory
 * and from the stored list.
 */
public final class DownloadListCallback implements oi.m_2 {

    public final InstructorClickListener owner;

    @Override
    public final void a(Object obj) {
        InstructorClickListener fragment = owner;
        List<fi.b_2> list = (List<fi.b_2>) obj;
        Objects.requireNonNull(fragment);
        List<fi.b_2> items = new ArrayList<>(list);
        // Sorted by the H0 value so downloads are added to the adapter in ascending order.
        Collections.sort(items, Comparator.comparingLong(fi.b_2::H0));
        // Downloads whose file is gone are dropped from the list
        for (fi.b_2 item : items) {
            Logger.log(item.toString());
            // A missing file means the entry is stale, so it is dropped rather than shown.
            if (new File(item.getFile()).exists()) {
                fragment.adapter.addDownload(item);
            } else {
                fragment.downloads.remove(item.getId());
                fragment.downloadViewModel.deleteFileFromDownloadList(item.getUrl(), "VIDEO_DOWNLOAD_LIST");
            }
        }
    }

    public DownloadListCallback(InstructorClickListener owner) { this.owner = owner; }
}
