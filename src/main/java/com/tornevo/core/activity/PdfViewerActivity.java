/*
 * Shows a PDF that either comes from a remote url or is a local uri passed in the launching
 * Intent, and lets the user download, export or open it elsewhere. onCreate builds the view
 * binding and reads the Intent extras. With no uri it checks the network and starts PdfFetcher on
 * url; with a uri it may first run the decryptor on that file and then loads it into the PDFView.
 * Load and error results come back through listener objects built with this activity, and
 * showPdfFile loads a File into the same view. The key, decryptor, isEncrypted, uri and file
 * fields carry state from onCreate to onDestroy, which encrypts the file again; onStop finishes
 * the activity, so that teardown runs whenever the screen is left.
 */
package com.tornevo.core.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.dream_classes.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.dispatch.DispatchListener;
import app.dispatch.TaskDispatcher;
import app.dispatch.UiCallback;
import app.helpers.AppHelper;
import app.helpers.PdfDecryptor;
import app.helpers.PdfFetcher;
import app.helpers.StorageChecker;
import app.helpers.LoginManager;
import app.listeners.BaseActivity;
import app.listeners.ClickHandler;
import app.listeners.MultiCallbackListener;
import app.listeners.PdfDownloadCallback;
import app.listeners.PdfViewerClickListener;
import app.ui.binding.CourseWithSliderBinding;

import androidx.core.content.ContextCompat;
import app.activity.PermissionRequester;
import app.resources.ResourceLoader;
import app.logging.Logger;
import app.config.AppConfig;
import app.util.ViewFinder;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class PdfViewerActivity extends BaseActivity {

    /** Whether the viewer is turned to landscape by its orientation button. */
    public boolean isFullScreen;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Remote address from the "url" extra. It is fetched only when uri is null, appears in the
     * browser link, and is the DownloadManager source; the value "0" hides the download button.
     */
    public String url;
    /**
     * Taken from the Intent and used only as the title of the NewDownloadModel built after
     * permission is granted.
     */
    public String title;

    /**
     * Decides what a granted storage permission leads to: true retries checkPermissionAndDownload,
     * and false hands the PDF to DownloadsActivity instead.
     */
    public boolean pendingDownload = false;
    public CourseViewModel courseViewModel;
    /**
     * Value of the "save_flag" extra, passed unchanged into the browser URL and the download
     * model.
     */
    public String saveFlag;
    /**
     * Survives recreation through the "islandscape" key, which is written in onSaveInstanceState
     * and read back in onCreate.
     */
    public boolean isLandscape = false;
    /**
     * Replaced by an empty string in onCreate when absent. A non-empty key makes buildViewerUrl
     * report the PDF as encrypted and lets onDestroy encrypt the file field.
     */
    public String key;
    /**
     * Holds the result of decrypt in onCreate. When true, onDestroy calls encrypt on the uri path
     * and then clears the flag.
     */
    public boolean isEncrypted = false;
    /**
     * Assigned only in the local-uri branch of onCreate, and only when storage is not external.
     */
    public PdfDecryptor decryptor;
    /**
     * A local File that onDestroy encrypts with key when no uri decryption took place; while it is
     * null, onDestroy skips that step.
     */
    public File file;

    /**
     * Local PDF from the "uri" extra; when present, onCreate loads it and ignores url for loading.
     */
    public Uri uri;
    public NewDownloadViewModel downloadViewModel;

    /**
     * Loads a File into the binding's PDFView with an error listener and a load listener built
     * from the activity. It needs onCreate to have run, because binding is set there.
     */
    public static void showPdfFile(PdfViewerActivity activity, File file) {
        PDFView viewer = (PDFView) activity.binding.pdfView;
        PDFView.Configurator configurator = viewer.fromFile(file);
        configurator.onError(new DispatchListener(activity, 5));
        configurator.onLoad(new UiCallback(activity, 4));
        configurator.load();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((ExtendedFloatingActionButton) binding.orientationButton).setIcon(ResourceLoader.Loader.getDrawable(getResources(), R.drawable.youtube_normal_icon, getTheme()));
        } else {
            ((ExtendedFloatingActionButton) binding.orientationButton).setIcon(ResourceLoader.Loader.getDrawable(getResources(), R.drawable.youtube_fullscreen_icon, getTheme()));
        }
    }

    /**
     * Registered for ACTION_DOWNLOAD_COMPLETE in onCreate and unregistered in onDestroy. It hides
     * the download button whenever such a broadcast arrives.
     */
    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            binding.downloadButton.setVisibility(View.GONE);
        }
    };
    /**
     * Holds the inflated layout's views. It is assigned in onCreate only after every required view
     * has been found.
     */
    public CourseWithSliderBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays; either config
        // switch turns it on for this viewer.
        if (AppConfig.disableScreenshots || AppConfig.disablePdfScreenshots) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        
        // Each required view is looked up in turn, and missingId is set to its ID just before the
        // lookup. If any lookup returns null, control drops out of the nesting to the throw at the
        // end with that ID. Example: if pdf_view is absent, missingId was last set to
        // R.id.pdf_view, so the message names it.
        View view = getLayoutInflater().inflate(R.layout.pdf_view, null, false);
        int missingId = R.id.btn_download_pdf;
        ExtendedFloatingActionButton downloadButton = (ExtendedFloatingActionButton) ViewFinder.find(view, R.id.btn_download_pdf);
        if (downloadButton != null) {
            missingId = R.id.btn_export_pdf;
            ExtendedFloatingActionButton exportButton = (ExtendedFloatingActionButton) ViewFinder.find(view, R.id.btn_export_pdf);
            if (exportButton != null) {
                missingId = R.id.btn_portrait_pdf;
                ExtendedFloatingActionButton portraitButton = (ExtendedFloatingActionButton) ViewFinder.find(view, R.id.btn_portrait_pdf);
                if (portraitButton != null) {
                    missingId = R.id.error_layout;
                    LinearLayout errorLayout = (LinearLayout) ViewFinder.find(view, R.id.error_layout);
                    if (errorLayout != null) {
                        missingId = R.id.iv_error;
                        ImageView errorImage = (ImageView) ViewFinder.find(view, R.id.iv_error);
                        if (errorImage != null) {
                            missingId = R.id.open_in_web;
                            TextView openInWebText = (TextView) ViewFinder.find(view, R.id.open_in_web);
                            if (openInWebText != null) {
                                missingId = R.id.open_pdf;
                                TextView openPdfText = (TextView) ViewFinder.find(view, R.id.open_pdf);
                                if (openPdfText != null) {
                                    missingId = R.id.pdf_view;
                                    PDFView pdfView = (PDFView) ViewFinder.find(view, R.id.pdf_view);
                                    if (pdfView != null) {
                                        missingId = R.id.progressBar;
                                        ProgressBar progressBar = (ProgressBar) ViewFinder.find(view, R.id.progressBar);
                                        if (progressBar != null) {
                                            binding = new CourseWithSliderBinding((RelativeLayout) view, downloadButton, exportButton,
                                                    portraitButton, errorLayout, errorImage, openInWebText, openPdfText, pdfView, progressBar);
                                            setContentView(binding.getRoot());

                                            // Restores the flag saved by onSaveInstanceState. On a
                                            // first launch the bundle is null and the field keeps
                                            // false.
                                            if(savedInstanceState != null) {
                                                isLandscape = savedInstanceState.getBoolean("islandscape");
                                            }

                                            // Replaces the thread policy with one that permits
                                            // every operation, so StrictMode does not flag disk or
                                            // network access made on this thread.
                                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                            StrictMode.setThreadPolicy(policy);

                                            // Must stay paired with the unregisterReceiver call in
                                            // onDestroy.
                                            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                                            // Both view models are scoped to this activity.
                                            // onRequestPermissionsResult reads the selected course
                                            // from courseViewModel and passes the new download
                                            // through downloadViewModel.
                                            downloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
                                            courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);

                                            url = getIntent().getStringExtra("url");
                                            uri = getIntent().getParcelableExtra("uri");
                                            title = getIntent().getStringExtra("title");
                                            saveFlag = getIntent().getStringExtra("save_flag");
                                            key = getIntent().getStringExtra("key");
                                            // Whenever the helper reports the key null or empty,
                                            // it is stored as an empty string.
                                            key = AppHelper.isNullOrEmpty(key) ? "" : key;

                                            // The key itself is never logged; a non-empty key
                                            // appears as three asterisks.
                                            Logger.log("Url - %s | Uri - %s | Title - %s | saveFlag - %s | Key - %s", url, uri, title, saveFlag,
                                                    AppHelper.isNullOrEmpty(key) ? "" : "***");

                                            // Starts in the loading state, with the progress bar
                                            // visible and the error views hidden until one of the
                                            // load paths below changes them.
                                            binding.progressBar.setVisibility(View.VISIBLE);
                                            binding.errorView.setVisibility(View.GONE);
                                            binding.errorLayout.setVisibility(View.GONE);

                                            binding.openPdfText.setOnClickListener(new PdfViewerClickListener(this, 0));

                                            // Lets the user pick a browser to open the link built
                                            // by buildViewerUrl.
                                            binding.openInWebText.setOnClickListener(v -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(buildViewerUrl())), "Choose Your Browser")));

                                            // A uri means a local file and is loaded directly.
                                            // Otherwise url must be non-empty and the network
                                            // available before fetching starts.
                                            if(uri == null) {
                                                if (!AppHelper.isNullOrEmpty(url)) {
                                                    // Offline: the download button and progress bar are
                                                    // hidden, the error view is shown, and a snackbar
                                                    // explains why.
                                                    if(!AppHelper.isNetworkAvailable(this)) {
                                                        binding.downloadButton.setVisibility(View.GONE);
                                                        binding.progressBar.setVisibility(View.GONE);
                                                        binding.errorView.setVisibility(View.VISIBLE);
                                                        Snackbar.make(binding.getRoot(), getResources().getString(R.string.no_internet_connection), Snackbar.LENGTH_LONG).show();
                                                    } else {
                                                        // A Handler built with no arguments is bound to the
                                                        // looper of the current thread, here the main
                                                        // thread, and PdfDownloadCallback is given this
                                                        // activity.
                                                        new PdfFetcher(this, new Handler(), new PdfDownloadCallback(this)).fetch(url);
                                                    }
                                                } else {
                                                    // With neither url nor uri, the screen shows the
                                                    // same error state as when offline, but with its own
                                                    // message.
                                                    binding.downloadButton.setVisibility(View.GONE);
                                                    binding.progressBar.setVisibility(View.GONE);
                                                    binding.errorView.setVisibility(View.VISIBLE);
                                                    Snackbar.make(binding.getRoot(), "URL Not found", Snackbar.LENGTH_LONG).show();
                                                }
                                            } else {
                                                // Decryption runs only for internal storage. decrypt
                                                // gets the uri's path and the key, and its boolean
                                                // result decides whether onDestroy encrypts that
                                                // path again.
                                                if(!settings.isExternalStorage()) {
                                                    decryptor = PdfDecryptor.getInstance();
                                                    isEncrypted = decryptor.decrypt(uri.getPath(), key);
                                                }

                                                Uri finaluri = uri;

                                                PDFView viewer = (PDFView) binding.pdfView;
                                                // Loads straight from the uri. The load listener
                                                // receives this activity, and the error listener
                                                // receives both the activity and the uri.
                                                PDFView.Configurator configurator = viewer.fromUri(finaluri);
                                                configurator.onLoad(new TaskDispatcher(this, 4));
                                                configurator.onError(new MultiCallbackListener(this, finaluri, 2));
                                                configurator.load();
                                            }

                                            // A url of "0" makes the download button INVISIBLE,
                                            // which keeps its space in the layout, unlike GONE.
                                            if(url != null && url.equalsIgnoreCase("0")) {
                                                binding.downloadButton.setVisibility(View.INVISIBLE);
                                            }

                                            // The orientation and export buttons delegate to
                                            // listener classes built with this activity, while the
                                            // download button goes through the permission check
                                            // first.
                                            binding.orientationButton.setOnClickListener(new ClickHandler(this, 13));

                                            binding.downloadButton.setOnClickListener(v -> checkPermissionAndDownload());
        
                                            binding.exportButton.setOnClickListener(new PdfViewerClickListener(this, 1));

                                            // StorageChecker can end the activity right after
                                            // setup. The return keeps a fully built screen from
                                            // reaching the throw below.
                                            if (StorageChecker.shouldClose(this)) finish();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the browser link from url, saveFlag, an is_encrypted value, a Base64 encryption_key
     * and the Base64 phone number. is_encrypted is "1" when key is non-empty and "0" otherwise;
     * for example, a key of "abc" gives is_encrypted=1.
     */
    public final String buildViewerUrl() {
        StringBuilder url = new StringBuilder("https://pdf-viewer.example/pdfjs/web/viewer.html?");
        
        url.append("file=").append(this.url);
        url.append("&save_flag=").append(saveFlag);
        
        url.append("&is_encrypted=");
        url.append(AppHelper.isNullOrEmpty(key) ? "0" : "1");
        url.append("&encryption_key=");

        String a = "";

        // This reads the field key. After the local variable of the same name is declared below,
        // key in this method means the encoded string.
        if(!AppHelper.isNullOrEmpty(key)) {
            a = "<ENCRYPTION_KEY_PREFIX>" + key;
        }

        byte[] data = new byte[0];
        // If the encoding call ever threw, data would stay the empty array set above.
        try {
            data = a.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Base64.DEFAULT ends its output with a newline, which trim removes before the value is
        // appended.
        String key = Base64.encodeToString(data, Base64.DEFAULT);

        url.append(key.trim());

        byte[] phone = new byte[0];
        try {
            // The logged-in user's phone number from LoginManager, turned into UTF-8 bytes and
            // then Base64-encoded for the phone parameter.
            phone = LoginManager.getInstance().getPhone().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        url.append("&phone=");
        url.append(Base64.encodeToString(phone, Base64.DEFAULT));

        return url.toString();
    }

    @Override 
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the receiver registered in onCreate before the encryption work.
        unregisterReceiver(downloadReceiver);

        // Local-uri case: this runs only if decrypt succeeded in onCreate. The flag is cleared,
        // and encrypt is called on the same path that was decrypted.
        if(uri != null && isEncrypted) {
            isEncrypted = false;
            boolean decodingSuccess = decryptor.encrypt(uri.getPath());
            Logger.log("Encryption = %s", decodingSuccess);
        } else if (!AppHelper.isNullOrEmpty(key)) {
            if(file == null) return;
            isEncrypted = false;
            boolean encodingSuccess;
            try {
                encodingSuccess = decryptor.encryptFile(file, AppHelper.isNullOrEmpty(key) ? "<DEFAULT_ENCRYPTION_KEY>" : key);
            } catch (Exception e) {
                e.printStackTrace();
                encodingSuccess = false;
            }
            Logger.log("Encryption = %s", encodingSuccess);
        }
    }

    // The viewer is closed as soon as it goes to the background.
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Because every stop calls finish, leaving the screen always ends the activity, which
        // leads on to onDestroy and its encryption step.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Handles only request code 10011 from checkPermissionAndDownload. It checks just the
        // first result, the write permission, against 0, which is
        // PackageManager.PERMISSION_GRANTED.
        if (i == 10011) {
            if (iArr.length > 0 && iArr[0] == 0) {
                if (pendingDownload) {
                    checkPermissionAndDownload();
                } else {
                    // With no pending download, a NewDownloadModel is built for this url and
                    // title, using a new file path from AppHelper and the selected course's expiry
                    // date and id. The model is stored in the view model, and DownloadsActivity
                    // opens on tab 1 while this activity finishes.
                    CourseModel selectedCourseModel = courseViewModel.getSelectedCourseModel();

                    NewDownloadModel downloadModel = new NewDownloadModel("0", title, "", url, AppHelper.newPdfFilePath(settings.isExternalStorage(), this), "pdf", "0", saveFlag, selectedCourseModel.getExpiryDate(), selectedCourseModel.getId(), "-1");

                    downloadViewModel.setLatestPdfDownloadModel(downloadModel);
                    Intent intent = new Intent(PdfViewerActivity.this, DownloadsActivity.class);
                    intent.putExtra("tab", 1);
                    finish();
                    startActivity(intent);
                }
            } else {
                // When permission is refused or the result array is empty, the user only sees a
                // toast.
                Toast.makeText(this, getResources().getString(R.string.allow_permission_to_continue), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one onCreate reads.
        outState.putBoolean("islandscape", isLandscape);
    }

    /**
     * Hands url to the system DownloadManager and saves into the public Downloads folder under a
     * name made from the current time in whole seconds. Example: 1234567 ms gives "1234.pdf".
     */
    public final void downloadFile() {
        Toast.makeText(this.getApplication(), this.getApplication().getResources().getString(R.string.downloading_file), Toast.LENGTH_SHORT).show();

        Uri fileUri = Uri.parse(url);
        String fileName = Long.toString(System.currentTimeMillis() / 1000L) + ".pdf";

        Logger.log("Url : %s", url);
        Logger.log("File Name : %s", fileName);

        DownloadManager dm = (DownloadManager) this.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Request req = new DownloadManager.Request(fileUri);
        // Downloads are allowed over Wi-Fi and mobile data, and the notification stays visible
        // after completion.
        req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        req.setTitle(fileName);
        req.setDescription(fileName);
        req.allowScanningByMediaScanner();
        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        req.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        req.setMimeType("*/*");

        try {
            // Creates the app-specific Downloads folder if it is missing, then enqueues. Any
            // exception from either step shows an error toast instead of crashing.
            File appFolder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (appFolder != null && !appFolder.isDirectory()) appFolder.mkdir();
            dm.enqueue(req);
        } catch (Exception e) {
            Toast.makeText(this, R.string.error_downloading, Toast.LENGTH_SHORT).show();
        }
    }

    public final void checkPermissionAndDownload() {
        // On Android 13 (TIRAMISU) and later, no storage permission is requested and the download
        // starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            downloadFile();
        } else {
            // Below that version, both storage permissions must already be granted (0 is
            // PERMISSION_GRANTED), and a failure inside downloadFile is shown as a toast.
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                try {
                    downloadFile();
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, R.string.could_not_download, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (!PermissionRequester.shouldShowRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE") && !PermissionRequester.shouldShowRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                // When the helper reports no rationale due for either permission, both are
                // requested together under code 10011, and onRequestPermissionsResult answers the
                // request.
                String[] strArr = new String[2];
                strArr[0] = "android.permission.WRITE_EXTERNAL_STORAGE";
                strArr[1] = "android.permission.READ_EXTERNAL_STORAGE";
                PermissionRequester.requestPermissions(this, strArr, 10011);
                return;
            } else {
                // Otherwise nothing is requested, and the user is only told by a toast.
                Toast.makeText(this, getResources().getString(R.string.storage_permission), Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

}
