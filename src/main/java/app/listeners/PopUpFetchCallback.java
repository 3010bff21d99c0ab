/*
 * Retrofit callback for the pop-up list on the current affairs screen. A successful response
 * records the pop-up API version, copies each pop-up's fields into the activity's per-field
 * lookups under a shared running index, and schedules the pop-up display five seconds later. A 401
 * hands off to the activity's session timeout. Other error statuses and transport failures show
 * the server error toast.
 */
package app.listeners;

import android.app.Application;
import android.os.Handler;
import android.widget.Toast;

import app.helpers.ApiVersionHelper;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.dream_classes.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Iterator;
import timber.log.Timber;

public final class PopUpFetchCallback implements Callback<PopUpResponseModel> {
    public final CurrentAffairsActivity activity;
    public final ApiVersionHelper apiHandler;

    @Override
    public final void onResponse(Call<PopUpResponseModel> call, Response<PopUpResponseModel> response) {
        if (response.isSuccessful()) {
            // Saved before the body is read, so the version is recorded for any 2xx response.
            this.apiHandler.saveVersion("POPUP_API_VERSION");
            PopUpResponseModel popUpResponseModel = (PopUpResponseModel) response.body();
            this.activity.popUpList = popUpResponseModel.getPopUpModelArrayList();
            // popUpList is replaced, but the lookups are added to. popUpIndex is never reset here,
            // so a later fetch keys its entries after the earlier ones. Starting from 0 with three
            // pop-ups, keys 0, 1 and 2 are filled and popUpIndex ends at 3.
            Iterator it = this.activity.popUpList.iterator();
            while (it.hasNext()) {
                PopUpModel model = (PopUpModel) it.next();
                CurrentAffairsActivity currentAffairsActivity = this.activity;
                currentAffairsActivity.popUpTitles.put(currentAffairsActivity.popUpIndex, model.getTitle());
                currentAffairsActivity = this.activity;
                currentAffairsActivity.popUpImageLinks.put(currentAffairsActivity.popUpIndex, model.getImageLink());
                currentAffairsActivity = this.activity;
                currentAffairsActivity.popUpTypeFlags.put(currentAffairsActivity.popUpIndex, model.getTypeFlag());
                currentAffairsActivity = this.activity;
                currentAffairsActivity.popUpUrls.put(currentAffairsActivity.popUpIndex, model.getUrl());
                currentAffairsActivity = this.activity;
                currentAffairsActivity.popUpItemIds.put(currentAffairsActivity.popUpIndex, model.getItemId());
                currentAffairsActivity.popUpIndex++;
            }
            // new Handler() binds to the calling thread's Looper. PopUpShowRunnable gets this
            // callback and mode 8, and runs after 5000 ms.
            new Handler().postDelayed(new PopUpShowRunnable(this, 8), 5000);
            return;
        }
        // An unauthorized status on the unsuccessful path means the session has expired.
        if (401 == response.code()) {
            activity.onSessionTimeout();
            return;
        }
        // Any other failed status lands here, including 403 and 5xx codes.
        Application context = activity.getApplication();
        String message = context.getResources().getString(R.string.server_error);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(Call<PopUpResponseModel> call, Throwable th) {
        new StringBuilder("fetchPopUps Failure : ");
        Timber.d(new StringBuilder("fetchPopUps Failure : ").append(th.getMessage()).toString());
        CurrentAffairsActivity activity = this.activity;
        Application context = activity.getApplication();
        String message = activity.getApplication().getResources().getString(R.string.server_error);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public PopUpFetchCallback(CurrentAffairsActivity currentAffairsActivity, ApiVersionHelper apiHandler) {
        this.activity = currentAffairsActivity;
        this.apiHandler = apiHandler;
    }
}
