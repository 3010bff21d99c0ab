/*
 * Shows a list of study materials, each drawn either as a PDF product card or as a compact course
 * row. An item whose image is not null or empty gets view type 1 and the product card, and every
 * other item gets type 0 and the row layout. getItemViewType, onCreateViewHolder and
 * onBindViewHolder therefore all depend on that one split. Binding fills the title, prices and
 * buttons from the StudyModel. Price and MRP strings are parsed as integers to decide whether a
 * struck-through MRP appears. The free and purchased flags decide between buy and view actions.
 * View taps open PdfViewerActivity with the title and link, and other actions go to listener
 * objects built from the holder, the model and a variant number.
 */
package app.adapter;

import static app.helpers.AppHelper.isNullOrEmpty;

import android.content.Context;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CourseItemBinding;
import app.ui.binding.PdfProductBinding;

import com.tornevo.core.model.StudyModel;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.Glide;

import app.logging.Logger;
import app.util.ViewFinder;

import java.util.List;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.content.Intent;
import android.os.Handler;
import com.tornevo.core.activity.PdfViewerActivity;
import app.dispatch.ActionRunnable;

public final class StudyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<StudyModel> studies;
    /**
     * Passed to setSelected on each title in type-0 rows. It is one flag for the whole list and
     * does not track a selected position.
     */
    public boolean highlightSelected;

    public StudyAdapter(Context context, List<StudyModel> studies, boolean highlightSelected) {
        this.context = context;
        this.studies = studies;
        this.highlightSelected = highlightSelected;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 when the item has an image, which picks the product card. onBindViewHolder calls
        // this method again to decide how to cast the holder.
        if (!isNullOrEmpty(this.studies.get(position).getImage())) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 1) {
            View view = inflater.inflate(R.layout.element_pdf_product, parent, false);
            // missingId is set to each view's ID just before that view is looked up. When a lookup
            // returns null, the error therefore names that view. For example, if buy and demo are
            // found but image is not, the message names the image ID.
            int missingId = R.id.buy;
            Button buyButton = (Button) ViewFinder.findChildViewById(view, R.id.buy);
            if (buyButton != null) {
                missingId = R.id.demo;
                Button demoButton = (Button) ViewFinder.findChildViewById(view, R.id.demo);
                if (demoButton != null) {
                    missingId = com.razorpay.R.id.image;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
                    if (imageView != null) {
                        // The root view is the card itself, and it is passed to the binding twice:
                        // once as the root and once as the card.
                        CardView cardView = (CardView) view;
                        missingId = R.id.mrp;
                        TextView mrpView = (TextView) ViewFinder.findChildViewById(view, R.id.mrp);
                        if (mrpView != null) {
                            missingId = R.id.price;
                            TextView priceView = (TextView) ViewFinder.findChildViewById(view, R.id.price);
                            if (priceView != null) {
                                missingId = R.id.share_layout;
                                LinearLayout shareLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.share_layout);
                                if (shareLayout != null) {
                                    missingId = com.razorpay.R.id.title;
                                    TextView titleView = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                                    if (titleView != null) {
                                        missingId = R.id.view;
                                        Button viewButton = (Button) ViewFinder.findChildViewById(view, R.id.view);
                                        if (viewButton != null) {
                                            PdfProductBinding binding = new PdfProductBinding(cardView, buyButton, demoButton,
                                                    imageView, cardView, mrpView, priceView, shareLayout, titleView, viewButton);
                                            return new PdfProductViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a required child lookup returned null. Creating the holder then
            // fails with a NullPointerException that names the missing resource.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } else if (viewType == 0) {
            CourseItemBinding binding = CourseItemBinding.inflate(inflater, parent);
            return new StudyViewHolder(binding);
        }

        // Types other than 0 and 1 also get the row layout.
        CourseItemBinding binding = CourseItemBinding.inflate(inflater, parent);
        return new StudyViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return studies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the model, and the holder is cast to match it. The cast
        // works only if the item's image state is the same as when its holder was created.
        int viewType = getItemViewType(position);
        // Logs every bound item through its toString.
        Logger.log(this.studies.get(position).toString());
        if (viewType == 1) {
            PdfProductViewHolder mHolder = (PdfProductViewHolder) holder;
            StudyModel model = studies.get(position);

            PdfProductBinding binding = mHolder.binding;
            ((TextView) binding.title).setText(model.getTitle());
            Glide.with(context).load(model.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) binding.image);

            // The price shows only when it is non-empty and not exactly "0". A value such as "00"
            // still passes and is shown.
            if (!isNullOrEmpty(model.getPrice()) && !model.getPrice().equals("0")) {
                ((TextView) binding.priceText).setVisibility(View.VISIBLE);
                ((TextView) binding.priceText).setText("₹ " + model.getPrice());

                // The struck-out MRP shows only when both values are present, MRP is greater than
                // the price, and both are at least 1. For example, MRP "500" with price "300"
                // shows it, while "300" and "300" hide it. A value that does not parse as an
                // integer throws NumberFormatException.
                if (isNullOrEmpty(model.getMrp()) || isNullOrEmpty(model.getPrice()) || Integer.parseInt(model.getMrp()) <= Integer.parseInt(model.getPrice()) || Integer.parseInt(model.getMrp()) < 1 || Integer.parseInt(model.getPrice()) < 1) {
                    ((TextView) binding.mrpText).setVisibility(View.GONE);
                } else {
                    ((TextView) binding.mrpText).setVisibility(View.VISIBLE);

                    StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();

                    ((TextView) binding.mrpText).setText(String.format("%s %s", context.getResources().getString(R.string.rs), model.getMrp()), TextView.BufferType.SPANNABLE);
                    Spannable spannable = (Spannable) ((TextView) binding.mrpText).getText();
                    // Strikes the whole text, from 0 to its length. 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when text is
                    // inserted at either end.
                    spannable.setSpan(STRIKE_THROUGH_SPAN, 0, ((TextView) binding.mrpText).getText().toString().length(), 33);
                }
            } else {
                ((TextView) binding.priceText).setVisibility(View.GONE);
            }

            // Free items show view only. Otherwise, purchased items show view and the rest show
            // buy. A null flag fails the "1" test, so null free and purchased flags end in the buy
            // case.
            if ("1".equals(model.getFreeStatus())) {
                ((Button) binding.buyButton).setVisibility(View.GONE);
                ((Button) binding.viewButton).setVisibility(View.VISIBLE);
            } else {
                if ("1".equals(model.getPurchasedStatus())) {
                    ((Button) binding.buyButton).setVisibility(View.GONE);
                    ((Button) binding.viewButton).setVisibility(View.VISIBLE);
                } else {
                    ((Button) binding.buyButton).setVisibility(View.VISIBLE);
                    ((Button) binding.viewButton).setVisibility(View.GONE);
                }
            }

            ((Button) binding.viewButton).setOnClickListener(new GalleryClickListener(mHolder, model, 1));
            ((Button) binding.buyButton).setOnClickListener(new DispatchClickListener(mHolder, model, 6));
            ((Button) binding.demoButton).setVisibility(isNullOrEmpty(model.getDemoPdf()) ? View.GONE : View.VISIBLE);
            ((Button) binding.demoButton).setOnClickListener(v -> { Intent intent = new Intent(context, PdfViewerActivity.class); intent.putExtra("title", model.getTitle()); intent.putExtra("url", model.getDemoPdf()); context.startActivity(intent); });

        } else if (viewType == 0) {
            StudyViewHolder mHolder = (StudyViewHolder) holder;
            StudyModel model = studies.get(position);
            CourseItemBinding binding = mHolder.binding;
            // Alternates row backgrounds: even positions are white and odd positions are grey.
            switch (position % 2) {
                case 0:
                    ((LinearLayout) binding.background).setBackgroundColor(context.getResources().getColor(R.color.white));
                    break;
                case 1:
                    ((LinearLayout) binding.background).setBackgroundColor(context.getResources().getColor(R.color.background_list_grey));
                    break;
            }
            binding.title.setText(model.getTitle());
            binding.title.setSelected(highlightSelected);

            // A null free status is treated as viewable. It skips the price display and opens the
            // PDF directly.
            if (model.getFreeStatus() != null) {
                // Both flags are parsed as integers. The purchased status is parsed only when the
                // free status is not 1, and a null or non-numeric value there throws.
                if (Integer.parseInt(model.getFreeStatus()) == 1 || Integer.parseInt(model.getPurchasedStatus()) == 1) {
                    binding.actionButton.setText(context.getResources().getString(R.string.view_pdf));
                    // The action button is disabled on tap, so repeat taps do nothing until it is
                    // enabled again. An ActionRunnable with variant 12 is posted to run 2500 ms
                    // later, then the viewer opens with the title, PDF link and save flag.
                    binding.actionButton.setOnClickListener(v -> { binding.actionButton.setEnabled(false); new Handler().postDelayed(new ActionRunnable(mHolder, 12), 2500); Intent intent = new Intent(context, PdfViewerActivity.class); intent.putExtra("title", model.getTitle()); intent.putExtra("url", model.getPdfLink()); intent.putExtra("save_flag", model.getSaveFlag()); context.startActivity(intent); });
                    binding.buyButton.setVisibility(View.GONE);
                } else {
                    String price = model.getPrice();
                    // Unpaid rows show the price in the action button text: the rupee string, a
                    // space, then the price, for example "250".
                    binding.actionButton.setText(context.getResources().getString(R.string.rs) + " " + price);
                    binding.buyButton.setVisibility(View.VISIBLE);

                    if (isNullOrEmpty(model.getMrp()) || isNullOrEmpty(model.getPrice())
                            || Integer.parseInt(model.getMrp()) <= Integer.parseInt(model.getPrice())
                            || Integer.parseInt(model.getMrp()) < 1 || Integer.parseInt(model.getPrice()) < 1) {
                        binding.mrpText.setVisibility(View.GONE);
                    } else {
                        binding.mrpText.setVisibility(View.VISIBLE);
                        StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                        binding.mrpText.setText(String.format("MRP : %s %s", context.getResources().getString(R.string.rs), model.getMrp()), TextView.BufferType.SPANNABLE);
                        Spannable spannable = (Spannable) binding.mrpText.getText();
                        // The strike starts at index 6, after the six characters of the "MRP : "
                        // prefix, so only the currency and amount are struck.
                        spannable.setSpan(STRIKE_THROUGH_SPAN, 6, binding.mrpText.getText().toString().length(), 33);
                    }
                }
            } else {
                binding.actionButton.setText(context.getResources().getString(R.string.view_pdf));
                binding.actionButton.setOnClickListener(v -> { Intent intent = new Intent(context, PdfViewerActivity.class); intent.putExtra("title", model.getTitle()); intent.putExtra("url", model.getPdfLink()); intent.putExtra("save_flag", model.getSaveFlag()); context.startActivity(intent); });
                binding.buyButton.setVisibility(View.GONE);
            }

            // The buy listener is attached even when the button is hidden. The demo button below
            // likewise gets its listener whatever its visibility.
            binding.buyButton.setOnClickListener(new GalleryClickListener(mHolder, model, 0));
            binding.demoButton.setVisibility(isNullOrEmpty(model.getDemoPdf()) ? View.GONE : View.VISIBLE);
            binding.demoButton.setOnClickListener(new DispatchClickListener(mHolder, model, 5));

            // Move the buy button below the row when both demo and buy are shown
            if (binding.demoButton.getVisibility() == View.VISIBLE && binding.buyButton.getVisibility() == View.VISIBLE) {
                // Builds fresh params from dimension resources, aligned to the start edge and
                // placed below rowLayout with a top margin. This moves the buy button onto its own
                // line under the row.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.dp80), context.getResources().getDimensionPixelSize(R.dimen.dp25));
                lp.addRule(RelativeLayout.ALIGN_PARENT_START);
                lp.addRule(RelativeLayout.BELOW, ((LinearLayout) binding.rowLayout).getId());
                lp.topMargin = context.getResources().getDimensionPixelSize(R.dimen.dp5);
                binding.buyButton.setLayoutParams(lp);
            }

        }
    }

    /**
     * Wraps the row binding. The adapter field exposes the enclosing StudyAdapter to code that
     * holds only the holder.
     */
    public final class StudyViewHolder extends RecyclerView.ViewHolder {
        /** The adapter this holder belongs to. */
        public final StudyAdapter adapter = StudyAdapter.this;

        public CourseItemBinding binding;

        public static final int viewType = 0x0000;

        public StudyViewHolder(CourseItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    /**
     * Wraps the product card binding. Its root CardView becomes the item view.
     */
    public final class PdfProductViewHolder extends RecyclerView.ViewHolder {
        /** The adapter this holder belongs to. */
        public final StudyAdapter adapter = StudyAdapter.this;

        public PdfProductBinding binding;

        public static final int viewType = 0x0000;

        public PdfProductViewHolder(PdfProductBinding b) {
            super((CardView) b.root);
            this.binding = b;
        }
    }

}
