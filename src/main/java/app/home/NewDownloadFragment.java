/*
 * Hosts a two-page ViewPager with tabs. The pager's adapter makes one DownloadFragment per
 * position, and the TabLayout takes its tab titles from that adapter. The page shown first comes
 * from the "tab" argument set by newInstance. The pages belong to this fragment's child
 * FragmentManager, so they are created and destroyed with it.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.dream_classes.R;

/**
 * The downloads: a Videos tab and a PDFs tab, each a DownloadFragment. MainActivity's bottom
 * navigation shows it on the first tab; DownloadsActivity on the "tab" it is given.
 */
public class NewDownloadFragment extends BaseFragment {

    /**
     * Use this instead of the constructor to choose the first page; arguments are kept when the
     * framework recreates the fragment, unlike plain fields.
     */
    public static NewDownloadFragment newInstance(int tab) {
        NewDownloadFragment fragment = new NewDownloadFragment();
        Bundle args = new Bundle();
        args.putInt("tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_download, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager pager = view.findViewById(R.id.download_pager);
        // The child manager is used because the pages are nested inside this fragment.
        pager.setAdapter(new DownloadPagerAdapter(getChildFragmentManager()));
        ((TabLayout) view.findViewById(R.id.download_tabs)).setupWithViewPager(pager);
        // With no arguments or no "tab" key, page 0 (videos) is shown. ViewPager clamps a value
        // outside 0 to 1 to the nearest page.
        pager.setCurrentItem(getArguments() != null ? getArguments().getInt("tab", 0) : 0);
    }

    /** Page 0 the video downloads, page 1 the PDF downloads. */
    public final class DownloadPagerAdapter extends FragmentPagerAdapter {

        public DownloadPagerAdapter(@NonNull FragmentManager fm) {
            // 1: only the current fragment is resumed
            super(fm, 1);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The position is passed through unchanged, so DownloadFragment must treat 0 as videos
            // and 1 as PDFs to match the titles.
            return DownloadFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every position other than 1 gets the video title.
            return getString(position == 1 ? R.string.course_pdf : R.string.video);
        }
    }
}
