package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import com.tornevo.core.model.CurrentAffairBytesModel;
import com.tornevo.core.model.CurrentAffairBytesResponseModel;
import com.tornevo.core.model.NewBlogsResponseModel;
import com.tornevo.dream_classes.R;

import fragments.BytesListFragment;

import listeners.CurrentAffairBytesListener;
import listeners.NewBlogsListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import kl.b_2;
import kl.d_2;
import kl.x_2;

import ue.j_2;

import utils.LayoutInflaterUtils;

public class CurrentAffairsViewModel extends CustomViewModel {
    public Type type;

    public CurrentAffairsViewModel(Application application) {
        super(application);
    }

    /**
     * The "en" key is set to "en" right before it is read, so the request always sends "en" as the
     * language. commit writes it at once, so the read below sees it.
     */
    public void currentAffairBytes(final CurrentAffairBytesListener currentAffairBytesListener, int start) {
        getEditor().putString("en", "en");
        getEditor().commit();
        ol.a_2.b("start : " + start + " " + getSharedPreferences().getString("en", ""));
        getApi().getCurrentAffairBytes(start, getSharedPreferences().getString("en", "")).I(new d_2<CurrentAffairBytesResponseModel>() {
            public void onResponse(b_2<CurrentAffairBytesResponseModel> call, x_2<CurrentAffairBytesResponseModel> response) {
                ol.a_2.b("currentAffairBytes onResponse %s", Integer.valueOf(response.a.z));
                if (response.a()) {
                    ol.a_2.b("Body : %s", response.b.toString());
                    // The list is cached as JSON under BYTES_LIST so getByteList can show it while
                    // offline.
                    CurrentAffairsViewModel.this.getEditor().putString("BYTES_LIST", new j_2().g(response.b.getCurrentAffairBytesModelArrayList()));
                    CurrentAffairsViewModel.this.getEditor().commit();
                    ArrayList<CurrentAffairBytesModel> currentAffairBytesModelArrayList = response.b.getCurrentAffairBytesModelArrayList();
                    ((BytesListFragment) currentAffairBytesListener).showBytes(currentAffairBytesModelArrayList);
                    return;
                }
                // Error replies go to handleErrorAuth, not handleError as in the other calls.
                CurrentAffairsViewModel.this.handleErrorAuth(currentAffairBytesListener, response.a.z);
            }

            // On failure the user sees only a toast, and the listener gets no callback.
            public void onFailure(b_2<CurrentAffairBytesResponseModel> call, Throwable t) {
                ol.a_2.b(LayoutInflaterUtils.formatError(t, new StringBuilder("currentAffairBytes onFailure ")));
                Toast.makeText(CurrentAffairsViewModel.this.getApplication(), CurrentAffairsViewModel.this.getApplication().getResources().getString(R.string.no_bytes_found), 0).show();
            }
        });
    }

    public void getByteList(CurrentAffairBytesListener currentAffairBytesListener) {
        // The element type is captured here so the JSON can become a typed ArrayList of
        // CurrentAffairBytesModel.
        this.type = new af.a_2<ArrayList<CurrentAffairBytesModel>>() {
        }.getType();
        // If nothing is cached the stored string is null, which is then handled by the null check
        // below.
        ArrayList arrayList = (ArrayList) new j_2().c(getSharedPreferences().getString("BYTES_LIST", null), this.type);
        // When the cache is missing or empty, the method returns without calling the listener, and
        // the message string it loads is never used.
        if (arrayList == null || arrayList.size() <= 0) {
            String string = getApplication().getResources().getString(R.string.no_bytes_found);
            Objects.requireNonNull(currentAffairBytesListener);
            return;
        }
        ((BytesListFragment) currentAffairBytesListener).showBytes(arrayList);
    }

    public void getNewBlogs(final NewBlogsListener listener) {
        if (isOnline()) {
            // "-1" is passed as the blog id argument.
            getApi().getBlogs("-1").I(new d_2<NewBlogsResponseModel>() {
                @Override
                public void onResponse(b_2<NewBlogsResponseModel> call, x_2<NewBlogsResponseModel> response) {
                    if (response.a()) {
                        listener.showBlogs(response.b.getData());
                    } else {
                        CurrentAffairsViewModel.this.handleError(listener, response.a.z);
                    }
                }

                @Override
                public void onFailure(b_2<NewBlogsResponseModel> call, Throwable t) {
                    CurrentAffairsViewModel.this.handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }
}
