package com.tornevo.core.activity;

import androidx.fragment.app.DialogFragment;

import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.viewmodel.CourseLiveDoubtsViewModel;

/** Pop-up of VideoDoubtPlayerActivity's rate button, about the doubt being played. */
public class DoubtPopupDialogModal extends DialogFragment {

    public CourseLiveDoubtsViewModel viewModel;

    public boolean flag;

    /** The doubt being played; null when the video came from a plain link. */
    public VideoDoubtUserDataModel userDoubt;

    /** A pop-up for the given doubt. */
    public static DoubtPopupDialogModal getInstance(CourseLiveDoubtsViewModel viewModel, boolean flag, VideoDoubtUserDataModel userDoubt) {
        DoubtPopupDialogModal dialog = new DoubtPopupDialogModal();
        dialog.viewModel = viewModel;
        dialog.flag = flag;
        dialog.userDoubt = userDoubt;
        return dialog;
    }
}
