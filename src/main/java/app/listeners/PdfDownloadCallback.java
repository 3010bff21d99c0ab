/*
 * Download callback for the PDF viewer. On success it stores the file on the activity; if the
 * activity holds a key it decrypts the file and records in isEncrypted whether that worked, then
 * asks the activity to show the file. On failure it only shows a short error toast, and the start
 * event does nothing.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.dream_classes.R;

import java.io.File;
import java.util.Objects;

import app.download.DownloadListener;
import app.helpers.AppHelper;
import app.helpers.PdfDecryptor;
import timber.log.Timber;

public final class PdfDownloadCallback implements DownloadListener {
    public final PdfViewerActivity activity;

    public PdfDownloadCallback(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }

    @Override
    public final void onDownloadStarted() {
    }

    @Override
    public final void onFailure(Exception exc) {
        Toast.makeText(this.activity, R.string.error_loading_pdf, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFileDownloaded(String str, File file) {
        Timber.d(file.getPath());
        this.activity.file = file;
        // With no key the file is shown as downloaded and isEncrypted is left as it was.
        if (AppHelper.isNullOrEmpty(this.activity.key)) {
            PdfViewerActivity pdfViewerActivity = this.activity;
            PdfViewerActivity.showPdfFile(pdfViewerActivity, pdfViewerActivity.file);
            return;
        }
        this.activity.decryptor = PdfDecryptor.getInstance();
        PdfViewerActivity pdfViewerActivity2 = this.activity;
        boolean z = false;
        PdfDecryptor decryptor = pdfViewerActivity2.decryptor;
        File file2 = pdfViewerActivity2.file;
        String str2 = pdfViewerActivity2.key;
        Objects.requireNonNull(decryptor);
        // Any decryption exception is logged and swallowed, so the file is still shown afterwards,
        // with isEncrypted false.
        try {
            // fall back to the default key when none is set
            if (AppHelper.isNullOrEmpty(str2)) {
                str2 = "PDF_KEY_PLACEHOLDER";
            }
            decryptor.decrypt(file2, !AppHelper.isNullOrEmpty(str2) ? str2 : "PDF_KEY_PLACEHOLDER");
            z = true;
        } catch (Exception e) {
            Timber.d(e.getMessage());
            e.printStackTrace();
        }
        // isEncrypted is true only when decrypt returned without throwing.
        pdfViewerActivity2.isEncrypted = z;
        PdfViewerActivity pdfViewerActivity3 = this.activity;
        PdfViewerActivity.showPdfFile(pdfViewerActivity3, pdfViewerActivity3.file);
    }
}
