/*
 * Holds the views of a home screen made of numbered sections, each a container layout with a
 * RecyclerView and a title, plus a slider, a swipe-to-refresh layout and a QrMatrixReader field.
 * All fields are final and set once from constructor arguments with no aliases or conversions, so
 * the holder only gives screen code typed access to views it was handed.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smarteist.autoimageslider.SliderView;

public final class HomeLayoutHolder {
    public final QrMatrixReader qrMatrixReader;
    /**
     * Each section follows the pattern layout, list, title; the third and fifth sections also
     * carry a subtitle.
     */
    public final LinearLayout firstLayout;
    public final RecyclerView firstList;
    public final TextView firstTitle;
    public final LinearLayout secondLayout;
    public final RecyclerView secondList;
    public final TextView secondTitle;
    public final LinearLayout thirdLayout;
    public final RecyclerView thirdList;
    public final TextView thirdTitle;
    public final TextView thirdSubtitle;
    public final LinearLayout fourthLayout;
    public final RecyclerView fourthList;
    public final TextView fourthTitle;
    /**
     * extraLayout and contentLayout are standalone layouts outside the numbered section pattern.
     */
    public final LinearLayout extraLayout;
    public final LinearLayout fifthLayout;
    public final RecyclerView fifthList;
    public final TextView fifthTitle;
    public final TextView fifthSubtitle;
    /**
     * The slider and its enclosing layout are stored as separate fields.
     */
    public final SliderView sliderView;
    public final LinearLayout sliderLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout sixthLayout;
    public final RecyclerView sixthList;
    public final TextView sixthTitle;
    public final LinearLayout seventhLayout;
    public final RecyclerView seventhList;
    public final TextView seventhTitle;
    /**
     * The swipe-refresh layout sits between the seventh and eighth sections in argument order.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout eighthLayout;
    public final RecyclerView eighthList;
    public final TextView eighthTitle;

    /**
     * Many arguments share a type, so swapping two RecyclerViews or two titles still compiles but
     * wires the wrong section; callers must pass views in the exact parameter order.
     */
    public HomeLayoutHolder(LinearLayout root, QrMatrixReader qrMatrixReader,
                            LinearLayout firstLayout, RecyclerView firstList, TextView firstTitle,
                            LinearLayout secondLayout, RecyclerView secondList, TextView secondTitle,
                            LinearLayout thirdLayout, RecyclerView thirdList, TextView thirdTitle,
                            TextView thirdSubtitle, LinearLayout fourthLayout, RecyclerView fourthList, TextView fourthTitle,
                            LinearLayout extraLayout, LinearLayout fifthLayout, RecyclerView fifthList, TextView fifthTitle,
                            TextView fifthSubtitle, SliderView sliderView, LinearLayout sliderLayout, LinearLayout contentLayout,
                            LinearLayout sixthLayout, RecyclerView sixthList, TextView sixthTitle,
                            LinearLayout seventhLayout, RecyclerView seventhList, TextView seventhTitle,
                            SwipeRefreshLayout swipeRefreshLayout, LinearLayout eighthLayout, RecyclerView eighthList, TextView eighthTitle) {
        // Assignments follow the declaration order, which makes a skipped or doubled section easy
        // to spot against the field list.
        this.qrMatrixReader = qrMatrixReader;
        this.firstLayout = firstLayout;
        this.firstList = firstList;
        this.firstTitle = firstTitle;
        this.secondLayout = secondLayout;
        this.secondList = secondList;
        this.secondTitle = secondTitle;
        this.thirdLayout = thirdLayout;
        this.thirdList = thirdList;
        this.thirdTitle = thirdTitle;
        this.thirdSubtitle = thirdSubtitle;
        this.fourthLayout = fourthLayout;
        this.fourthList = fourthList;
        this.fourthTitle = fourthTitle;
        this.extraLayout = extraLayout;
        this.fifthLayout = fifthLayout;
        this.fifthList = fifthList;
        this.fifthTitle = fifthTitle;
        this.fifthSubtitle = fifthSubtitle;
        this.sliderView = sliderView;
        this.sliderLayout = sliderLayout;
        this.contentLayout = contentLayout;
        this.sixthLayout = sixthLayout;
        this.sixthList = sixthList;
        this.sixthTitle = sixthTitle;
        this.seventhLayout = seventhLayout;
        this.seventhList = seventhList;
        this.seventhTitle = seventhTitle;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.eighthLayout = eighthLayout;
        this.eighthList = eighthList;
        this.eighthTitle = eighthTitle;
    }
}
