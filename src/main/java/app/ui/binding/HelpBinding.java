/*
 * Holds the help screen's views in fields filled by a constructor that takes views the caller has
 * already found; several fields are second names for the same views.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of the help screen (fragment_help).
 */
public final class HelpBinding {
    public final TextView appTutorial;
    public final TextView call;
    public final EditText email;
    public final ImageView image;
    public final Spinner issueSpinner;
    public final EditText name;
    public final CircleImageView newImage;
    public final LinearLayout submitIssue;
    public final LinearLayout telegramSupport;
    public final LinearLayout uploadImage;
    public final LinearLayout whatsappSupport;
    public final EditText subject;
    public final EditText message;
    public final Spinner category;
    public final ImageView imageContainer;
    public final CircleImageView imagePreview;

    /**
     * Parameters map to fields by position: phone is stored as subject and problem as message.
     * issueSpinner, image and newImage each fill two fields, the second being category,
     * imageContainer and imagePreview. For example, a listener set on category is set on
     * issueSpinner, since they are one object.
     */
    public HelpBinding(ScrollView root, TextView appTutorial, TextView call, EditText email, ImageView image, Spinner issueSpinner, EditText name, CircleImageView newImage, EditText phone, EditText problem, LinearLayout submitIssue, LinearLayout telegramSupport, LinearLayout uploadImage, LinearLayout whatsappSupport) {
        this.appTutorial = appTutorial;
        this.call = call;
        this.email = email;
        this.image = image;
        this.issueSpinner = issueSpinner;
        this.name = name;
        this.newImage = newImage;
        this.submitIssue = submitIssue;
        this.telegramSupport = telegramSupport;
        this.uploadImage = uploadImage;
        this.whatsappSupport = whatsappSupport;
        this.subject = phone;
        this.message = problem;
        this.category = issueSpinner;
        this.imageContainer = image;
        this.imagePreview = newImage;
    }
}
