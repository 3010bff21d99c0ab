package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.viewmodel.CourseLiveDoubtsViewModel;
import com.tornevo.dream_classes.R;

import listeners.DoubtSubmitListener;

/**
 * Pop-up of VideoDoubtPlayerActivity's rate button, about the doubt being played: the teacher who
 * answered it gets the chosen stars through CourseLiveDoubtsViewModel.postTeacherRating.
 */
public class DoubtPopupDialogModal extends DialogFragment implements DoubtSubmitListener {

    public CourseLiveDoubtsViewModel viewModel;

    public boolean flag;

    /** The doubt being played; null when the video came from a plain link. */
    public VideoDoubtUserDataModel userDoubt;

    public RatingBar ratingBar;

    /** A pop-up for the given doubt. */
    public static DoubtPopupDialogModal getInstance(CourseLiveDoubtsViewModel viewModel, boolean flag, VideoDoubtUserDataModel userDoubt) {
        DoubtPopupDialogModal dialog = new DoubtPopupDialogModal();
        dialog.viewModel = viewModel;
        dialog.flag = flag;
        dialog.userDoubt = userDoubt;
        // Kept in the arguments too, so a recreated pop-up rates the same doubt.
        Bundle arguments = new Bundle();
        arguments.putBoolean("flag", flag);
        arguments.putSerializable("userDoubt", userDoubt);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (userDoubt == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(CourseLiveDoubtsViewModel.class);
            flag = requireArguments().getBoolean("flag");
            userDoubt = (VideoDoubtUserDataModel) requireArguments().getSerializable("userDoubt");
        }
        View view = inflater.inflate(R.layout.dialog_doubt_rating, container, false);
        ((TextView) view.findViewById(R.id.teacher_name)).setText(userDoubt.getAcceptedByTeacherName());
        ratingBar = view.findViewById(R.id.rating_bar);
        view.findViewById(R.id.submit_rating).setOnClickListener(v -> viewModel.postTeacherRating(this,
                String.valueOf((int) ratingBar.getRating()), String.valueOf(userDoubt.getAcceptedByTeacherId()), userDoubt.getDoubtKey()));
        return view;
    }

    @Override
    public void onRatingSubmitted() {
        Toast.makeText(requireContext(), R.string.doubt_rating_submitted, Toast.LENGTH_SHORT).show();
        dismiss();
    }
}
