/*
 * Shows current-affairs bytes as pages of a vertical pager, one image per page. onViewCreated asks
 * CurrentAffairsViewModel for the stored list and then for page 0 from the server, with this
 * fragment as the listener. showBytes puts each list it receives into a fresh adapter, so a later
 * list replaces the whole pager content rather than adding to it.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import app.helpers.ImageLoader;

import com.tornevo.core.adapter.ByteVerticalViewPager;
import com.tornevo.core.model.CurrentAffairBytesModel;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;

import listeners.CurrentAffairBytesListener;

/**
 * Current-affairs bytes list, filled by CurrentAffairsViewModel: the bytes kept from the last load
 * show at once, then the first page is fetched; each byte is a page of the vertical pager.
 */
public class BytesListFragment extends BaseFragment implements CurrentAffairBytesListener {

    public CurrentAffairsViewModel viewModel;

    public ByteVerticalViewPager bytesPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bytes_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bytesPager = view.findViewById(R.id.bytes_pager);
        viewModel = new ViewModelProvider(this).get(CurrentAffairsViewModel.class);
        viewModel.getByteList(this);
        viewModel.currentAffairBytes(this, 0);
    }

    /** Receives the loaded bytes; null when the load failed. */
    public void showBytes(ArrayList<CurrentAffairBytesModel> bytes) {
        // Results can arrive after the view is gone; without this check, findViewById below would
        // be called on a null view.
        if (getView() == null) {
            return;
        }
        // A failed load (null) is treated as an empty list, so the pager is cleared and the
        // no-data text shows.
        ArrayList<CurrentAffairBytesModel> pages = bytes != null ? bytes : new ArrayList<>();
        // A new adapter is set each time instead of updating the old one, so the pager rebuilds
        // all its pages.
        bytesPager.setAdapter(new BytesPagerAdapter(pages));
        getView().findViewById(R.id.no_data_text).setVisibility(pages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** One page per byte: its image. */
    public final class BytesPagerAdapter extends PagerAdapter {

        /**
         * The adapter keeps the list it was given, not a copy.
         */
        public final ArrayList<CurrentAffairBytesModel> bytes;

        public BytesPagerAdapter(ArrayList<CurrentAffairBytesModel> bytes) {
            this.bytes = bytes;
        }

        @Override
        public int getCount() {
            return bytes.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are built in code with no layout file; FIT_CENTER keeps the whole image
            // visible with its aspect ratio.
            ImageView page = new ImageView(container.getContext());
            page.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.load(container.getContext(), page, bytes.get(position).getImageUrl());
            // The page is added to the container and also returned as its key; isViewFromObject
            // depends on the view and the key being the same object.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view that instantiateItem returned, so it can be removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
