package app.home;

import app.ui.binding.RequestFormBinding;

import com.tornevo.core.viewmodel.RequestFormViewModel;

import d3.RequestFormListener;

/** Course request form of a course tab; posts the request through {@link #viewModel}. */
public class RequestFormFragment extends BaseFragment implements RequestFormListener {

    public RequestFormViewModel viewModel;

    public RequestFormBinding binding;

    /** The course the request is for. */
    public String courseId;

    /** The category chosen for the request, sent with it. */
    public String category;

    /** Shows an error about the form. */
    public void showError(String message) {
    }

    /** Shows the server's answer to the request. */
    public void showMessage(String message) {
    }
}
