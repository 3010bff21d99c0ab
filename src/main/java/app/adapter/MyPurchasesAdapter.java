/*
 * Lists a user's purchases in three row kinds, chosen from each purchase's item type id: courses,
 * file-style items (study material, notes, products) and test series. onCreateViewHolder supplies
 * the adapter context when none was set, and binding uses that context for string resources and
 * activity launches, so holders are always created before any bind. Each button is shown only when
 * its link or flag allows it, and its click goes to openInvoice, openPdf, an inline intent, or one
 * of the shared listener classes built with a kind code. The purchases list must be assigned
 * before the list is displayed, because getItemCount reads it without a null check.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PurchaseActionListener;
import app.util.ViewFinder;
import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.listeners.ActionClickListener3;
import app.listeners.ClickHandler2;
import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ButtonsBinding;
import app.ui.binding.PurchasedCourseItemBinding;

import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.model.PurchasedPDFDynamicNotesModel;
import com.tornevo.core.model.PurchasedProductModel;
import com.tornevo.core.model.PurchasedStudyMaterialModel;
import com.tornevo.core.model.PurchasedTestSeriesModel;
import com.tornevo.dream_classes.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import androidx.databinding.DataBindingUtil;
import android.content.Intent;
import android.net.Uri;

public final class MyPurchasesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    public final PurchaseActionListener listener;

    /**
     * Assigned from outside the constructor. getItemViewType, getItemCount and every bind read it
     * directly.
     */
    public List<MyPurchaseModel> purchases;

    public MyPurchasesAdapter(PurchaseActionListener listener) {
        this.listener = listener;
    }

    /** Opens the purchase's invoice link in an app that handles it. */
    public final void openInvoice(MyPurchaseModel model) {
        // Uses the adapter context, which onCreateViewHolder fills in when none was assigned.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getInvoiceURL())));
    }

    /** Shows a purchased PDF in the PDF viewer, passing its save flag through. */
    public final void openPdf(String title, String url, String saveFlag) {
        Intent intent = new Intent(context, com.tornevo.core.activity.PdfViewerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("save_flag", saveFlag);
        context.startActivity(intent);
    }

    // 0: course, 1: study material, notes or product, 2: anything else (test series)
    @Override
    public final int getItemViewType(int position) {
        // For example, itemtypeid "1" gives 0, "4" gives 1, and "3" gives 2. A null itemtypeid
        // throws NullPointerException, because equals is called on it.
        return purchases.get(position).getItemtypeid().equals("1") ? 0 : (
                (purchases.get(position).getItemtypeid().equals("2") || purchases.get(position).getItemtypeid().equals("4") || purchases.get(position).getItemtypeid().equals("5")) ? 1 : 2);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the data rather than taken from the holder. The casts below
        // are only valid while it matches the type the holder was created for.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            CoursePurchaseViewHolder courseHolder = (CoursePurchaseViewHolder) holder;
            MyPurchaseModel model = purchases.get(position);
            // Only the first course entry feeds the row. A purchase with no course entries binds
            // nothing here.
            if (model.getCourse() != null && model.getCourse().size() > 0) {
                PurchasedCourseModel purchasedCourse = (PurchasedCourseModel) model.getCourse().get(0);
                // The download button appears only when a download link exists. The extend offer
                // then needs a positive extended validity and a price other than "-1". parseInt
                // throws on a validity that is not numeric.
                Logger.log(purchasedCourse.toString());                courseHolder.binding.buttonFour.setVisibility(AppHelper.isNullOrEmpty(model.getDownloadLink()) ? View.GONE : View.VISIBLE);                courseHolder.binding.buttonFour.setOnClickListener(v -> courseHolder.binding.buttonFour.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(model.getDownloadLink()))));                if (Integer.parseInt(purchasedCourse.getExtendedValidity()) > 0
                        && !purchasedCourse.getExtendedValidityPrice().equalsIgnoreCase("-1")) {
                    String enddatetime = model.getEnddatetime();
                    boolean canExtend;
                    try {
                        // The end date is parsed as yyyy-MM-dd at local midnight, and only the
                        // leading date part is read. Extension is offered while the current time
                        // is earlier than that instant. A null or unparseable end date is caught
                        // and leaves the offer shown.
                        Date date = (new SimpleDateFormat("yyyy-MM-dd")).parse(enddatetime);
                        canExtend = (System.currentTimeMillis() >= date.getTime()) ? false
                                : true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        canExtend = true;
                    }
                    if (canExtend) {
                        // For example, an extended validity of "3" gives "Extend the Purchase for
                        // 3 months".
                        courseHolder.binding.buttonOne.setText(String.format("Extend the Purchase for %s months", new Object[] { purchasedCourse.getExtendedValidity() }));
                        courseHolder.binding.buttonOne.setVisibility(View.VISIBLE);
                    } else {
                        courseHolder.binding.buttonOne.setVisibility(View.GONE);
                    }
                } else {
                    courseHolder.binding.buttonOne.setVisibility(View.GONE);
                }
                // buttonTwo opens the invoice, so it is shown only when an invoice URL exists.
                if (AppHelper.isNullOrEmpty(model.getInvoiceURL())) {
                    courseHolder.binding.buttonTwo.setVisibility(View.GONE);
                } else {
                    courseHolder.binding.buttonTwo.setVisibility(View.VISIBLE);
                }                PurchasedCourseItemBinding binding = courseHolder.binding;                ImageLoader.loadImage(binding.getRoot(), binding.thumbnail, purchasedCourse.getCourseThumbnail());                courseHolder.binding.setCourse(purchasedCourse);                if (ViewFinder.hasConfig() ? Intrinsics.areEqual("1", ViewFinder.getConfig().getBasic().getSHOW_EXPIRY_DATE_IN_MY_PURCHASES()) : true) {
                    TextView textView = courseHolder.binding.expiryText;
                    String enddatetime = model.getEnddatetime();
                    textView.setText(AppHelper.isValidityOverTwoYears(enddatetime) ? "Validity till exam" : String.format("Expiry Date: %s", new Object[] { AppHelper.formatDateShort(enddatetime) }));
                } else {                    if (ViewFinder.hasConfig() ? Intrinsics.areEqual("1", ViewFinder.getConfig()
                                            .getBasic()
                                            .getSHOW_PURCHASE_DATE_IN_MY_PURCHASES()) : false) {
                        courseHolder.binding.expiryText.setText(String.format("Purchased On : %s", new Object[] { AppHelper.formatDateShort(model.getDateTime()) }));
                    } else {
                        courseHolder.binding.expiryText.setVisibility(View.GONE);
                    }
                }                courseHolder.binding.buttonThree.setVisibility((purchasedCourse.getShowEmiPay() == 1) ? View.VISIBLE : View.GONE);                courseHolder.binding.buttonThree.setOnClickListener(new ClickHandler2(this, purchasedCourse, 24));
                courseHolder.binding.buttonOne.setOnClickListener((View.OnClickListener)new ActionClickListener3(this, purchasedCourse, 19));
                courseHolder.binding.buttonTwo.setOnClickListener(v -> openInvoice(model));
            }
        } else if (getItemViewType(position) == 1) {
            ProductPurchaseViewHolder productHolder = (ProductPurchaseViewHolder)holder;
            MyPurchaseModel model = purchases.get(position);
            // The download button follows the same rule as for courses. Its click reads the
            // download link when tapped.
            productHolder.binding.button1.setVisibility(AppHelper.isNullOrEmpty(model.getDownloadLink()) ? View.GONE : View.VISIBLE);
            productHolder.binding.button1.setOnClickListener(v -> productHolder.binding.button1.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(model.getDownloadLink()))));
            // Parses itemtypeid again. Types 2 and 4 bind here and return, while type 5 breaks out
            // to the product block below.
            switch (Integer.parseInt(model.getItemtypeid())) {
                default:
                    return;
                case 2:
                    // Returns without binding when the list is empty. Otherwise only the first
                    // entry supplies the subtitle and the PDF to open.
                    if (model.getStudymaterial().size() <= 0)
                        return;
                    productHolder.binding.button3.setVisibility(AppHelper.isNullOrEmpty(model.getInvoiceURL()) ? View.GONE : View.VISIBLE);
                    productHolder.binding.subtitle.setText(((PurchasedStudyMaterialModel)model.getStudymaterial().get(0)).getTitle());
                    // INVISIBLE rather than GONE keeps the caption's space in the layout, so these
                    // rows line up with test-series rows that show a caption.
                    productHolder.binding.caption.setVisibility(View.INVISIBLE);
                    productHolder.binding.button2.setText((CharSequence)this.context.getResources().getString(R.string.view_pdf));
                    // The first entry is read again when the button is tapped, so the click uses
                    // the list as it is at that moment.
                    productHolder.binding.button2.setOnClickListener(v -> { PurchasedStudyMaterialModel pdf = (PurchasedStudyMaterialModel) model.getStudymaterial().get(0); openPdf(pdf.getTitle(), pdf.getPdfLink(), pdf.getSaveFlag()); });
                    productHolder.binding.button3.setOnClickListener((View.OnClickListener)new ActionClickListener3(this, model, 20));
                    return;
                case 4:
                    if (model.getNotes().size() <= 0)
                        return;
                    productHolder.binding.button3.setVisibility(AppHelper.isNullOrEmpty(model.getInvoiceURL()) ? View.GONE : View.VISIBLE);
                    productHolder.binding.subtitle.setText(((PurchasedPDFDynamicNotesModel)model.getNotes().get(0)).getTitle());
                    productHolder.binding.caption.setVisibility(View.INVISIBLE);
                    productHolder.binding.button2.setText((CharSequence)this.context.getResources().getString(R.string.view_pdf));
                    productHolder.binding.button2.setOnClickListener(v -> { PurchasedPDFDynamicNotesModel pdf = (PurchasedPDFDynamicNotesModel) model.getNotes().get(0); openPdf(pdf.getTitle(), pdf.getPdfLink(), pdf.getSaveFlag()); });
                    // For notes, the invoice button uses PurchaseClickListener with kind 0, where
                    // study material uses ActionClickListener3 with kind 20.
                    productHolder.binding.button3.setOnClickListener((View.OnClickListener)new PurchaseClickListener(this, model, 0));
                    return;
                case 5:
                    break;
            }
            // Products get the PDF button text but keep the button hidden. Their invoice button
            // calls openInvoice directly.
            if (model.getProducts().size() > 0) {
                productHolder.binding.button3.setVisibility(AppHelper.isNullOrEmpty(model.getInvoiceURL()) ? View.GONE : View.VISIBLE);
                productHolder.binding.subtitle.setText(((PurchasedProductModel)model.getProducts().get(0)).getTitle());
                productHolder.binding.caption.setVisibility(View.INVISIBLE);
                productHolder.binding.button2.setText((CharSequence)this.context.getResources().getString(R.string.view_pdf));
                productHolder.binding.button2.setVisibility(View.GONE);
                productHolder.binding.button3.setOnClickListener(v -> openInvoice(model));
            }
        } else {
            TestSeriesPurchaseViewHolder testSeriesHolder = (TestSeriesPurchaseViewHolder)holder;
            MyPurchaseModel model = purchases.get(position);
            testSeriesHolder.binding.button1.setVisibility(AppHelper.isNullOrEmpty(model.getDownloadLink()) ? View.GONE : View.VISIBLE);
            // The download click's listener is built with the holder, not the adapter, as its
            // owner, with kind 21.
            testSeriesHolder.binding.button1.setOnClickListener((View.OnClickListener)new ActionClickListener3(testSeriesHolder, model, 21));
            if (model.getTestseries() != null && model.getTestseries().size() > 0) {
                if (AppHelper.isNullOrEmpty(model.getInvoiceURL())) {
                    testSeriesHolder.binding.button3.setVisibility(View.GONE);
                } else {
                    testSeriesHolder.binding.button3.setVisibility(View.VISIBLE);
                }                ButtonsBinding binding = testSeriesHolder.binding;                ImageLoader.loadImage(binding.getRoot(), binding.icon, ((PurchasedTestSeriesModel)model.getTestseries().get(0)).getLogo());
                // Subtitle, caption and logo all come from the first test series entry only.
                testSeriesHolder.binding.subtitle.setText(((PurchasedTestSeriesModel)model.getTestseries().get(0)).getTitle());
                testSeriesHolder.binding.caption.setText(((PurchasedTestSeriesModel)model.getTestseries().get(0)).getFeature1());
                testSeriesHolder.binding.caption.setVisibility(View.VISIBLE);
                testSeriesHolder.binding.button2.setText((CharSequence)this.context.getResources().getString(R.string.go_to_tests));
                testSeriesHolder.binding.button2.setVisibility(View.GONE);
                // The "go to tests" handler did not survive in the sources; the button stays hidden.
                testSeriesHolder.binding.button3.setOnClickListener((View.OnClickListener)new PurchaseClickListener(this, model, 1));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the first parent seen, unless it was assigned earlier. All later
        // binds reuse it.
        if (this.context == null)
            this.context = parent.getContext();
        if (viewType == 0) {
            PurchasedCourseItemBinding binding = (PurchasedCourseItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.course_purchase_list_item, parent, false);
            return new CoursePurchaseViewHolder(binding);
        }
        if (viewType == 1) {
            ButtonsBinding binding = (ButtonsBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.other_purchase_list_item, parent, false);
            return new ProductPurchaseViewHolder(binding);
        }
        // View types 1 and 2 inflate the same layout and binding. Only the holder class differs,
        // and that difference is what the casts in onBindViewHolder depend on.
        ButtonsBinding binding = (ButtonsBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.other_purchase_list_item, parent, false);
        return new TestSeriesPurchaseViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return this.purchases.size();
    }

    public static final class CoursePurchaseViewHolder extends RecyclerView.ViewHolder {
        public PurchasedCourseItemBinding binding;

        public CoursePurchaseViewHolder(PurchasedCourseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class ProductPurchaseViewHolder extends RecyclerView.ViewHolder {
        public ButtonsBinding binding;

        public ProductPurchaseViewHolder(ButtonsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class TestSeriesPurchaseViewHolder extends RecyclerView.ViewHolder {
        public ButtonsBinding binding;

        public TestSeriesPurchaseViewHolder(ButtonsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
