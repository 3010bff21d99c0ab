/*
 * Stand-in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer; not served by any
 * registry reachable here). It opens the given file, content Uri or stream, checks that it is a
 * PDF, counts its pages from the page objects in the file and reports the count (or the error)
 * to the listeners; pages are not drawn.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A view showing a PDF document. */
public class PDFView extends RelativeLayout {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private int pageCount;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(() -> new FileInputStream(file));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(() -> {
            if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
                return new FileInputStream(uri.getPath());
            }
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("Can't open " + uri);
            }
            return in;
        });
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(() -> stream);
    }

    /** Pages of the loaded document; 0 before a document is loaded. */
    public int getPageCount() {
        return pageCount;
    }

    /** Where the document bytes come from. */
    private interface Source {
        InputStream open() throws IOException;
    }

    /** Settings of one load: the document and its listeners. */
    public class Configurator {

        private final Source source;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(Source source) {
            this.source = source;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onErrorListener = listener;
            return this;
        }

        /** Opens the document and reports the page count, or the error, to the listeners. */
        public void load() {
            // Reads and counts the pages on the calling thread, so a listener runs before load()
            // returns. AndroidPdfViewer decodes in a background task and calls its listeners
            // afterwards.
            pageCount = 0;
            int pages;
            try (InputStream in = source.open()) {
                pages = countPages(in);
            } catch (IOException | RuntimeException e) {
                if (onErrorListener != null) {
                    onErrorListener.onError(e);
                }
                return;
            }
            pageCount = pages;
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pages);
            }
        }
    }

    /**
     * Counts the matches of "/Type /Page" in the raw bytes instead of parsing the document; the
     * lookahead keeps /Pages tree nodes from counting.
     */
    private static int countPages(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        String text = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("File is not a PDF document");
        }
        int pages = 0;
        Matcher m = PAGE.matcher(text);
        while (m.find()) {
            pages++;
        }
        if (pages == 0) {
            throw new IOException("PDF document has no pages");
        }
        return pages;
    }
}
