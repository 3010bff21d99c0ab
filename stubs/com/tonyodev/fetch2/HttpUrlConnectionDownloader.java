/*
 * Stand-in for com.tonyodev.fetch2.HttpUrlConnectionDownloader (Fetch2 download library; not
 * served by any registry reachable here): downloads over HttpURLConnection.
 */
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUrlConnectionDownloader implements Downloader {
    public final Downloader.FileDownloaderType fileDownloaderType;

    public HttpUrlConnectionDownloader(Downloader.FileDownloaderType fileDownloaderType) {
        this.fileDownloaderType = fileDownloaderType;
    }

    @Override
    public long download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long total = 0;
            try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                    total += read;
                }
            }
            return total;
        } finally {
            connection.disconnect();
        }
    }
}
