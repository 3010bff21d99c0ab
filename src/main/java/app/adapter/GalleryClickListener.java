/*
 * One View.OnClickListener serves several unrelated buttons, and its int kind chooses what a tap
 * does. The target and payload are stored as Object and cast in each case, so the caller must pair
 * every kind with the types that case expects, or the cast throws ClassCastException. The cases
 * reach into public fields of their targets: adapter contexts, a fragment's payment binding and
 * its discount view model. Each case returns once its work is done.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.home.CustomDoubtsFragment;
import app.home.FolderCourseDetailFragment;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.dream_classes.R;

/**
 * Clicks whose action the kind selects (target, payload, kind):
 * 0: StudyAdapter's buy button of a plain row (holder, study): a paid item opens its purchase in
 * StudyMaterialActivity, as the product card's buy does; other hosts ignore the click;
 * 1: StudyAdapter's view button of a product card (holder, study): opens the item's PDF;
 * 9: YoutubeLiveAdapter's PDF button (adapter, class): opens the class's PDF;
 * 13: the gallery button of CustomDoubtsFragment's image dialog (dialog, fragment): closes the
 * dialog and starts the gallery pick (storage permission first);
 * 14: the coupon submit of FolderCourseDetailFragment's payment sheet (fragment, order): an empty
 * coupon shows the coupon alert, else the discount is requested for the order's item.
 * The kind 6 (CategoryAdapter) is not written yet and fails loudly.
 */
public final class GalleryClickListener implements View.OnClickListener {
    /**
     * The object acted on; its runtime type depends on kind.
     */
    public final Object target;
    /**
     * The data for the action, cast to the type that the kind expects.
     */
    public final Object payload;
    /**
     * Chooses the switch case that runs in onClick.
     */
    public final int kind;

    public GalleryClickListener(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The kinds are sparse values chosen by the caller, not a contiguous range.
        switch (kind) {
            case 0: {
                StudyAdapter.StudyViewHolder holder = (StudyAdapter.StudyViewHolder) target;
                StudyModel study = (StudyModel) payload;
                // parseInt throws NumberFormatException on a non-numeric free status; for example,
                // status "1" returns at once, while status "0" opens the purchase only when the
                // adapter's context is a StudyMaterialActivity.
                if (Integer.parseInt(study.getFreeStatus()) == 1 || !(holder.adapter.context instanceof StudyMaterialActivity)) {
                    return;
                }
                ((StudyMaterialActivity) holder.adapter.context).openStudyMaterial(Integer.parseInt(study.getId()), study.getTitle(), study);
                return;
            }
            case 1: {
                StudyAdapter.PdfProductViewHolder holder = (StudyAdapter.PdfProductViewHolder) target;
                StudyModel study = (StudyModel) payload;
                // The intent carries no key extra, so the PDF opens without one.
                Intent intent = new Intent(holder.adapter.context, PdfViewerActivity.class);
                intent.putExtra("title", study.getTitle());
                intent.putExtra("url", study.getPdfLink());
                intent.putExtra("save_flag", study.getSaveFlag());
                holder.adapter.context.startActivity(intent);
                return;
            }
            case 9: {
                YoutubeLiveAdapter adapter = (YoutubeLiveAdapter) target;
                FreeClassModel model = (FreeClassModel) payload;
                // Only the URL and title are sent; no save flag is included.
                Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
                intent.putExtra("url", model.getPdf_link());
                intent.putExtra("title", model.getTitle());
                adapter.context.startActivity(intent);
                return;
            }
            case 13: {
                ((Dialog) target).dismiss();
                ((CustomDoubtsFragment) payload).pickFromGallery();
                return;
            }
            case 14: {
                FolderCourseDetailFragment fragment = (FolderCourseDetailFragment) target;
                CustomOrderModel order = (CustomOrderModel) payload;
                // Trimming means a coupon made only of spaces counts as empty.
                String coupon = fragment.paymentsBinding.couponText.getText().toString().trim();
                if (coupon.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The fragment is passed as the first argument, and the order's item type and item
                // id are converted to strings for the request.
                fragment.discountViewModel.discount(fragment, new DiscountRequestModel(coupon, "",
                        String.valueOf(order.getItemType()), String.valueOf(order.getItemId())));
                return;
            }
            default:
                throw new IllegalStateException("GalleryClickListener kind " + kind + " is not written yet");
        }
    }
}
