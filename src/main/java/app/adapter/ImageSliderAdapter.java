/*
 * Feeds a slider view one page per SliderModel. Each page inflates image_slider_layout_item, loads
 * the model's image into its ImageView, picks a scale type by device class, and gets a click
 * handler built from this adapter and the model. The page count is the list size, so the list
 * passed in sets both the number of pages and their order.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.listeners.ClickHandler2;
import app.util.LayoutInflaterUtils;
import com.smarteist.autoimageslider.SliderViewAdapter;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.SliderModel;
import com.tornevo.dream_classes.R;

import java.util.List;

public final class ImageSliderAdapter extends SliderViewAdapter {

    public final MainActivity mainActivity;
    public final List<SliderModel> models;
    public final boolean centerInside;

    public ImageSliderAdapter(Activity activity, List<SliderModel> models, boolean centerInside) {
        // The cast requires the activity to be a MainActivity; any other Activity throws
        // ClassCastException here.
        this.mainActivity = (MainActivity) activity;
        this.models = models;
        this.centerInside = centerInside;
    }

    @Override
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflaterUtils.inflate(parent, R.layout.image_slider_layout_item, parent, false);
        return new ImageViewHolder(v);
    }

    public final class ImageViewHolder extends SliderViewAdapter.ViewHolder {
        public ImageView imageView;
        public View itemView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_auto_image_slider);
            ImageView gifContainer = itemView.findViewById(R.id.iv_gif_container);
            this.itemView = itemView;
        }
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
        ImageViewHolder im = (ImageViewHolder) holder;
        // Position comes from getCount's range, so it always indexes into models.
        SliderModel s = models.get(position);
        ImageLoader.loadFromView(im.itemView, im.imageView, s.getImage());
        // Tablets get CENTER_INSIDE, which shows the whole image at its own aspect ratio; other
        // devices get FIT_XY, which stretches the image to fill the page.
        if (AppHelper.isTablet(mainActivity)) {
            im.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            im.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // A new handler per bind ties a recycled page's click to the model it now shows.
        im.itemView.setOnClickListener(new ClickHandler2(this, s, 29));
    }

    @Override
    public int getCount() {
        return models.size();
    }
}
