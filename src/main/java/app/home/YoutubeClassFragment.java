/*
 * Shows an exam's title and three tabs (live, timetable, subjects), each holding a child fragment
 * that is given the exam id. onCreateView reads the exam id and name from the arguments.
 * onViewCreated then sets the title and links a TabLayout to a ViewPager backed by
 * YoutubePagerAdapter, which creates the tab fragments on demand through the child fragment
 * manager.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.dream_classes.R;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentPagerAdapter;

public class YoutubeClassFragment extends BaseFragment {
    public String examId;
    public String examName;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // getArguments() must be non-null here, or this line throws NullPointerException. A
        // missing key leaves its field null, and a null examName shows an empty title.
        examId = getArguments().getString("examid");
        examName = getArguments().getString("examName");
        return inflater.inflate(R.layout.fragment_youtubeclass, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView youTubeTitle = view.findViewById(R.id.youTubeTitle);
        youTubeTitle.setText(examName);
        Fragment youtubeFragment = new YoutubeClassActivity();
        Bundle bundle = new Bundle();
        bundle.putString("examid", examId);
        youtubeFragment.setArguments(bundle);
        TabLayout tabLayout = view.findViewById(R.id.youtube_tabs);
        ViewPager viewPager = view.findViewById(R.id.youtube_tabs_viewPager);
        // The child fragment manager ties the tab fragments to this fragment's lifecycle rather
        // than to the activity's.
        viewPager.setAdapter(new YoutubePagerAdapter(getChildFragmentManager()));
        // A limit of 2 on each side of the current page covers all three pages, so every tab's
        // fragment is created and kept whichever tab is shown.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    public final class YoutubePagerAdapter extends FragmentPagerAdapter {
        public YoutubePagerAdapter(FragmentManager fm) {
            // Behaviour 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible tab's
            // fragment is resumed, and the others kept alive stay started.
            super(fm, 1);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getActivity().getResources().getString(R.string.live);
                case 1:
                    return getActivity().getResources().getString(R.string.timetable);
                case 2:
                    return getActivity().getResources().getString(R.string.subjects);
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Three pages, matching the three titled cases in getPageTitle and getItem.
            return 3;
        }

        @Override
        public Fragment getItem(int pos) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
            // The plain Fragment is replaced in all three cases, each of which gets a bundle
            // holding the exam id.
            Fragment fragment = new Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("examid", examId);
            switch (pos) {
                case 0:
                    fragment = new YoutubeLiveFragment();
                    fragment.setArguments(bundle);
                    break;
                case 1:
                    fragment = new YoutubeUpcomingFragment();
                    fragment.setArguments(bundle);
                    break;
                case 2:
                    fragment = new YoutubeClassActivity();
                    fragment.setArguments(bundle);
                    break;
            }
            return fragment;
        }
    }
}
