/*
 * Holds the views of one of four layouts, chosen by which public constructor the screen calls.
 * There is no inflate or bind, so every view arrives already found. All four constructors delegate
 * to one private constructor taking the root plus 26 views in field order. That constructor copies
 * the pager, the three PDF buttons, the error image, the error block and the progress bar into
 * their alias fields. Fields of layouts other than the one built stay null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;

/**
 * Binding of the layouts the code reaches through this one class, each built by its screen from
 * the views it finds:
 * <ul>
 * <li>the course slider screen (course_with_slider_fragment_layout, CourseWithSliderFragment);
 * its pager is courseTabsViewPager, also named viewPager;</li>
 * <li>a test PDF row (element_test_pdf, TestPdfAdapter);</li>
 * <li>the PDF viewer (pdf_view, PdfViewerActivity). The listeners name its views differently:
 * the download button is also fabPrimary, primaryFab, modeFab and labelView; the export button
 * fabSecondary, secondaryFab, optionalFab and statusView; the orientation button fabTertiary,
 * tertiaryFab and mainFab; the error image errorView and loadingView; the error block
 * errorLayout and loadingLayout; the progress bar progressBar and actionLayout;</li>
 * <li>the image upload screen (UploadImageActivity): the preview and the picker.</li>
 * </ul>
 * Each constructor fills the fields of its layout and leaves the others null; cardView, which
 * the doubt comment rows read, is left null by all of them.
 */
public final class CourseWithSliderBinding {
    public final View root;
    // course slider screen
    public final QrMatrixReader cardSliderLayout;
    public final TabLayout courseTabs;
    /**
     * courseTabsViewPager and viewPager are one ViewPager2, and both are null except on the course
     * slider screen.
     */
    public final ViewPager2 courseTabsViewPager;
    public final ViewPager2 viewPager;
    public final FrameLayout fragmentContainer;
    public final CardView homeVideo;
    public final SliderView slider;
    // test PDF row
    public final ImageView image;
    public final ImageView lockIcon;
    public final CardView mainCard;
    public final TextView marksText;
    public final TextView minutesText;
    public final TextView nameText;
    public final TextView questionsText;
    public final TextView subtitleText;
    public final LinearLayout viewPdfLayout;
    // PDF viewer
    public final ExtendedFloatingActionButton downloadButton;
    public final ExtendedFloatingActionButton exportButton;
    public final ExtendedFloatingActionButton orientationButton;
    /**
     * These twelve fields are aliases of the three PDF buttons, assigned in the private
     * constructor; they hold no views of their own.
     */
    public final ExtendedFloatingActionButton fabPrimary;
    public final ExtendedFloatingActionButton fabSecondary;
    public final ExtendedFloatingActionButton fabTertiary;
    public final ExtendedFloatingActionButton primaryFab;
    public final ExtendedFloatingActionButton secondaryFab;
    public final ExtendedFloatingActionButton tertiaryFab;
    public final ExtendedFloatingActionButton modeFab;
    public final ExtendedFloatingActionButton mainFab;
    public final ExtendedFloatingActionButton optionalFab;
    public final ExtendedFloatingActionButton statusView;
    public final ExtendedFloatingActionButton labelView;
    /**
     * errorLayout is also stored as loadingLayout, and errorView as loadingView, so a visibility
     * change through either name reaches the same view.
     */
    public final LinearLayout errorLayout;
    public final ImageView errorView;
    public final ImageView loadingView;
    public final LinearLayout loadingLayout;
    public final TextView openInWebText;
    public final TextView openPdfText;
    public final PDFView pdfView;
    public final ProgressBar progressBar;
    /**
     * Typed ProgressBar because it is the same object as progressBar.
     */
    public final ProgressBar actionLayout;
    // image upload screen
    public final RelativeLayout imageLayout;
    public final LinearLayout selectLayout;
    // doubt comment row
    public final CardView cardView;

    /**
     * The parameters run in the field order of the four groups. Each public constructor passes its
     * own group and nulls for the others, so a new parameter needs a matching null in every call
     * below.
     */
    private CourseWithSliderBinding(View root,
                                    QrMatrixReader cardSliderLayout, TabLayout courseTabs, ViewPager2 courseTabsViewPager,
                                    FrameLayout fragmentContainer, CardView homeVideo, SliderView slider,
                                    ImageView image, ImageView lockIcon, CardView mainCard, TextView marksText,
                                    TextView minutesText, TextView nameText, TextView questionsText,
                                    TextView subtitleText, LinearLayout viewPdfLayout,
                                    ExtendedFloatingActionButton downloadButton, ExtendedFloatingActionButton exportButton,
                                    ExtendedFloatingActionButton orientationButton, LinearLayout errorLayout,
                                    ImageView errorView, TextView openInWebText, TextView openPdfText, PDFView pdfView,
                                    ProgressBar progressBar, RelativeLayout imageLayout, LinearLayout selectLayout) {
        this.root = root;
        this.cardSliderLayout = cardSliderLayout;
        this.courseTabs = courseTabs;
        this.courseTabsViewPager = courseTabsViewPager;
        // The pager is stored under both names, so code using either one drives the same tabs.
        this.viewPager = courseTabsViewPager;
        this.fragmentContainer = fragmentContainer;
        this.homeVideo = homeVideo;
        this.slider = slider;
        this.image = image;
        this.lockIcon = lockIcon;
        this.mainCard = mainCard;
        this.marksText = marksText;
        this.minutesText = minutesText;
        this.nameText = nameText;
        this.questionsText = questionsText;
        this.subtitleText = subtitleText;
        this.viewPdfLayout = viewPdfLayout;
        this.downloadButton = downloadButton;
        this.exportButton = exportButton;
        this.orientationButton = orientationButton;
        // The alias assignments must stay in step: moving one to another button would split names
        // that the viewer's listeners treat as one button.
        this.fabPrimary = downloadButton;
        this.fabSecondary = exportButton;
        this.fabTertiary = orientationButton;
        this.primaryFab = downloadButton;
        this.secondaryFab = exportButton;
        this.tertiaryFab = orientationButton;
        this.modeFab = downloadButton;
        this.mainFab = orientationButton;
        this.optionalFab = exportButton;
        this.statusView = exportButton;
        this.labelView = downloadButton;
        this.errorLayout = errorLayout;
        this.errorView = errorView;
        this.loadingView = errorView;
        this.loadingLayout = errorLayout;
        this.openInWebText = openInWebText;
        this.openPdfText = openPdfText;
        this.pdfView = pdfView;
        this.progressBar = progressBar;
        this.actionLayout = progressBar;
        this.imageLayout = imageLayout;
        this.selectLayout = selectLayout;
        this.cardView = null;
    }

    /**
     * The course slider screen. The home video's play button, player and volume control are
     * looked up by the fragment but not kept.
     */
    public CourseWithSliderBinding(NestedScrollView root, QrMatrixReader cardSliderLayout, TabLayout courseTabs,
                                   ViewPager2 courseTabsViewPager, FrameLayout fragmentContainer, CardView homeVideo,
                                   ImageView homeVideoPlay, PlayerView playerView, SliderView slider, ImageView volumeControl) {
        // After the root come the slider screen's six views, then twenty nulls for the PDF row,
        // PDF viewer and upload groups.
        this(root, cardSliderLayout, courseTabs, courseTabsViewPager, fragmentContainer, homeVideo, slider,
                null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * A test PDF row.
     */
    public CourseWithSliderBinding(RelativeLayout root, ImageView image, ImageView lockIcon, CardView mainCard,
                                   TextView marksText, TextView minutesText, TextView nameText, TextView questionsText,
                                   TextView subtitleText, LinearLayout viewPdfLayout) {
        // Six nulls skip the slider group, then come the nine row views, then eleven nulls for the
        // viewer and upload groups.
        this(root, null, null, null, null, null, null,
                image, lockIcon, mainCard, marksText, minutesText, nameText, questionsText, subtitleText, viewPdfLayout,
                null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * The PDF viewer.
     */
    public CourseWithSliderBinding(RelativeLayout root, ExtendedFloatingActionButton downloadButton,
                                   ExtendedFloatingActionButton exportButton, ExtendedFloatingActionButton orientationButton,
                                   LinearLayout errorLayout, ImageView errorView, TextView openInWebText,
                                   TextView openPdfText, PDFView pdfView, ProgressBar progressBar) {
        // Fifteen nulls skip the slider and row groups, the viewer's nine views follow, and two
        // nulls cover the upload group.
        this(root, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null,
                downloadButton, exportButton, orientationButton, errorLayout, errorView, openInWebText, openPdfText,
                pdfView, progressBar, null, null);
    }

    /**
     * The image upload screen.
     */
    public CourseWithSliderBinding(View root, RelativeLayout imageLayout, LinearLayout selectLayout) {
        // The root is typed View here, so any layout root fits; after 24 nulls only imageLayout
        // and selectLayout are kept.
        this(root, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, imageLayout, selectLayout);
    }

    /**
     * Returns the root given to whichever constructor was used. Its concrete type differs by
     * layout: NestedScrollView for the slider screen and RelativeLayout for the row and the
     * viewer.
     */
    public View getRoot() {
        return root;
    }
}
