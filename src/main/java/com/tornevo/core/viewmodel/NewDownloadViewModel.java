/*
 * Keeps records of downloaded files as JSON lists in the app's shared preferences, one list per
 * key given as av or typeP, plus a single latest PDF record and a single latest video record. Each
 * list operation reads the whole list through getNewDownloadModelList, changes it in memory, and
 * writes it all back with commit. Records are matched by download link, saved path or id, and
 * getNewDownloadModelByUrl also requires the saved file to still exist on disk.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import com.tornevo.core.model.NewDownloadModel;

import app.network.ApiClient;
import app.network.ApiService;

import app.logging.Logger;

import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class NewDownloadViewModel extends CustomViewModel {

    private static final String TAG = "NewDownloadViewModel";
    private ApiService api;
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    private LoginManager loginManager;
    /**
     * Overwritten by each read method; it only carries the Gson type token from one line of that
     * method to the next.
     */
    public Type type;

    public NewDownloadViewModel(@NonNull Application application) {
        super(application);
        api = ApiClient.getInstance().getApiService();
        sharedpreferences = AppHelper.getAppPreferences(getApplication());
        editor = sharedpreferences.edit();
        loginManager = new LoginManager(getApplication());
    }

    private boolean checkIfFileExists(NewDownloadModel model) {
        // A record whose saved path is null makes the File constructor throw NullPointerException.
        File f = new File(model.getSavedPath());
        return f.exists();
    }

    /**
     * Appends without a duplicate check, so adding the same record twice stores it twice;
     * isDownloadAlreadyPresent can test beforehand.
     */
    public void addToDownloadList(NewDownloadModel newDownloadModel,String av) {
        ArrayList<NewDownloadModel> downloadModels = getNewDownloadModelList(av);
        downloadModels.add(newDownloadModel);
        editor.putString(av, new Gson().toJson(downloadModels));
        editor.commit();
    }
    /**
     * Rebuilds the list without every record whose link equals downloadUrl, so all matches are
     * removed; files on disk are not touched.
     */
    public void deleteFileFromDownloadList(String downloadUrl, String av) {
        ArrayList<NewDownloadModel> downloadModels = getNewDownloadModelList(av);
        ArrayList<NewDownloadModel> newDownloadModels = new ArrayList<>();
        for (NewDownloadModel downloadModel:  downloadModels) {
            if(!downloadUrl.equals(downloadModel.getDownloadLink())) newDownloadModels.add(downloadModel);
        }
        editor.putString(av, new Gson().toJson(newDownloadModels));
        editor.commit();
    }
    /**
     * Returns the first record whose saved path equals path, or null when none matches.
     */
    public NewDownloadModel getDownloadModel(String path, String typeP) {
        ArrayList<NewDownloadModel> videoDownloadModels = getNewDownloadModelList(typeP);
        for (NewDownloadModel downloadModel : videoDownloadModels) {
            if (path.equals(downloadModel.getSavedPath())) {
                return downloadModel;
            }
        }
        return null;
    }

    public NewDownloadModel getLatestPdfDownloadModel() {
        type = new TypeToken<NewDownloadModel>() {}.getType();
        // Gson returns null for a null string, so this returns null until
        // setLatestPdfDownloadModel has stored a record.
        NewDownloadModel newDownloadModels = new Gson().fromJson(sharedpreferences.getString("LATEST_PDF_DOWNLOAD_MODEL", null), type);
        return newDownloadModels;
    }

    public NewDownloadModel getLatestVideoDownloadModel() {
        type = new TypeToken<NewDownloadModel>() {}.getType();
        NewDownloadModel newDownloadModels = new Gson().fromJson(sharedpreferences.getString("LATEST_VIDEO_DOWNLOAD_MODEL", null), type);
        return newDownloadModels;
    }

    /**
     * Records whose file no longer exists are skipped, so a stale record with a matching link
     * yields null.
     */
    public NewDownloadModel getNewDownloadModelByUrl(String url,String av) {
        ArrayList<NewDownloadModel> newDownloadModels = getNewDownloadModelList(av);
        for (NewDownloadModel newDownloadModel: newDownloadModels) {
            if (checkIfFileExists(newDownloadModel) && url.equals(newDownloadModel.getDownloadLink())) {
                return newDownloadModel;
            }
        }
        return null;
    }

    /**
     * Central reader for the other methods. A missing key gives a new empty list, and the decoded
     * list is a fresh copy, so changes reach storage only when written back.
     */
    public ArrayList<NewDownloadModel> getNewDownloadModelList(String av) {
        type = new TypeToken<ArrayList<NewDownloadModel>>() {}.getType();
        ArrayList<NewDownloadModel> newDownloadModels = new Gson().fromJson(sharedpreferences.getString(av, null), type);
        if (newDownloadModels == null) {
            return new ArrayList<>();
        }
        return newDownloadModels;
    }


    public boolean isDownloadAlreadyPresent(String id, String url, String av) {

        ArrayList<NewDownloadModel> newDownloadModels = getNewDownloadModelList(av);
        NewDownloadModel model = null;
        for (NewDownloadModel newDownloadModel: newDownloadModels) {
            // A match on either link or id is enough. Example: a request with id "7" and link "a"
            // matches a stored record with id "7" and link "b".
            if (checkWithURL(url, newDownloadModel.getDownloadLink()) || checkWithId(id, newDownloadModel.getId()))
            {
                model = newDownloadModel;
                break;
            }
        }
        return model != null;
    }

    public boolean isDownloadAlreadyPresentUsingURL(String url, String typeP) {

        ArrayList<NewDownloadModel> newDownloadModels = getNewDownloadModelList(typeP);
        NewDownloadModel model = null;
        for (NewDownloadModel downloadModel: newDownloadModels) {
            // Matches by link only; ids are ignored.
            if (url.equals(downloadModel.getDownloadLink())) {
                model = downloadModel;
                break;
            }
        }
        return model != null;
    }


    public void setEncryptFile(String url, String typeP) {
        ArrayList<NewDownloadModel> downloadModels = getNewDownloadModelList(typeP);
        ArrayList<NewDownloadModel> downloadModels1 = new ArrayList<>();
        for (NewDownloadModel downloadModel : downloadModels) {
            // Every record with this link is marked "1". Unmatched records are still copied over,
            // so none are dropped.
            if (url.equals(downloadModel.getDownloadLink())) {
                downloadModel.setEncryption("1");
                Logger.debug(downloadModel.toString());
            }
            downloadModels1.add(downloadModel);
        }
        editor.putString(typeP, new Gson().toJson(downloadModels1));
        editor.commit();
    }

    public void setEncryptionValue(String path, String typeP, String enc) {
        ArrayList<NewDownloadModel> videoDownloadModels = getNewDownloadModelList(typeP);
        ArrayList<NewDownloadModel> downloadModels = new ArrayList<>();
        for (NewDownloadModel videoDownloadModel: videoDownloadModels) {
            // Sets the caller's value on every record with this saved path, then writes the whole
            // list back.
            if (path.equals(videoDownloadModel.getSavedPath())) {
                Logger.debug("matched");
                videoDownloadModel.setEncryption(enc);
                Logger.debug(videoDownloadModel.toString());
            }
            downloadModels.add(videoDownloadModel);
        }
        editor.putString(typeP, new Gson().toJson(downloadModels));
        editor.commit();
    }

    public void setLatestPdfDownloadModel(NewDownloadModel downloadModel) {
        // Replaces the single stored latest PDF record; only one is kept.
        editor.putString("LATEST_PDF_DOWNLOAD_MODEL", new Gson().toJson(downloadModel));
        editor.commit();
    }

    public void setLatestVideoDownloadModel(NewDownloadModel downloadModel) {
        editor.putString("LATEST_VIDEO_DOWNLOAD_MODEL", new Gson().toJson(downloadModel));
        editor.commit();
    }

    private boolean checkWithId(String id1, String id2) {
        // A null id on either side never matches, so records without an id can match only by link.
        if (id1 == null || id2 == null) return false;
        else {
            return id1.equals(id2);
        }
    }

    private boolean checkWithURL(String url1, String url2) {
            // url1 must be non-null, or equals throws NullPointerException.
            return url1.equals(url2);
    }

}
