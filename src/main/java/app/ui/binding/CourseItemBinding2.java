/*
 * Binds a purchased course model to the name view and five feature text views of a course item
 * card. setCourse and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under a lock and, when bit 1 or 2 is set, copies six strings
 * from the model into the views. The other views are only located at construction and handed to
 * the superclass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CourseItemBinding2 extends PurchasedCourseItemBinding {

    /**
     * Maps view IDs to slots in the array built by mapBindings. Slots 7 to 14 come from these IDs,
     * while slots 0 to 6 are the views this class writes to.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Bit 1 marks the course as changed and bit 2 asks for a full rebind. The field starts at -1,
     * so every bit is set until the constructor resets it.
     */
    public long dirtyFlags = -1L;

    private final MaterialCardView courseCard;
    private final MaterialTextView courseNameText;
    private final MaterialTextView feature1Text;
    private final MaterialTextView feature2Text;
    private final MaterialTextView feature3Text;
    private final MaterialTextView feature4Text;
    private final MaterialTextView feature5Text;

    @Override
    public final void executeBindings() {
        long dirty;
        // Reads and clears the flags in one locked step, so a setCourse that arrives during the
        // update sets fresh bits that trigger another pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        PurchasedCourseModel course = this.course;

        String name = null;
        String feature1 = null;
        String feature2 = null;

        String feature3 = null;
        String feature4 = null;
        String feature5 = null;

        // Mask 3 covers both bits. After construction, dirty is 2, so the first pass always copies
        // the texts.
        if ((dirty & 3) != 0L)  {

            // With no course, all six strings stay null and null is passed to every view.
            if (course != null) {

                name = course.getCourseName();
                feature1 = course.getCourseFeature1();
                feature2 = course.getCourseFeature2();
                feature3 = course.getCourseFeature3();
                feature4 = course.getCourseFeature4();
                feature5 = course.getCourseFeature5();
            }

        }

        if ((dirty & 3) != 0L) {
            TextViewBindingAdapter.setText(this.courseNameText, name);
            TextViewBindingAdapter.setText(this.feature1Text, feature1);
            TextViewBindingAdapter.setText(this.feature2Text, feature2);
            TextViewBindingAdapter.setText(this.feature3Text, feature3);
            TextViewBindingAdapter.setText(this.feature4Text, feature4);
            TextViewBindingAdapter.setText(this.feature5Text, feature5);

        }
    }

    static {
        viewIdToIndex.put(R.id.iv_course_banner, 7);
        viewIdToIndex.put(R.id.iv_course_logo, 8);
        viewIdToIndex.put(R.id.feature_layout, 9);
        viewIdToIndex.put(R.id.expires_on, 10);
        viewIdToIndex.put(R.id.btn_view_course, 11);
        viewIdToIndex.put(R.id.btn_view_invoice, 12);
        viewIdToIndex.put(R.id.course_installment, 13);
        viewIdToIndex.put(R.id.download_btn, 14);
    }

    public CourseItemBinding2(View rootView) {
        // 15 is the array size, one slot for each index from 0 to 14.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 15, null, viewIdToIndex));
    }

    // Takes the views mapped once from the root, indexed as in viewIdToIndex.
    private CourseItemBinding2(View rootView, Object[] views) {
        // The superclass receives the buttons at slots 11 to 14, the expiry text at 10, the banner
        // at 7 and slots 0 to 6.
        super(rootView,
                (MaterialButton) views[11],
                (MaterialButton) views[12],
                (MaterialButton) views[13],
                (MaterialButton) views[14],
                (MaterialTextView) views[10],
                (ImageView) views[7],
                (MaterialCardView) views[0],
                (MaterialTextView) views[1],
                (MaterialTextView) views[2],
                (MaterialTextView) views[3],
                (MaterialTextView) views[4],
                (MaterialTextView) views[5],
                (MaterialTextView) views[6]);
        // Tags the root with this binding under R.id.dataBinding, so the binding can later be
        // found from the view.
        rootView.setTag(R.id.dataBinding,this);
        courseCard = (MaterialCardView) views[0];
        courseNameText = (MaterialTextView) views[1];
        feature1Text = (MaterialTextView) views[2];
        feature2Text = (MaterialTextView) views[3];
        feature3Text = (MaterialTextView) views[4];
        feature4Text = (MaterialTextView) views[5];
        feature5Text = (MaterialTextView) views[6];

        courseCard.setTag(null);
        courseNameText.setTag(null);
        feature1Text.setTag(null);
        feature2Text.setTag(null);
        feature3Text.setTag(null);
        feature4Text.setTag(null);
        feature5Text.setTag(null);

        synchronized (this) {
            // Bit 2 makes the first executeBindings copy all texts, even before a course is set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setCourse(PurchasedCourseModel Course) {
        this.course = Course;
        synchronized (this) {
            // Sets bit 1; the texts change only when executeBindings runs after requestRebind.
            dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated in this build; the variable is set through its setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
