/*
 * Holds the audio upload form's view binding and the picked file's uri in public fields, so that
 * the dispatcher handling the picker result can fill them in.
 */
package app.home;

import android.net.Uri;

import app.ui.binding.AudioUploadBinding;

/**
 * Form that uploads an audio file; the file picker result (handled in DispatchListener) shows the
 * chosen file in {@link #binding} and keeps its uri in {@link #audioUri}.
 */
public class AudioUploadFragment extends BaseFragment {

    /** Read by the dispatcher before it handles this fragment's picker result. */
    public static int classInit;

    public AudioUploadBinding binding;

    public Uri audioUri;
}
