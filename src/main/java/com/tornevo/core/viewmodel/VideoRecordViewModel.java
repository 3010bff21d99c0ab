/*
 * Keeps the selected recording and a per-video resume-position map as Gson JSON in shared
 * preferences, and issues asynchronous Retrofit calls for HLS quality lists, MPD DRM links, watch
 * permission, view counts and watch posts. Network methods check connectivity first and report
 * through the listener they are given. The HLS path downloads a playlist, pairs each URL it finds
 * with a height from a RESOLUTION attribute, sorts the pairs, and maps non-zero heights onto the
 * HlsConstants ladder. It then pads the list by reusing the last URL and reverses it before
 * handing it over. The baseUrl read at construction decides which API receives view counts.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import app.home.HlsComparators;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.HlsConstants;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.MpdDrmLinksResponse;
import com.tornevo.core.model.PostWatchVideoResponse;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.VideoRestrictionResponseModel;

import app.helpers.AppHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import d3.CommonListener;
import listeners.VideoPermissionListener;
import listener.HlsLinksListener;
import listeners.DrmLinksListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

public class VideoRecordViewModel extends CustomViewModel {

    /**
     * Read once in the constructor, so a later change to SELECTED_STACK is not seen by this
     * instance; the empty default sends view counts to getApi().
     */
    private final String baseUrl;

    public VideoRecordViewModel(Application application) {
        super(application);
        baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
    }

    public void setSelectedRecordVideo(AllRecordModel model) {
        // The whole model is stored as one JSON string and committed synchronously, replacing any
        // earlier selection.
        getEditor().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(model));
        getEditor().commit();
    }

    public AllRecordModel getSelectedRecordVideo() {
        Type type = new TypeToken<AllRecordModel>() {
        }.getType();
        // If nothing was stored, getString yields null and Gson returns null for a null string, so
        // callers must handle a null model.
        return new Gson().fromJson(getSharedPreferences().getString("SELECTED_RECORD_VIDEO", null), type);
    }

    /**
     * This is a read-modify-write of the whole map: an existing entry for the same id is
     * overwritten and the full map is saved again.
     */
    public void setVideoResumeTime(String id, long time) {
        HashMap<String, Long> videoResumeTimeList = getVideoResumeTimeList();
        videoResumeTimeList.put(id, time);
        getEditor().putString("VIDEO_RESUME_TIME_LIST", new Gson().toJson(videoResumeTimeList));
        getEditor().commit();
    }

    public long findVideoResumeTime(String id) {
        HashMap<String, Long> videoResumeTimeList = getVideoResumeTimeList();
        Long resumeTime = videoResumeTimeList.get(id);
        // An id with no saved position resumes at 0, the start of the video.
        return resumeTime == null ? 0L : resumeTime;
    }

    public HashMap<String, Long> getVideoResumeTimeList() {
        Type type = new TypeToken<HashMap<String, Long>>() {
        }.getType();
        HashMap<String, Long> videoResumeList = new Gson().fromJson(getSharedPreferences().getString("VIDEO_RESUME_TIME_LIST", null), type);
        // A map that AppHelper.isMapEmpty treats as empty is replaced by a new HashMap, so
        // setVideoResumeTime can always put into the result.
        if (AppHelper.isMapEmpty(videoResumeList)) return new HashMap<>();
        return videoResumeList;
    }

    /**
     * ".m3u8" is appended to link here. When offline it returns without showing loading or calling
     * either listener.
     */
    public void getHlsLinks(String link, HlsLinksListener listener, CommonListener commonListener) {
        if (!AppHelper.isNetworkConnected(getApplication())) {
            return;
        }
        commonListener.showLoading();
        getHlsApi().getHlsPlaylist(link + ".m3u8").enqueue(new Callback<>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Loading is hidden before any outcome is reported, matching the showLoading call
                // made before the request.
                commonListener.hideLoading();

                if (!response.isSuccessful()) {
                    listener.onHlsLinks(null);
                    return;
                }

                try {
                    ArrayList<String> heightList = new ArrayList<>();

                    String res = response.body();
                    // Heights come from comma-separated segments: for a segment
                    // "RESOLUTION=640x360", splitting on "=" gives "640x360" and splitting that on
                    // "x" gives "360".
                    String[] lists = res.split(",");
                    for (String list : lists) {
                        if (list.contains("RESOLUTION")) {
                            heightList.add(list.split("=")[1].split("x")[1]);
                        }
                    }

                    ArrayList<String> resultSet = new ArrayList<>();
                    Pattern VALID_URL_REGEX = Pattern.compile("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)"
                            + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
                            + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
                            Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
                    Matcher matchUrl = VALID_URL_REGEX.matcher(res);
                    while (matchUrl.find()) {
                        String actualMatchedString = res.substring(matchUrl.start(1), matchUrl.end());
                        resultSet.add(actualMatchedString);
                    }

                    ArrayList<HlsQualityModel> hlsNewList = new ArrayList<>();

                    // URLs and heights are paired by index. If there is exactly one more URL than
                    // heights, the extra URL gets height 0; if there are two or more extra URLs,
                    // each unpaired URL is dropped.
                    for (int i = 0; i < resultSet.size(); i++) {
                        if (i < heightList.size()) {
                            hlsNewList.add(new HlsQualityModel(resultSet.get(i), Integer.parseInt(heightList.get(i))));
                        } else if (resultSet.size() - heightList.size() == 1) {
                            hlsNewList.add(new HlsQualityModel(resultSet.get(i), 0));
                        }
                    }

                    // The order comes from the HlsComparators.byResolution key, and the
                    // index-based steps below rely on it.
                    Collections.sort(hlsNewList, Comparator.comparing(HlsComparators.byResolution));
                    Logger.log("Original Resolution - %s", hlsNewList.toString());

                    // Each non-zero entry takes the ladder value at its own index j, so a list of
                    // 3 gets ladder entries 0 to 2; zero entries keep 0. A ladder shorter than the
                    // list throws and is caught below.
                    for (int j = 0; j < hlsNewList.size(); j++) {
                        if (hlsNewList.get(j).getRes() != 0) {
                            hlsNewList.get(j).setRes(HlsConstants.INSTANCE.getRESOLUTION_LIST().get(j));
                        }
                    }

                    boolean emptyResolutionExists = false;
                    for (HlsQualityModel obj : hlsNewList) {
                        if (obj.getRes() == 0) {
                            emptyResolutionExists = true;
                            break;
                        }
                    }

                    // A list holding a zero entry is padded to 6 (from 5 or 4), and one without is
                    // padded to 5 (from 4 or 3). The added entries reuse the last URL with heights
                    // 480 and/or 720. Other sizes are left as they are.
                    if (emptyResolutionExists) {
                        if (hlsNewList.size() == 5) {
                            hlsNewList.add(new HlsQualityModel(hlsNewList.get(4).getUrl(), 720));
                        } else if (hlsNewList.size() == 4) {
                            String url = hlsNewList.get(3).getUrl();
                            hlsNewList.add(new HlsQualityModel(url, 480));
                            hlsNewList.add(new HlsQualityModel(url, 720));
                        }
                    } else {
                        if (hlsNewList.size() == 4) {
                            hlsNewList.add(new HlsQualityModel(hlsNewList.get(3).getUrl(), 720));
                        } else if (hlsNewList.size() == 3) {
                            String url = hlsNewList.get(2).getUrl();
                            hlsNewList.add(new HlsQualityModel(url, 480));
                            hlsNewList.add(new HlsQualityModel(url, 720));
                        }
                    }

                    // Reversing puts the padded entries first; for example [a,b,c] padded to
                    // [a,b,c,c480,c720] becomes [c720,c480,c,b,a].
                    Collections.reverse(hlsNewList);
                    Logger.log("Custom Resolution - %s", hlsNewList.toString());
                    listener.onHlsLinks(hlsNewList);
                } catch (Exception e) {
                    listener.onHlsLinks(null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                commonListener.hideLoading();
                listener.onHlsLinks(null);
                Logger.logError(t);
            }
        });
    }

    public void getMpdDrmLinks(String videoId, DrmLinksListener listener) {
        // 1001 is the code these view models pass to handleError for no connectivity.
        if (!isOnline()) {
            handleError(listener, 1001);
            return;
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("videoid", videoId);
        // The folder_wise_course flag, "1" or "0" from the tiles preferences, is sent the same way
        // by every request in this class.
        param.put("folder_wise_course", AppHelper.isFolderCoursesEnabled(getTilesSharedPreferences()) ? "1" : "0");

        getApi().getMpdLinks(param).enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<MpdDrmLinksResponse> call, Response<MpdDrmLinksResponse> response) {
                // The listener is called only for a successful response below 300 with a non-empty
                // link list. Otherwise, and on failure, nothing is reported, so a caller must not
                // wait for a callback.
                if (!(response.isSuccessful() && response.code() < 300 && !AppHelper.isListEmpty(response.body().getLinks()))) {
                    return;
                }
                listener.onVideoLinksFetched(response.body().getLinks());
            }

            @Override
            public void onFailure(Call<MpdDrmLinksResponse> call, Throwable t) {
                Logger.log("onFailure : %s", t.getMessage());
            }
        });
    }

    public void getVideoPermission(String courseId, String videoId, int position, VideoPermissionListener listener) {
        // When offline nothing happens at all and the listener is not called.
        if (isOnline()) {
            getApi().getVideoRestriction(getLoginManager().getUserId(), courseId, videoId, String.valueOf(position), AppHelper.isFolderCoursesEnabled(getTilesSharedPreferences()) ? "1" : "0").enqueue(new Callback<>() {
                @Override
                public void onResponse(Call<VideoRestrictionResponseModel> call, Response<VideoRestrictionResponseModel> response) {
                    if (response.isSuccessful() && response.code() == 200) {
                        // Permission is granted only on exactly 200; the time left is passed when
                        // data is present and "" otherwise.
                        listener.handleVideoPermission(true, response.body().getData() != null ? response.body().getData().getTimeLeft() : "");
                    } else {
                        listener.handleVideoPermission(false, "");
                    }
                }

                @Override
                public void onFailure(Call<VideoRestrictionResponseModel> call, Throwable t) {
                    listener.handleVideoPermission(false, "");
                }
            });
        }
    }

    public void updateVideoViews(CommonListener commonListener, String videoId, int duration) {
        Logger.log("updateVideoViews : %s", videoId);
        if (!AppHelper.isNetworkConnected(getApplication())) {
            return;
        }

        // A non-empty stored stack routes the post to the study-pass API at that base URL;
        // otherwise the default API is used. The two callbacks are identical.
        if (!AppHelper.isNullOrEmpty(baseUrl)) {
            getStudyPassApi(baseUrl).postVideoViews(videoId, duration, AppHelper.isFolderCoursesEnabled(getTilesSharedPreferences()) ? "1" : "0").enqueue(new Callback<>() {
                @Override
                public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                    Logger.log("updateVideoViews : %s", response.code());

                    if (response.isSuccessful() && response.body() != null) {
                        Logger.log("updateVideoViews : %s", response.body().toString());
                        return;
                    }

                    // A non-success response or a missing body goes to handleErrorAuth with the
                    // HTTP code; transport failures are only logged.
                    handleErrorAuth(commonListener, response.code());
                }

                @Override
                public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                    Logger.log("updateVideoViews : %s", t.getMessage());
                }
            });
        } else {
            getApi().postVideoViews(videoId, duration, AppHelper.isFolderCoursesEnabled(getTilesSharedPreferences()) ? "1" : "0").enqueue(new Callback<>() {
                @Override
                public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                    Logger.log("updateVideoViews : %s", response.code());

                    if (response.isSuccessful() && response.body() != null) {
                        Logger.log("updateVideoViews : %s", response.body().toString());
                        return;
                    }

                    handleErrorAuth(commonListener, response.code());
                }

                @Override
                public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                    Logger.log("updateVideoViews : %s", t.getMessage());
                }
            });
        }
    }

    public boolean isUserBlocked() {
        Type type = new TypeToken<ConfigurationModel>() {
        }.getType();
        ConfigurationModel configurationModel = new Gson().fromJson(getSharedPreferences().getString("CONFIGURATION_MODEL", null), type);
        // A missing configuration counts as not blocked.
        if (null == configurationModel) return false;
        return configurationModel.getUserBlocked();
    }

    public void clearData() {
        // clear() removes every stored value, including the selected recording and the resume-time
        // map, and commit writes this synchronously.
        getEditor().clear();
        getEditor().commit();
    }

    public void postWatchVideo(String courseId, String videoId, int duration, VideoPermissionListener listener) {
        // The response and failure callbacks are empty, so the listener is used only for the
        // offline error.
        if (isOnline()) {
            getApi().postWatchVideo(getLoginManager().getUserId(), courseId, videoId, String.valueOf(duration), AppHelper.isFolderCoursesEnabled(getTilesSharedPreferences()) ? "1" : "0").enqueue(new Callback<>() {
                @Override
                public void onResponse(Call<PostWatchVideoResponse> call, Response<PostWatchVideoResponse> response) {
                }

                @Override
                public void onFailure(Call<PostWatchVideoResponse> call, Throwable t) {
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }
}
