/*
 * Two buttons of the PDF viewer share this listener. Action type 0 opens the same URL, title and
 * save flag in the newer viewer activity, and any other value takes the download path. That path
 * first sets pendingDownload on the activity. When saveFlag is "3" it opens the built viewer URL
 * through a browser chooser; otherwise it shows a toast and hands off to the activity's
 * permission-checked download.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.NewPDFViewerActivity;
import com.tornevo.core.activity.PdfViewerActivity;

import java.io.IOException;
import java.util.Objects;

public final class PdfViewerClickListener implements View.OnClickListener {
    public final int actionType;
    public final PdfViewerActivity activity;

    public PdfViewerClickListener(PdfViewerActivity pdfViewerActivity, int i) {
        this.actionType = i;
        this.activity = pdfViewerActivity;
    }

    public final void onClick(View view) {
        int i = this.actionType;
        PdfViewerActivity pdfViewerActivity = this.activity;
        switch (i) {
            case 0:
                int i6 = PdfViewerActivity.DEFAULT_FLAG;
                Objects.requireNonNull(pdfViewerActivity);
                Intent intent = new Intent(pdfViewerActivity, NewPDFViewerActivity.class);
                intent.putExtra("url", pdfViewerActivity.url);
                intent.putExtra("title", pdfViewerActivity.title);
                intent.putExtra("save_flag", pdfViewerActivity.saveFlag);
                pdfViewerActivity.startActivity(intent);
                return;
            default:
                // pendingDownload is raised even when saveFlag "3" sends the user to a browser
                // instead of downloading.
                pdfViewerActivity.pendingDownload = true;
                try {
                    // never taken; lets the IOException handler below compile
                    if (false) {
                        throw (IOException) null;
                    }
                    // Comparing from the constant sends a null saveFlag to the download branch
                    // without throwing.
                    if ("3".equals(pdfViewerActivity.saveFlag)) {
                        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(pdfViewerActivity.buildViewerUrl()));
                        Intent createChooser = Intent.createChooser(intent2, "Choose Your Browser");
                        // The check is made on the plain VIEW intent; if no app can open the URL,
                        // nothing is started and no message is shown.
                        if (intent2.resolveActivity(pdfViewerActivity.getPackageManager()) != null) {
                            pdfViewerActivity.startActivity(createChooser);
                            return;
                        }
                        return;
                    }
                    Toast.makeText(pdfViewerActivity, "Downloading File", Toast.LENGTH_LONG).show();
                    pdfViewerActivity.checkPermissionAndDownload();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
