/*
 * Keeps the profile form's views as the constructor receives them, except layout and
 * generalNoInternet, which it looks up itself under the root. No view is checked for null.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the profile form (fragment_profile), built by ProfileFragment. The name field is
 * general2Name, also named nameInput, and the mobile number general2MobileNo, also named
 * phoneInput. The form's layout and its no-internet block are found under the root by their ids.
 */
public final class ProfileBinding {
    public final EditText general2Email;
    public final EditText general2MobileNo;
    public final EditText phoneInput;
    public final EditText general2Name;
    public final EditText nameInput;
    public final LinearLayout layout;
    public final RelativeLayout generalNoInternet;
    public final Button submit;

    /**
     * emailLayout and nameLayout are accepted but not stored, and root is used only for the two
     * lookups.
     */
    public ProfileBinding(SwipeRefreshLayout root, EditText email, RelativeLayout emailLayout, EditText mobileNo,
                          EditText name, RelativeLayout nameLayout, Button submit) {
        this.general2Email = email;
        this.general2MobileNo = mobileNo;
        this.phoneInput = mobileNo;
        this.general2Name = name;
        this.nameInput = name;
        // findChildViewById returns null when the id is absent, so layout and generalNoInternet
        // may be null while the other fields are set.
        this.layout = ViewBindings.findChildViewById(root, R.id.layout);
        this.generalNoInternet = ViewBindings.findChildViewById(root, R.id.general_no_internet);
        this.submit = submit;
    }
}
