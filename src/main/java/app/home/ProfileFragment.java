/*
 * Shows the signed-in user's name, mobile number and email in an editable form, with a submit
 * button. onCreateView inflates the layout and checks that fourteen child views exist, but keeps
 * only the root, the three fields, their two layouts and the submit button in ProfileBinding.
 * onViewCreated fills the fields from UserSession, makes the form visible, hides the no-internet
 * view and attaches a click listener to submit. The root of the layout must be a
 * SwipeRefreshLayout, because it is cast to one.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.dream_classes.R;

import app.listeners.ActionClickListener;
import app.ui.binding.ProfileBinding;
import app.util.ViewFinder;

public class ProfileFragment extends BaseFragment {

    public static final int DEFAULT_ID = 0;
    /**
     * Set only by the int constructor, where it becomes the settings fragment container id. The
     * no-argument constructor leaves it at 0.
     */
    public int containerId;
    public ProfileBinding binding;

    public ProfileFragment(int i) {
        this.containerId = R.id.setting_fragment_container;
    }

    public ProfileFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent. The framework attaches the returned root.
        View view = inflater.inflate(R.layout.fragment_profile, null, false);
        int id = R.id.email;
        // Like the other fragments, each lookup runs only after the previous one succeeded, and id
        // always names the last view tried. Several views are only checked for presence and then
        // discarded, yet a layout without any of them still throws below.
        EditText email = (EditText) ViewFinder.findChildViewById(view, id);
        if (email != null) {
            id = R.id.emailIcon;
            if ((ImageView) ViewFinder.findChildViewById(view, id) != null) {
                id = R.id.email_layout;
                RelativeLayout emailLayout = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                if (emailLayout != null) {
                    id = R.id.formEmail;
                    if ((TextView) ViewFinder.findChildViewById(view, id) != null) {
                        id = R.id.formUser;
                        if ((TextView) ViewFinder.findChildViewById(view, id) != null) {
                            id = R.id.formUser2;
                            if ((TextView) ViewFinder.findChildViewById(view, id) != null) {
                                id = R.id.general_mobile_no;
                                EditText mobileNo = (EditText) ViewFinder.findChildViewById(view, id);
                                if (mobileNo != null) {
                                    id = R.id.general_name;
                                    EditText name = (EditText) ViewFinder.findChildViewById(view, id);
                                    if (name != null) {
                                        id = R.id.general_no_internet;
                                        if ((RelativeLayout) ViewFinder.findChildViewById(view, id) != null) {
                                            // The cast sits inside the chain, so it happens only
                                            // once the earlier views are found. It fails with
                                            // ClassCastException if the layout's root is not a
                                            // SwipeRefreshLayout.
                                            SwipeRefreshLayout root = (SwipeRefreshLayout) view;
                                            id = R.id.layout;
                                            if ((LinearLayout) ViewFinder.findChildViewById(view, id) != null) {
                                                id = R.id.name_layout;
                                                RelativeLayout nameLayout = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                                                if (nameLayout != null) {
                                                    id = R.id.submit;
                                                    Button submit = (Button) ViewFinder.findChildViewById(view, id);
                                                    if (submit != null) {
                                                        id = R.id.userIcon;
                                                        if ((ImageView) ViewFinder.findChildViewById(view, id) != null) {
                                                            id = R.id.userIcon2;
                                                            if ((ImageView) ViewFinder.findChildViewById(view, id) != null) {
                                                                binding = new ProfileBinding(root, email, emailLayout,
                                                                        mobileNo, name, nameLayout, submit);
                                                                return root;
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
        // Reached only when a required view is missing. getResourceName turns the numeric id into
        // its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields are refilled from UserSession every time the view is created, so edits the
        // user has not submitted are not carried into a rebuilt view.
        binding.general2Name.setText(UserSession.getName());
        binding.general2MobileNo.setText(UserSession.getPhone());
        binding.general2Email.setText(UserSession.getEmail());
        // The form is forced visible and the no-internet view hidden, because this screen reads
        // from the local session and makes no request.
        binding.layout.setVisibility(View.VISIBLE);
        binding.generalNoInternet.setVisibility(View.GONE);

        // The submit click goes through ActionClickListener2, built with this fragment and a fixed
        // code.
        binding.submit.setOnClickListener(new app.listeners.ActionClickListener2(this,25));

    }

}
