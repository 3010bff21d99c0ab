/*
 * Takes a list of Download records on behalf of a DownloadFragment and decides what the fragment
 * keeps. The untyped argument is cast to List and each element is used as a Download. Surviving
 * entries go into the fragment's adapter, and missing ones are taken out of the fragment's
 * downloadIds and out of the saved list stored under "PDF_DOWNLOAD_LIST" through its
 * downloadHelper.
 */
package app.home;

import com.tonyodev.fetch2.Download;
import java.util.function.Consumer;
import app.logging.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class DownloadedFileCleaner implements Consumer {
    public final DownloadFragment host;

    public DownloadedFileCleaner(DownloadFragment host) {
        this.host = host;
    }

    // Shows downloads whose file still exists and drops the others from the saved list
    @Override
    public final void accept(Object obj) {
        DownloadFragment host = this.host;
        List list = (List) obj;
        // Sorting a copy leaves the passed list in its original order; ascending creation time
        // means the adapter receives the oldest download first.
        ArrayList<Download> arrayList = new ArrayList<>(list);
        Collections.sort(arrayList, Comparator.comparingLong(Download::getCreated));
        Iterator<Download> it = arrayList.iterator();
        while (it.hasNext()) {
            Download downloadItem = it.next();
            Logger.log(downloadItem.toString());
            if (new File(downloadItem.getFile()).exists()) {
                host.downloadAdapter.addDownload(downloadItem);
            } else {
                host.downloadIds.remove(downloadItem.getId());
                host.downloadHelper.deleteFileFromDownloadList(downloadItem.getUrl(), "PDF_DOWNLOAD_LIST");
            }
        }
    }
}
