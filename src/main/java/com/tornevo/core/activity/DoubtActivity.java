/*
 * Lists doubts filtered by the exam picked in a spinner, and posts new doubts under that exam.
 * onCreate wires the views and fills the exam list with a localised "All" entry, then appends the
 * exams the view model delivers. Each change to that list rebuilds the spinner adapter from a
 * copy. Starting the screen, picking an exam and posting a doubt all call loadDoubts, which
 * observes the view model's doubts for selectedExam and refills the DoubtRows adapter. The exams
 * list and adapter.doubts are the shared state, and index 0 of exams must stay "All" because
 * selectedExam reads position 0 as no filter.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseActivity;

import com.google.gson.Gson;
import com.tornevo.core.model.DoubtsModel;
import com.tornevo.core.viewmodel.DoubtsViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

import listeners.DoubtListener;

/**
 * The doubts of every user, or with the extra "isMyDoubt" the user's own (DoubtsViewModel.Init):
 * an exam picker ("All" first) over the exams DoubtsViewModel lists, the doubts of the picked exam,
 * and a box to post a doubt under the picked exam.
 */
public class DoubtActivity extends BaseActivity implements DoubtListener {

    /**
     * Read once from the intent and handed to Init; it defaults to false, which shows every user's
     * doubts.
     */
    public boolean isMyDoubt;

    public DoubtsViewModel viewModel;

    public Spinner examSpinner;
    public RecyclerView doubtsList;
    public TextView emptyView;
    public EditText doubtInput;
    public DoubtRows adapter;

    public final List<String> exams = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doubt);
        isMyDoubt = getIntent().getBooleanExtra("isMyDoubt", false);
        viewModel = new ViewModelProvider(this).get(DoubtsViewModel.class);
        // Init runs before either list is requested below, so the mode is set before any query.
        viewModel.Init(isMyDoubt, this);
        examSpinner = findViewById(R.id.doubt_exam_spinner);
        doubtsList = findViewById(R.id.doubts_list);
        emptyView = findViewById(R.id.doubts_empty);
        doubtInput = findViewById(R.id.doubt_input);
        adapter = new DoubtRows();
        doubtsList.setLayoutManager(new LinearLayoutManager(this));
        doubtsList.setAdapter(adapter);
        findViewById(R.id.doubt_post).setOnClickListener(v -> postDoubt());
        // Every selection reloads the list for the newly picked exam.
        examSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadDoubts();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Added first so that it sits at index 0. The exams observer clears only from index 1, so
        // this entry is never removed.
        exams.add(getResources().getString(R.string.all));
        // Gives the spinner an adapter holding only "All" before any exams arrive.
        setExams();
        viewModel.getAllExams().observe(this, list -> {
            // Drops the previous exams but keeps "All". For example, [All, A, B] followed by a new
            // list [C] gives [All, C], and a null list leaves [All].
            exams.subList(1, exams.size()).clear();
            if (list != null) {
                exams.addAll(list);
            }
            setExams();
        });
        loadDoubts();
    }

    private void setExams() {
        // The adapter gets a copy, so later edits to exams do not change what the spinner shows
        // until setExams runs again.
        ArrayAdapter<String> examAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<>(exams));
        examAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        examSpinner.setAdapter(examAdapter);
    }

    /** The picked exam; the first entry ("All") stands for every exam. */
    public String selectedExam() {
        int position = examSpinner.getSelectedItemPosition();
        // Position 0 ("All") and -1 (nothing selected) both give null, and the size check guards a
        // stale position. With [All, A, B], position 2 gives "B".
        return position > 0 && position < exams.size() ? exams.get(position) : null;
    }

    public void loadDoubts() {
        // A null exam is passed when "All" or nothing is picked. Each result replaces the rows
        // wholesale, so an older list is never merged into a newer one.
        viewModel.getAllDoubts(selectedExam(), null).observe(this, doubts -> {
            adapter.doubts.clear();
            if (doubts != null) {
                adapter.doubts.addAll(doubts);
            }
            adapter.notifyDataSetChanged();
            // Exactly one of the empty message and the list is visible at a time.
            emptyView.setVisibility(adapter.doubts.isEmpty() ? View.VISIBLE : View.GONE);
            doubtsList.setVisibility(adapter.doubts.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * Posts the doubt under the picked exam: DoubtsViewModel.postDoubt saves the doubt stored as
     * DOUBT_MODEL. An empty doubt, or one with no exam picked, is refused.
     */
    public void postDoubt() {
        // Trimmed first, so text made only of spaces is refused as empty.
        String text = doubtInput.getText().toString().trim();
        if (text.isEmpty()) {
            showErrorMessage(getResources().getString(R.string.enter_doubt_first));
            return;
        }
        String exam = selectedExam();
        // selectedExam also returns null when "All" is picked, so a doubt can only be posted under
        // a specific exam.
        if (exam == null) {
            showErrorMessage(getResources().getString(R.string.select_exam_first));
            return;
        }
        DoubtsModel doubt = new DoubtsModel();
        doubt.setDoubt(text);
        doubt.setExamName(exam);
        doubt.setUserId(loginManager.getUserId());
        doubt.setUserName(loginManager.getName());
        // A new doubt starts with zero comments.
        doubt.setTotalComments(0);
        // commit() writes synchronously, so the JSON is already in preferences when postDoubt runs
        // on the next line.
        sharedpreferences.edit().putString("DOUBT_MODEL", new Gson().toJson(doubt)).commit();
        viewModel.postDoubt(doubt, this);
        doubtInput.setText("");
        // Reloads for the exam that is still picked, so the list is refreshed under the same
        // filter.
        loadDoubts();
    }

    /** A doubt: the question, who asked, the exam and how many comments it has. */
    public final class DoubtRows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<DoubtsModel> doubts = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass. The row's views are
            // looked up by id at bind time.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.doubt_row, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DoubtsModel doubt = doubts.get(position);
            ((TextView) holder.itemView.findViewById(R.id.doubt_text)).setText(doubt.getDoubt());
            ((TextView) holder.itemView.findViewById(R.id.doubt_user)).setText(doubt.getUserName());
            ((TextView) holder.itemView.findViewById(R.id.doubt_exam)).setText(doubt.getExamName());
            ((TextView) holder.itemView.findViewById(R.id.doubt_comments)).setText(
                    getResources().getString(R.string.doubt_comment_count, doubt.getTotalComments()));
        }

        @Override
        public int getItemCount() {
            return doubts.size();
        }
    }
}
