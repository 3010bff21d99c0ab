/*
 * Holds the views of eight differently shaped layouts in one class: each of the eight constructors
 * stores its arguments into the same six fields and records a layoutType from 0 to 7. Because the
 * argument classes differ per type, most fields are declared Object, View or ViewGroup, and the
 * caller must cast them according to layoutType. inflate builds a type 6 binding from
 * select_quality_layout, checking each required id in order and throwing a NullPointerException
 * that names the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.dream_classes.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding.ToolbarBinding;
import app.util.ViewFinder;

public final class QualitySelectBinding {
    public final int layoutType;
    /**
     * The one field typed LinearLayout in every constructor; getRoot returns it.
     */
    public final LinearLayout header;
    /**
     * Holds a SwipeRefreshLayout in types 0, 3, 4 and 7, a ViewPager in type 1, a ToolbarBinding
     * in type 2, a CircleImageView in type 5 and the close ImageView in type 6.
     */
    public final Object tabs;
    /**
     * Holds an IncludedLayoutBinding in types 0 and 3, a FrameLayout in type 1, a ViewPager in
     * type 2, an ImageView in type 4, a TextView in types 5 and 7, and the header RelativeLayout
     * in type 6.
     */
    public final Object pager;
    /**
     * A RecyclerView in types 0, 3, 4, 6 and 7, a TabLayout in type 1, a LinearLayout in type 2
     * and a CardView in type 5.
     */
    public final ViewGroup listView;
    /**
     * A ToolbarBinding in types 0 and 1, a TabLayout in type 2, an ImageView in types 3 and 5, a
     * SwipeRefreshLayout in type 4, the root LinearLayout in type 6 and a TextView in type 7.
     */
    public final Object titleView;
    /**
     * A TextView in every type except 3, where it is a RelativeLayout.
     */
    public final View closeButton;

    public QualitySelectBinding(@NonNull LinearLayout root, @NonNull RecyclerView listTitle,
            @NonNull SwipeRefreshLayout expandableListView, @NonNull IncludedLayoutBinding listGroup,
            @NonNull TextView drawerLayout, @NonNull ToolbarBinding navView) {
        this.layoutType = 0;
        this.header = root;
        this.listView = listTitle;
        this.tabs = expandableListView;
        this.pager = listGroup;
        this.closeButton = drawerLayout;
        this.titleView = navView;
    }

    public QualitySelectBinding(@NonNull LinearLayout root, @NonNull TextView drawerText,
            @NonNull TabLayout drawer, @NonNull ViewPager contentFrame,
            @NonNull FrameLayout navView, @NonNull ToolbarBinding toolbar) {
        this.layoutType = 1;
        this.header = root;
        this.closeButton = drawerText;
        this.listView = drawer;
        this.tabs = contentFrame;
        this.pager = navView;
        this.titleView = toolbar;
    }

    public QualitySelectBinding(@NonNull LinearLayout header, @NonNull LinearLayout listView,
            @NonNull ToolbarBinding tabs, @NonNull TextView closeButton,
            @NonNull ViewPager pager, @NonNull TabLayout titleView) {
        this.layoutType = 2;
        this.header = header;
        this.listView = listView;
        this.tabs = tabs;
        this.closeButton = closeButton;
        this.pager = pager;
        this.titleView = titleView;
    }

    /**
     * Type 6, used by inflate. inflate passes the root as both header and titleView, the close
     * ImageView as tabs, the header RelativeLayout as pager, qualityButtonRecycler as listView and
     * the selectQuality TextView as closeButton.
     */
    public QualitySelectBinding(@NonNull LinearLayout header, @NonNull ImageView overlay,
            @NonNull RelativeLayout hidden1,
            @NonNull LinearLayout contentFrame, @NonNull RecyclerView chatRecycler,
            @NonNull TextView sendBtn) {
        this.layoutType = 6;
        this.header = header;
        this.tabs = overlay;
        this.pager = hidden1;
        this.titleView = contentFrame;
        this.listView = chatRecycler;
        this.closeButton = sendBtn;
    }

    public QualitySelectBinding(@NonNull LinearLayout header, @NonNull RecyclerView listView,
                                @NonNull TextView closeButton, @NonNull TextView pager,
                                @NonNull SwipeRefreshLayout tabs, @NonNull TextView titleView) {
        this.layoutType = 7;
        this.header = header;
        this.listView = listView;
        this.closeButton = closeButton;
        this.pager = pager;
        this.tabs = tabs;
        this.titleView = titleView;
    }

    /**
     * In type 5 the CardView goes to listView, not header, so getRoot returns the LinearLayout
     * argument rather than the card.
     */
    public QualitySelectBinding(@NonNull CardView listView, @NonNull TextView closeButton,
                                @NonNull CircleImageView tabs, @NonNull LinearLayout header,
                                @NonNull TextView pager, @NonNull ImageView titleView) {
        this.layoutType = 5;
        this.listView = listView;
        this.closeButton = closeButton;
        this.tabs = tabs;
        this.header = header;
        this.pager = pager;
        this.titleView = titleView;
    }

    public QualitySelectBinding(@NonNull SwipeRefreshLayout tabs, @NonNull ImageView pager,
                                @NonNull TextView closeButton, @NonNull LinearLayout header,
                                @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout titleView) {
        this.layoutType = 4;
        this.tabs = tabs;
        this.pager = pager;
        this.closeButton = closeButton;
        this.header = header;
        this.listView = listView;
        this.titleView = titleView;
    }

    public QualitySelectBinding(@NonNull LinearLayout header, @NonNull RelativeLayout closeButton,
                                @NonNull ImageView titleView, @NonNull IncludedLayoutBinding pager,
                                @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout tabs) {
        this.layoutType = 3;
        this.header = header;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.pager = pager;
        this.listView = listView;
        this.tabs = tabs;
    }


    @NonNull
    public static QualitySelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller must attach it.
        View itemView = inflater.inflate(R.layout.select_quality_layout, null, false);
        // id holds the last looked-up view, so the exception names the missing one
        int id = R.id.close;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(itemView, R.id.close);
        if (imageView != null) {
            id = R.id.header;
            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(itemView, R.id.header);
            if (relativeLayout != null) {

                // The root is cast only after close and header are found, so a root that has both
                // but is not a LinearLayout throws ClassCastException here.
                LinearLayout linearLayout = (LinearLayout) itemView;
                id = R.id.qualityButtonRecycler;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(itemView, R.id.qualityButtonRecycler);
                if (recyclerView != null) {
                    id = R.id.selectQuality;
                    TextView textView4 = (TextView) ViewFinder.findChildViewById(itemView, R.id.selectQuality);
                    if (textView4 != null) {
                        return new QualitySelectBinding(
                                linearLayout, imageView, relativeLayout, linearLayout, recyclerView, textView4
                        );
                    }

                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id))
        );
    }

    public final LinearLayout getRoot() {
        // Every case returns header, which is declared LinearLayout, so none of the casts can fail
        // and the result is the same for any layoutType.
        switch (layoutType){

            case 0: {
                return (LinearLayout) header;
            }case 1: {
                return (LinearLayout) header;
            }case 2: {
                return (LinearLayout) header;
            }case 3: {
                return (LinearLayout) header;
            }case 6: {
                return (LinearLayout) header;
            }
            default: return (LinearLayout) header;
        }
    }

}
