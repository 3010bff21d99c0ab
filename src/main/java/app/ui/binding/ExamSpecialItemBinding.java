/*
 * Abstract binding for an exam-special card that holds its six views and the model they display; a
 * subclass implements bindExamSpecial. The super call passes no binding component and zero
 * observable fields, so changes are not tracked automatically.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.tornevo.core.model.ExamSpecialModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExamSpecialItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final MaterialCardView cardView;
    public final ImageButton closeButton;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView descriptionView;

    /**
     * Holds the model shown by the card; this class itself never assigns it, so it stays null
     * unless set elsewhere.
     */
    public ExamSpecialModel examSpecial;

    public ExamSpecialItemBinding(View view, ImageView imageView, MaterialCardView materialCardView, ImageButton closeIB, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3) {
        super((Object) null, view, 0);
        this.iconView = imageView;
        this.cardView = materialCardView;
        this.closeButton = closeIB;
        this.titleView = materialTextView;
        this.subtitleView = materialTextView2;
        this.descriptionView = materialTextView3;
    }

    public abstract void bindExamSpecial(ExamSpecialModel examSpecialModel);

}
