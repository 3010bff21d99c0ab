/*
 * Shows a list of store products and lets the user share one, asking for storage permission first
 * when it is not granted. onViewCreated chooses what to load from the "category" and "subCategory"
 * arguments, falls back to a general product load when reading them fails, and picks a grid or
 * list layout from remote config. Products arrive in onProductsLoaded, and setEmptyState toggles
 * the recycler against rootLayout. Both share paths use permission request code 9 and stash their
 * arguments in the pending fields, which onRequestPermissionsResult reads to finish whichever
 * share was started.
 */
package app.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProductAdapter;
import app.helpers.AppHelper;
import app.helpers.GridSpacingDecoration;
import app.helpers.ImageLoader;
import app.ui.binding.CardItemBinding;

import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.tornevo.dream_classes.R;

import permissions.PermissionUtils;
import app.callbacks.CourseActionListener;
import listeners.StoreCallback;

import app.util.ViewFinder;

import java.util.List;

public class StoreFragment extends BaseFragment implements StoreCallback, CourseActionListener {

    /**
     * Built in onCreateView; its descriptionView is the product RecyclerView, which is why it is
     * cast at each use.
     */
    public CardItemBinding binding;

    /**
     * Context saved in onAttach and nulled in onDetach; the layout managers and the adapter are
     * built from it, so they must be created while attached.
     */
    public Context context;

    public DynamicLinksViewModel dynamicLinksViewModel;

    public StoreViewModel storeViewModel;
    /**
     * Hold a share request across the permission prompt; a null pendingCourseName marks a
     * dynamic-link share.
     */
    public String pendingCourseName, pendingTitle, pendingDescription, pendingImageUrl;
    public String category;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Checks the required children in order; missingId is updated before each lookup, so the
        // exception names the first one missing.
        View view = inflater.inflate(R.layout.fragment_store, null, false);
        int missingId = R.id.no_corse_image;
        ImageView noCourseImage = (ImageView) ViewFinder.findChildViewById(view, R.id.no_corse_image);
        if (noCourseImage != null) {
            missingId = R.id.no_item;
            TextView noItem = (TextView) ViewFinder.findChildViewById(view, R.id.no_item);
            if (noItem != null) {
                missingId = R.id.no_item_layout;
                LinearLayout noItemLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.no_item_layout);
                if (noItemLayout != null) {
                    missingId = R.id.store_heading;
                    TextView storeHeading = (TextView) ViewFinder.findChildViewById(view, R.id.store_heading);
                    if (storeHeading != null) {
                        missingId = R.id.storeRecycler;
                        RecyclerView storeRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.storeRecycler);
                        if (storeRecycler != null) {
                            binding = new CardItemBinding((RelativeLayout) view, noCourseImage, noItem, noItemLayout, storeHeading, storeRecycler);
                            return binding.getRelativeRoot();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);

        // Any exception here, such as a null arguments bundle, skips getNewBooks and loads through
        // getProducts and fetchProducts instead; a missing "category" key alone throws nothing and
        // still reaches getNewBooks with null.
        try {
            category = getArguments().getString("category");
            String subCategory = getArguments().getString("subCategory");
            storeViewModel.getNewBooks(this, category, subCategory);
        } catch (Exception e) {
            storeViewModel.getProducts(this);
            storeViewModel.fetchProducts(this);
        }

        // isConfigAvailable is checked first so getConfig is never called when no config exists;
        // only the exact string "1" selects the grid.
        if (ViewFinder.isConfigAvailable() ? "1".equals(ViewFinder.getConfig().getStudyMaterial().getGRID_LAYOUT_IN_STORE()) : false) {
            ((RecyclerView) binding.descriptionView).setLayoutManager(new GridLayoutManager(context, 2));
            ((RecyclerView) binding.descriptionView).addItemDecoration(new GridSpacingDecoration(2, ImageLoader.dpToPx(context, 0)));
        } else {
            ((RecyclerView) binding.descriptionView).setLayoutManager(new LinearLayoutManager(context));
        }
        ((RecyclerView) binding.descriptionView).setHasFixedSize(true);
    }

    @Override
    public final void shareCourse(String courseName) {
        // With storage permission the share text is built and sent at once; otherwise only the
        // course name is saved, and setting it non-null is enough to send the later permission
        // result to the course-share branch, whatever the other pending fields still hold.
        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String message = new StringBuilder().append(getActivity().getResources().getString(R.string.course_get)).append(" \"").append(courseName).append("\" ").append(getActivity().getResources().getString(R.string.books_get_from)).append("\n  Download the ").append("Bright Tutors").append(" app now: https://play.google.com/store/apps/details?id=").append("com.example.brighttutors").toString();
            AppHelper.shareAppLogo(getActivity(), message);
        } else {
            pendingCourseName = courseName;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public final void shareDynamicLink(String id, String description, String imageUrl) {
        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            dynamicLinksViewModel.generateDynamicLink(id, description, imageUrl, null);
        } else {
            // Clearing pendingCourseName sends the permission result to the dynamic-link branch,
            // provided the other three values are non-null.
            pendingCourseName = null;
            pendingTitle = id;
            pendingDescription = description;
            pendingImageUrl = imageUrl;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }

    }

    @Override
    public final void closeScreen() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public final void onProductsLoaded(List<ProductDataItem> products) {
        // A new adapter is attached for each delivered list, with this fragment passed as its
        // action listener.
        ProductAdapter adapter = new ProductAdapter(products, context, this);
        ((RecyclerView) binding.descriptionView).setAdapter(adapter);
    }

    @Override
    public final void setEmptyState(boolean isEmpty) {
        // true shows rootLayout and hides the recycler, false does the reverse, so exactly one of
        // the two is visible after each call.
        if (isEmpty) {
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.descriptionView.setVisibility(View.GONE);
        } else {
            binding.rootLayout.setVisibility(View.GONE);
            binding.descriptionView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * These listener callbacks are implemented empty and change nothing on this screen.
     */
    @Override
    public final void onDataRefreshed() {

    }

    @Override
    public final void onItemValueChanged(int position, String key, int value) {

    }

    @Override
    public final void openCourse(int course_id, int position, String course, String imageUrl, Activity activity) {

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 9, the code both share methods request with, is handled; any other code goes
        // straight to super.
        if (requestCode == 9) {
            // An empty grantResults, as when the prompt is interrupted, counts as denied and shows
            // the storage toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Example: after shareDynamicLink("12", "desc", "url") the name is null and the
                // other three are set, so the link is generated; after shareCourse("Physics") the
                // name is non-null and the course text is shared.
                if (pendingCourseName == null && pendingTitle != null && pendingDescription != null && pendingImageUrl != null) {
                    dynamicLinksViewModel.generateDynamicLink(pendingTitle, pendingDescription, pendingImageUrl, null);
                } else {
                    String message = getActivity().getResources().getString(R.string.course_get) + " \"" + pendingCourseName + "\" " + getActivity().getResources().getString(R.string.books_get_from) + "\n  Download the Bright Tutors app now: https://play.google.com/store/apps/details?id=com.example.brighttutors";
                    AppHelper.shareAppLogo(getActivity(), message);
                }
            } else {
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
