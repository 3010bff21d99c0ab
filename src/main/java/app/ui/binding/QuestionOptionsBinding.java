/*
 * Holds every view of a quiz options panel: a question text and image, a prompt, a message, an
 * options holder and five numbered options, each with a row layout, a text and an image. bind
 * takes the panel's root ScrollView, checks its required ids in a fixed order and throws a
 * NullPointerException naming the first one missing. The constructor stores each view in a final
 * field and again in a mutable alias under other names. It also looks up two optional views,
 * question_layout and status_text, that may be absent. Either name of a view refers to the same
 * object until an alias is reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tornevo.dream_classes.R;

import app.util.ViewFinder;

public final class QuestionOptionsBinding {
    /**
     * Found under choose_option, the first id bind checks.
     */
    @NonNull
    public final TextView chooseOption;
    /**
     * The view given to bind, cast to ScrollView; quizContainer and scrollView are the same
     * object.
     */
    @NonNull
    public final ScrollView rootView;
    /**
     * Looked up with the message id of a library's R class, unlike the other views, which use the
     * app's R.
     */
    @NonNull
    public final TextView message;
    /**
     * Options are numbered 1 to 5 throughout: optionN, optionButtonN and optionImageN come from
     * option_N, option_button_N and option_image_N, and each alias with the same digit is the same
     * object.
     */
    @NonNull
    public final TextView option1;
    @NonNull
    public final TextView option2;
    @NonNull
    public final TextView option3;
    @NonNull
    public final TextView option4;
    @NonNull
    public final TextView option5;
    /**
     * LinearLayouts found under option_button_1 to option_button_5; aliased as option1Layout to
     * option5Layout.
     */
    @NonNull
    public final LinearLayout optionButton1;
    @NonNull
    public final LinearLayout optionButton2;
    @NonNull
    public final LinearLayout optionButton3;
    @NonNull
    public final LinearLayout optionButton4;
    @NonNull
    public final LinearLayout optionButton5;
    /**
     * ImageViews found under option_image_1 to option_image_5; aliased as option1Image to
     * option5Image.
     */
    @NonNull
    public final ImageView optionImage1;
    @NonNull
    public final ImageView optionImage2;
    @NonNull
    public final ImageView optionImage3;
    @NonNull
    public final ImageView optionImage4;
    @NonNull
    public final ImageView optionImage5;
    /**
     * Found under options_holder; aliased as optionsContainer.
     */
    @NonNull
    public final LinearLayout optionsHolder;
    /**
     * Found under question_image, one of the last two ids bind checks.
     */
    @NonNull
    public final ImageView questionImage;
    /**
     * The last id checked; if it is the only one missing, the message names question_text.
     */
    @NonNull
    public final TextView questionText;

    // The same views under the names the live players use (ExoLiveActivity's live quiz panel,
    // LivePlayer1Activity's options).
    /** The whole panel (the root), shown while a live quiz runs. */
    public ScrollView quizContainer;
    /**
     * A third reference to the root ScrollView, besides rootView and quizContainer.
     */
    public ScrollView scrollView;
    /**
     * Same object as optionsHolder.
     */
    public LinearLayout optionsContainer;
    /**
     * option1Text to option5Text are the TextViews also held as option1 to option5.
     */
    public TextView option1Text;
    public TextView option2Text;
    public TextView option3Text;
    public TextView option4Text;
    public TextView option5Text;
    /**
     * Like every alias, this is a plain field written once in the constructor; if it is
     * reassigned, optionButton1 still holds the original row.
     */
    public LinearLayout option1Layout;
    public LinearLayout option2Layout;
    public LinearLayout option3Layout;
    public LinearLayout option4Layout;
    public LinearLayout option5Layout;
    public ImageView option1Image;
    public ImageView option2Image;
    public ImageView option3Image;
    public ImageView option4Image;
    public ImageView option5Image;
    /**
     * The live quiz panel's question block and its status line (live_quiz layout: question_layout,
     * status_text); null in the plain question_options layout.
     */
    public LinearLayout questionLayout;
    /**
     * Found, like questionLayout, by findViewById on the root, which returns null when the id is
     * absent, so check for null before use.
     */
    public TextView statusText;

    /**
     * Parameter order matches the argument order in bind, so a change to one needs the same change
     * in the other. Adjacent parameters share types, so a swap would still compile.
     */
    public QuestionOptionsBinding(@NonNull TextView chooseOption, @NonNull ScrollView root,
            @NonNull TextView message, @NonNull TextView option1, @NonNull TextView option2,
            @NonNull TextView option3, @NonNull TextView option4, @NonNull TextView option5,
            @NonNull LinearLayout optionButton1, @NonNull LinearLayout optionButton2,
            @NonNull LinearLayout optionButton3, @NonNull LinearLayout optionButton4,
            @NonNull LinearLayout optionButton5, @NonNull ImageView optionImage1,
            @NonNull ImageView optionImage2, @NonNull ImageView optionImage3,
            @NonNull ImageView optionImage4, @NonNull ImageView optionImage5,
            @NonNull LinearLayout optionsHolder, @NonNull ImageView questionImage,
            @NonNull TextView questionText) {
        // The constructor does no null checks of its own; the @NonNull annotations document, but
        // do not enforce, that callers pass found views.
        this.chooseOption = chooseOption;
        this.rootView = root;
        this.message = message;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.optionButton1 = optionButton1;
        this.optionButton2 = optionButton2;
        this.optionButton3 = optionButton3;
        this.optionButton4 = optionButton4;
        this.optionButton5 = optionButton5;
        this.optionImage1 = optionImage1;
        this.optionImage2 = optionImage2;
        this.optionImage3 = optionImage3;
        this.optionImage4 = optionImage4;
        this.optionImage5 = optionImage5;
        this.optionsHolder = optionsHolder;
        this.questionImage = questionImage;
        this.questionText = questionText;
        // The aliases are set from the same arguments as the final fields, so right after
        // construction each pair points at one view.
        this.quizContainer = root;
        this.scrollView = root;
        this.optionsContainer = optionsHolder;
        this.option1Text = option1;
        this.option2Text = option2;
        this.option3Text = option3;
        this.option4Text = option4;
        this.option5Text = option5;
        this.option1Layout = optionButton1;
        this.option2Layout = optionButton2;
        this.option3Layout = optionButton3;
        this.option4Layout = optionButton4;
        this.option5Layout = optionButton5;
        this.option1Image = optionImage1;
        this.option2Image = optionImage2;
        this.option3Image = optionImage3;
        this.option4Image = optionImage4;
        this.option5Image = optionImage5;
        // findViewById searches root and its whole subtree. Unlike bind's lookups, a miss here
        // does not throw; it leaves the field null.
        this.questionLayout = root.findViewById(R.id.question_layout);
        this.statusText = root.findViewById(R.id.status_text);
    }

    /**
     * Checks the twenty required ids in the order choose_option, message, option_1 to option_5,
     * option_button_1 to option_button_5, option_image_1 to option_image_5, options_holder,
     * question_image, question_text, and returns only when all are found.
     */
    public static QuestionOptionsBinding bind(@NonNull View view) {
        // id holds the last looked-up view, so the exception names the missing one
        int id = R.id.choose_option;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.choose_option);
        if (textView != null) {
            // The cast comes after choose_option is found. A view without choose_option fails with
            // the NullPointerException below, while one that has it but is not a ScrollView throws
            // ClassCastException here.
            ScrollView scrollView = (ScrollView) view;
            id = com.razorpay.R.id.message;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.message);
            if (textView2 != null) {
                id = R.id.option_1;
                TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.option_1);
                if (textView3 != null) {
                    id = R.id.option_2;
                    TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.option_2);
                    if (textView4 != null) {
                        id = R.id.option_3;
                        TextView textView5 = (TextView) ViewFinder.findChildViewById(view, R.id.option_3);
                        if (textView5 != null) {
                            id = R.id.option_4;
                            TextView textView6 = (TextView) ViewFinder.findChildViewById(view, R.id.option_4);
                            if (textView6 != null) {
                                id = R.id.option_5;
                                TextView textView7 = (TextView) ViewFinder.findChildViewById(view, R.id.option_5);
                                if (textView7 != null) {
                                    id = R.id.option_button_1;
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.option_button_1);
                                    if (linearLayout != null) {
                                        id = R.id.option_button_2;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(view, R.id.option_button_2);
                                        if (linearLayout2 != null) {
                                            id = R.id.option_button_3;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(view, R.id.option_button_3);
                                            if (linearLayout3 != null) {
                                                id = R.id.option_button_4;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(view, R.id.option_button_4);
                                                if (linearLayout4 != null) {
                                                    id = R.id.option_button_5;
                                                    LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(view, R.id.option_button_5);
                                                    if (linearLayout5 != null) {
                                                        id = R.id.option_image_1;
                                                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.option_image_1);
                                                        if (imageView != null) {
                                                            id = R.id.option_image_2;
                                                            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, R.id.option_image_2);
                                                            if (imageView2 != null) {
                                                                id = R.id.option_image_3;
                                                                ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(view, R.id.option_image_3);
                                                                if (imageView3 != null) {
                                                                    id = R.id.option_image_4;
                                                                    ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(view, R.id.option_image_4);
                                                                    if (imageView4 != null) {
                                                                        id = R.id.option_image_5;
                                                                        ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(view, R.id.option_image_5);
                                                                        if (imageView5 != null) {
                                                                            id = R.id.options_holder;
                                                                            LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(view, R.id.options_holder);
                                                                            if (linearLayout6 != null) {
                                                                                id = R.id.question_image;
                                                                                ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(view, R.id.question_image);
                                                                                if (imageView6 != null) {
                                                                                    id = R.id.question_text;
                                                                                    TextView textView8 = (TextView) ViewFinder.findChildViewById(view, R.id.question_text);
                                                                                    if (textView8 != null) {
                                                                                        // The binding is returned only on full success; any
                                                                                        // null falls through every level to the throw below.
                                                                                        return new QuestionOptionsBinding(
                                                                                                textView, scrollView, textView2,
                                                                                                textView3, textView4, textView5, textView6, textView7,
                                                                                                linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5,
                                                                                                imageView, imageView2, imageView3, imageView4, imageView5,
                                                                                                linearLayout6, imageView6, textView8
                                                                                        );
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if everything through option_button_2 is found and option_button_3 is missing,
        // id is R.id.option_button_3 and the message ends with that view's resource name,
        // package:id/option_button_3.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }
}
