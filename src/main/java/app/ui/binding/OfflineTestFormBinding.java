/*
 * Maps the offline test form's views to fields. inflate builds the layout and passes its root to
 * bind, which looks up all eighteen child views in a fixed order and builds the binding only when
 * every one is found. A failed lookup leaves the block early, and the id of that view becomes a
 * resource name for the exception. The binding reads and checks nothing; it only holds the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the offline test form (offline_test_form): the applicant's fields and the yes/no
 * choice of enrolment.
 */
public final class OfflineTestFormBinding {
    /**
     * Root of the form. bind gets it by casting the view it is given, so that view must be a
     * LinearLayout.
     */
    public final LinearLayout root;
    public final EditText nameInput;
    public final EditText mobileInput;
    /**
     * Held apart from mobileInput. This class compares nothing, so any check that the two numbers
     * match happens outside it.
     */
    public final EditText confirmMobileInput;
    public final EditText emailInput;
    public final EditText careOfInput;
    public final EditText dobInput;
    public final EditText addressInput;
    /**
     * Yes and no buttons of the enrolment choice, each found by its own id rather than through
     * enrolledGroup.
     */
    public final RadioButton enrolledYes;
    public final RadioButton enrolledNo;
    /** The choices the form has no list for, typed in: exam, languages, centre city, district, tehsil, reason. */
    public final EditText examInput;
    public final EditText language1Input;
    public final EditText language2Input;
    public final EditText examCenterCityInput;
    public final EditText districtInput;
    public final EditText tehsilInput;
    public final EditText optionInput;
    /**
     * Looked up after the two buttons, so if the group and a button are both absent, the error
     * names the button.
     */
    public final RadioGroup enrolledGroup;
    public final Button submitButton;

    /**
     * Stores each view as given, with no null checks. Views from bind are never null, but a direct
     * caller may pass null.
     */
    public OfflineTestFormBinding(LinearLayout root, EditText nameInput, EditText mobileInput, EditText confirmMobileInput, EditText emailInput, EditText careOfInput, EditText dobInput, EditText addressInput, RadioButton enrolledYes, RadioButton enrolledNo, EditText examInput, EditText language1Input, EditText language2Input, EditText examCenterCityInput, EditText districtInput, EditText tehsilInput, EditText optionInput, RadioGroup enrolledGroup, Button submitButton) {
        this.root = root;
        this.nameInput = nameInput;
        this.mobileInput = mobileInput;
        this.confirmMobileInput = confirmMobileInput;
        this.emailInput = emailInput;
        this.careOfInput = careOfInput;
        this.dobInput = dobInput;
        this.addressInput = addressInput;
        this.enrolledYes = enrolledYes;
        this.enrolledNo = enrolledNo;
        this.examInput = examInput;
        this.language1Input = language1Input;
        this.language2Input = language2Input;
        this.examCenterCityInput = examCenterCityInput;
        this.districtInput = districtInput;
        this.tehsilInput = tehsilInput;
        this.optionInput = optionInput;
        this.enrolledGroup = enrolledGroup;
        this.submitButton = submitButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflating with attachToRoot false returns the form's own root instead of parent, which bind
     * needs for its cast. The view is then added by hand when attachToParent is true, so parent
     * may be null only when attachToParent is false.
     */
    public static OfflineTestFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.offline_test_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OfflineTestFormBinding bind(View rootView) {
        // Holds the id of the view being looked up. After a break it still names the view that was
        // missing.
        int id;
        // Lookups run in field order, one id at a time, and the first one that returns null ends
        // the block. Example: with both email_input and dob_input absent, the block breaks at
        // email_input, so the exception reports that id and dob_input is never checked.
        missingId: {
            id = R.id.name_input;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when no view has the id.
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.mobile_input;
            EditText mobileInput = ViewBindings.findChildViewById(rootView, id);
            if (mobileInput == null) {
                break missingId;
            }
            id = R.id.confirm_mobile_input;
            EditText confirmMobileInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmMobileInput == null) {
                break missingId;
            }
            id = R.id.email_input;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.care_of_input;
            EditText careOfInput = ViewBindings.findChildViewById(rootView, id);
            if (careOfInput == null) {
                break missingId;
            }
            id = R.id.dob_input;
            EditText dobInput = ViewBindings.findChildViewById(rootView, id);
            if (dobInput == null) {
                break missingId;
            }
            id = R.id.address_input;
            EditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }
            id = R.id.enrolled_yes;
            RadioButton enrolledYes = ViewBindings.findChildViewById(rootView, id);
            if (enrolledYes == null) {
                break missingId;
            }
            id = R.id.enrolled_no;
            RadioButton enrolledNo = ViewBindings.findChildViewById(rootView, id);
            if (enrolledNo == null) {
                break missingId;
            }
            id = R.id.exam_input;
            EditText examInput = ViewBindings.findChildViewById(rootView, id);
            if (examInput == null) {
                break missingId;
            }
            id = R.id.language1_input;
            EditText language1Input = ViewBindings.findChildViewById(rootView, id);
            if (language1Input == null) {
                break missingId;
            }
            id = R.id.language2_input;
            EditText language2Input = ViewBindings.findChildViewById(rootView, id);
            if (language2Input == null) {
                break missingId;
            }
            id = R.id.exam_center_city_input;
            EditText examCenterCityInput = ViewBindings.findChildViewById(rootView, id);
            if (examCenterCityInput == null) {
                break missingId;
            }
            id = R.id.district_input;
            EditText districtInput = ViewBindings.findChildViewById(rootView, id);
            if (districtInput == null) {
                break missingId;
            }
            id = R.id.tehsil_input;
            EditText tehsilInput = ViewBindings.findChildViewById(rootView, id);
            if (tehsilInput == null) {
                break missingId;
            }
            id = R.id.option_input;
            EditText optionInput = ViewBindings.findChildViewById(rootView, id);
            if (optionInput == null) {
                break missingId;
            }
            id = R.id.enrolled_group;
            RadioGroup enrolledGroup = ViewBindings.findChildViewById(rootView, id);
            if (enrolledGroup == null) {
                break missingId;
            }
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            // Reached only when all eighteen lookups succeeded, so every field of the new binding
            // is non-null.
            return new OfflineTestFormBinding((LinearLayout) rootView, nameInput, mobileInput, confirmMobileInput, emailInput, careOfInput, dobInput, addressInput, enrolledYes, enrolledNo,
                    examInput, language1Input, language2Input, examCenterCityInput, districtInput, tehsilInput, optionInput, enrolledGroup, submitButton);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
