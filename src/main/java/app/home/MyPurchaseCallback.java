/*
 * Receives the purchases response and either fills the fragment's purchase list, shows its no-data
 * layout, or ends the session on HTTP 401. Before the list reaches the adapter, each entry is
 * compared with earlier entries that have the same item id and item type. For type "1" the last
 * earlier match gets its first course's extended validity price set to "-1".
 */
package app.home;

import android.widget.Toast;
import android.view.View;

import app.adapter.MyPurchasesAdapter;

import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.MyPurchaseResponse;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.dream_classes.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public final class MyPurchaseCallback implements Callback<MyPurchaseResponse> {
    public final MyPurchaseFragment fragment;

    public MyPurchaseCallback(MyPurchaseFragment myPurchaseFragment) {
        this.fragment = myPurchaseFragment;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<MyPurchaseResponse> call, Throwable th) {
        // Failures are only logged, so the layouts keep whatever state they had before the call.
        Timber.d("onFailure: " + th);
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<MyPurchaseResponse> call, Response<MyPurchaseResponse> response) {
        if (response.isSuccessful()) {
            MyPurchaseResponse myPurchaseResponse = response.body();
            // A successful response with a null body or empty data falls through to the code check
            // below and shows the no-data layout.
            if (myPurchaseResponse != null && myPurchaseResponse.getData().size() > 0) {
                Timber.d(new StringBuilder("Size : ").append(response.body().getData().size()).toString());
                this.fragment.binding.noDataLayout.setVisibility(View.GONE);
                this.fragment.binding.purchaseList.setVisibility(View.VISIBLE);
                MyPurchasesAdapter myPurchasesAdapter = this.fragment.adapter;
                List<MyPurchaseModel> data = response.body().getData();
                ArrayList<MyPurchaseModel> arrayList = new ArrayList<>();
                Timber.d(data.size() + " ");
                for (MyPurchaseModel myPurchaseModel : data) {
                    int matchIndex = -1;
                    MyPurchaseModel matchingModel = null;
                    // Finds the last earlier entry with the same item id and type
                    for (int i = 0; i < arrayList.size(); i++) {
                        MyPurchaseModel existingModel = arrayList.get(i);
                        if (existingModel.getItemid().equals(myPurchaseModel.getItemid()) && existingModel.getItemtypeid().equals(myPurchaseModel.getItemtypeid())) {
                            matchIndex = i;
                            matchingModel = existingModel;
                        }
                    }
                    // Example: for data [A(item 5, type "1"), B(item 5, type "1")], processing B
                    // finds A, so A's first course gets "-1" while B is left unchanged. The last
                    // entry of a group is never marked, and an earlier match with no courses is
                    // skipped.
                    if (matchingModel != null && "1".equals(myPurchaseModel.getItemtypeid()) && arrayList.get(matchIndex).getCourse().size() > 0) {
                        ((PurchasedCourseModel) arrayList.get(matchIndex).getCourse().get(0)).setExtendedValidityPrice("-1");
                    }
                    arrayList.add(myPurchaseModel);
                }
                // The adapter's list is replaced and the adapter is set on the list again before
                // it is told to redraw.
                myPurchasesAdapter.purchases = arrayList;
                this.fragment.binding.purchaseList.setAdapter(this.fragment.adapter);
                this.fragment.adapter.notifyDataSetChanged();
                return;
            }
        }
        // 401 shows the session-timeout toast and calls onSessionExpired. Any other code, and a
        // successful empty response, shows the no-data layout.
        if (401 == response.code()) {
            MyPurchaseFragment myPurchaseFragment = this.fragment;
            Toast.makeText(myPurchaseFragment.activity, myPurchaseFragment.activity.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
            this.fragment.onSessionExpired();
        } else {
            this.fragment.binding.noDataLayout.setVisibility(View.VISIBLE);
            this.fragment.binding.purchaseList.setVisibility(View.GONE);
        }
    }
}
