/*
 * Handles instant doubts: uploading an image to Amplify Storage, looking up questions similar to
 * an image URL, loading the answer to a question and reporting video watch times, all through an
 * InstantDoubtsAnswerView. The network methods share one pattern. Offline, they call handleError
 * with 1001 and send nothing; online, they enqueue a call on the doubt API, and a transport
 * failure goes to handleError with 500. Both lookup methods wrap their request in showProgress and
 * hideProgress, and hideProgress runs before any result is delivered.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;
import com.tornevo.core.model.InstantDoubtsAnswerResponse;
import com.tornevo.core.model.InstantDoubtsRequestBody;
import com.tornevo.core.model.InstantDoubtsResponse;
import com.tornevo.core.model.InstantDoubtsUpdateViewResponseModel;

import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import listeners.InstantDoubtsAnswerView;

import timber.log.Timber;

import app.util.LayoutInflaterUtils;

public final class InstantDoubtsViewModel extends CustomViewModel {

    public InstantDoubtsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Public forwarders used by uploadImage's lambdas; each only calls the matching private
     * method.
     */
    public static void reportUploadSuccess(InstantDoubtsAnswerView listener, StorageUploadInputStreamResult result) {
        showUploadSuccess(listener, result);
    }

    public static void reportUploadFailure(InstantDoubtsAnswerView listener, StorageException e) {
        showUploadFailure(listener, e);
    }

    private static void showUploadSuccess(final InstantDoubtsAnswerView listener, final StorageUploadInputStreamResult result) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(result, "result");
        listener.hideProgress();
        // On success the listener gets true, the text "Success" and the URL, which is the builder
        // from logAndStartBuilder, given the public prefix, with the uploaded key appended.
        listener.showUploadResult(true, "Success", LayoutInflaterUtils.logAndStartBuilder("Successfully uploaded: https://storage.example/public/"+result.getKey(), new Object[0],"https://storage.example/public/").append(result.getKey()).toString());
    }

    private static void showUploadFailure(final InstantDoubtsAnswerView listener, final StorageException storageFailure) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(storageFailure, "storageFailure");
        listener.hideProgress();
        // On failure the URL is null and the text is the exception message. String.valueOf turns a
        // null message into the text "null" rather than passing null.
        listener.showUploadResult(false, String.valueOf(storageFailure.getMessage()), null);

        Timber.d("Upload failed -- %s", String.valueOf(storageFailure.getCause()));
        Timber.d("Upload failed -- %s", storageFailure.getMessage());
        Timber.d("Upload failed -- %s", storageFailure.getRecoverySuggestion());
    }

    /**
     * Loads the answer for questionId under parentId. onAnswerLoaded receives the response data on
     * a 2xx code and null otherwise.
     */
    public final void getAnswerByQuestionId(final InstantDoubtsAnswerView listener, String parentId, String questionId) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        if(isOnline()) {
            listener.showProgress();
            getDoubtNutApi().getDoubtAnswer(parentId, questionId).enqueue(new Callback<InstantDoubtsAnswerResponse>() {
                @Override
                public void onFailure(@NonNull Call<InstantDoubtsAnswerResponse> call, @NonNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    listener.hideProgress();
                    // onAnswerLoaded(null) is how the listener learns there is no answer, both here
                    // and for non-success responses.
                    listener.onAnswerLoaded(null);
                    // A transport failure is reported as code 500, the same code the other methods
                    // here use.
                    handleError(listener, 500);
                }

                @Override
                public void onResponse(@NonNull Call<InstantDoubtsAnswerResponse> call, @NonNull Response<InstantDoubtsAnswerResponse> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    listener.hideProgress();
                    // The body is read only for a 2xx code. Any other status gets the same null as
                    // a failure but, unlike onFailure, no handleError call.
                    if (response.isSuccessful() && response.code() < 300) {
                        InstantDoubtsAnswerView instantDoubtsAnswerView = listener;
                        InstantDoubtsAnswerResponse instantDoubtsAnswerResponse = (InstantDoubtsAnswerResponse) response.body();
                        instantDoubtsAnswerView.onAnswerLoaded(instantDoubtsAnswerResponse.getData());
                    } else {
                        listener.onAnswerLoaded(null);
                    }
                }
            });
        } else {
            // Offline, neither showProgress nor onAnswerLoaded is called; only handleError runs.
            handleError(listener, 1001);
        }
    }

    /**
     * Sends only the image URL from body to the similar-questions endpoint and passes the returned
     * data to onDoubtsDataLoaded.
     */
    public final void getSimilarQuestions(final InstantDoubtsAnswerView listener, InstantDoubtsRequestBody body) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(body, "body");
        if(isOnline()) {
            listener.showProgress();
            getDoubtNutApi().getSimilarQuestions(body.getImageUrl()).enqueue(new Callback<InstantDoubtsResponse>() {
                @Override
                public void onFailure(@NonNull Call<InstantDoubtsResponse> call, @NonNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    listener.hideProgress();
                    handleError(listener, 500);
                }

                @Override
                public void onResponse(@NonNull Call<InstantDoubtsResponse> call, @NonNull Response<InstantDoubtsResponse> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    listener.hideProgress();
                    if(response.isSuccessful() && response.code() < 300) {
                        InstantDoubtsAnswerView instantDoubtsAnswerView = listener;
                        InstantDoubtsResponse instantDoubtsResponse = (InstantDoubtsResponse) response.body();
                        instantDoubtsAnswerView.onDoubtsDataLoaded(
                                instantDoubtsResponse.getData());
                    } else {
                        // Among non-2xx codes only 502 is surfaced, as a short toast. Any other
                        // code just hides the progress, and the listener gets no data callback.
                        if (response.code() == 502) {
                            Toast.makeText(getApplication(), "Internet Error", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Reports engage and video times for viewId as a one-way update: no progress is shown and a
     * successful response is not read.
     */
    public final void updateVideoView(final InstantDoubtsAnswerView listener, String viewId, String engageTime, String videoTime) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(engageTime, "engageTime");
        Intrinsics.checkNotNullParameter(videoTime, "videoTime");
        if(isOnline()) {
            getDoubtNutApi().updateView(viewId, engageTime, videoTime).enqueue(new Callback<InstantDoubtsUpdateViewResponseModel>() {
                @Override
                public void onFailure(@NonNull Call<InstantDoubtsUpdateViewResponseModel> call, @NonNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    // A failure only goes to handleError with 500; there is no progress to hide.
                    handleError(listener, 500);
                }

                @Override
                public void onResponse(@NonNull Call<InstantDoubtsUpdateViewResponseModel> call, @NonNull Response<InstantDoubtsUpdateViewResponseModel> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    public final void uploadImage(InstantDoubtsAnswerView listener, InputStream inputStream, String extension) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        Intrinsics.checkNotNullParameter(extension, "extension");
        listener.showProgress();
        // Same key scheme as ImageHelperViewModel.uploadImage: fixed folder, current milliseconds,
        // then extension as given, including its dot.
        final String imgKey = "academy_official/" + System.currentTimeMillis() + extension;
        // The upload completes asynchronously. Success and failure both go through the static
        // forwarders, which hide the progress shown above before reporting the result.
        Amplify.Storage.uploadInputStream(imgKey, inputStream,result -> reportUploadSuccess(listener, result),storageFailure -> reportUploadFailure(listener, storageFailure));
    }
}
