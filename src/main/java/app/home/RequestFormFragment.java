/*
 * Shows a course request form built with view binding. onCreateView inflates the binding, and
 * onViewCreated reads the course id, gets the view model, mirrors the category field into category
 * on every edit, and wires submit to ClickHandler kind 27. showError and showMessage are the
 * listener callbacks and show their text as short toasts.
 */
package app.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.ClickHandler;
import app.ui.binding.RequestFormBinding;

import com.tornevo.core.viewmodel.RequestFormViewModel;

import d3.RequestFormListener;

/**
 * Course request form of a course tab (argument "courseid"): submit (ClickHandler kind 27) checks
 * the fields and posts the request through {@link #viewModel}.
 */
public class RequestFormFragment extends BaseFragment implements RequestFormListener {

    /**
     * Created in onViewCreated; anything that submits the request needs it set.
     */
    public RequestFormViewModel viewModel;

    /**
     * Set in onCreateView, before onViewCreated reaches its views.
     */
    public RequestFormBinding binding;

    /** The course the request is for. */
    public String courseId;

    /** The category typed for the request, sent with it. */
    public String category = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RequestFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments returns null when no bundle was given, and this line then throws
        // NullPointerException.
        courseId = getArguments().getString("courseid");
        viewModel = new ViewModelProvider(this).get(RequestFormViewModel.class);
        // afterTextChanged runs after every edit, so category always holds the field's full
        // current text; it stays "" until the first edit.
        binding.categoryField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                category = s.toString();
            }
        });
        // Kind 27 selects the submit action of the shared ClickHandler.
        binding.submitButton.setOnClickListener(new ClickHandler(this, 27));
    }

    /** Shows an error about the form. */
    public void showError(String message) {
        // requireContext throws IllegalStateException if the fragment is detached when the
        // callback arrives.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the server's answer to the request. */
    public void showMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
