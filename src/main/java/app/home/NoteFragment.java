package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.viewmodel.NoteViewModel;
import com.tornevo.dream_classes.R;

import app.adapter.StudyAdapter;
import listeners.NoteCallbacks;

/**
 * Loads the notes for one topic id and receives the result through NoteCallbacks.
 */
public class NoteFragment extends BaseFragment implements NoteCallbacks {

    public NoteViewModel noteViewModel;

    // Id passed to the view model when loading the notes.
    public String topicId = "";

    // Reference to this fragment, handed to the view model as the result callback.
    public NoteFragment fragment;

    // The RecyclerView on screen that shows the list of notes.
    public RecyclerView notesList;

    // Adapter for the notes list.
    public StudyAdapter notesAdapter;

    // Loads notes with an empty topic id.
    public NoteFragment() {}

    // Loads notes for the given topic id.
    public NoteFragment(String topicId) {
        // The id is kept in the arguments too, so a recreated fragment loads the same notes.
        this.topicId = topicId;
        Bundle arguments = new Bundle();
        arguments.putString("topicId", topicId);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(
                R.layout.fragment_note, container, false
        );

        fragment = this;
        if (getArguments() != null) topicId = getArguments().getString("topicId", "");
        noteViewModel = new ViewModelProvider(this).get(NoteViewModel.class);

        notesList = rootView.findViewById(R.id.list);

        // Requested on every view creation, so returning to this fragment loads the notes again.
        noteViewModel.getNotes(fragment, topicId);

        return rootView;
    }
}
