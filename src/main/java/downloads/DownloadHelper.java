/*
 * Fills only the blank fields of a download entry from its record, so an image link or key already
 * on the entry is kept. A null string and an empty string both count as blank.
 */
package downloads;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.NewDownloadModel;

/**
 * Completes a new download entry from the recorded class it downloads: the class's thumbnail when
 * the entry has no image, and the key its video is protected with when the entry has none.
 */
public final class DownloadHelper {

    private DownloadHelper() {
    }

    public static void saveRecordDownload(NewDownloadModel download, AllRecordModel record) {
        if (isEmpty(download.getImageLink())) {
            download.setImageLink(record.getThumbnail());
        }
        if (isEmpty(download.getKey())) {
            download.setKey(record.getVideoKey());
        }
    }

    /**
     * A string of spaces is not empty here, so such a value is kept.
     */
    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
