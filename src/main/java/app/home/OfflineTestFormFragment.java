package app.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.ClickDispatcher;
import app.ui.binding.OfflineTestFormBinding;

import com.tornevo.core.model.OfflineTestFormModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;

import java.util.function.Consumer;

import listeners.TestAttemptListener;

/**
 * Enrolment form of an offline test, opened from a test title; ClickDispatcher checks the fields
 * and posts {@link #formModel} through {@link #viewModel}.
 */
public class OfflineTestFormFragment extends BaseFragment implements TestAttemptListener {

    public OfflineTestFormBinding binding;

    public OfflineTestFormModel formModel;

    public TestSeriesViewModel viewModel;

    /** The test title screen that opened the form. */
    public TestTitleFragment testTitleFragment;

    /** The test series the form is for. */
    public String testSeriesId;

    public OfflineTestFormFragment() {
    }

    public OfflineTestFormFragment(TestTitleFragment testTitleFragment, String testSeriesId) {
        // The series is kept in the arguments too, so a recreated form is for the same series.
        this.testTitleFragment = testTitleFragment;
        this.testSeriesId = testSeriesId;
        Bundle arguments = new Bundle();
        arguments.putString("testSeriesId", testSeriesId);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OfflineTestFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        testSeriesId = requireArguments().getString("testSeriesId");
        formModel = new OfflineTestFormModel();
        formModel.setTestSeriesID(testSeriesId);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        binding.enrolledGroup.setOnCheckedChangeListener(new OfflineTestEnrollListener(this));
        // The fields that a choice sets in the model (the date and the choices with no list) take
        // what is typed.
        keep(binding.dobInput, formModel::setDob);
        keep(binding.examInput, formModel::setSelectedExam);
        keep(binding.language1Input, formModel::setLanguage1);
        keep(binding.language2Input, formModel::setLanguage2);
        keep(binding.examCenterCityInput, formModel::setExamCenterCity);
        keep(binding.districtInput, formModel::setDistrict);
        keep(binding.tehsilInput, formModel::setTehsil);
        keep(binding.optionInput, formModel::setSelectedOption);
        binding.submitButton.setOnClickListener(new ClickDispatcher(this, 19));
    }

    private static void keep(EditText input, Consumer<String> field) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                field.accept(s.toString().trim());
            }
        });
    }

    /** Called when the form was sent: the user is told, and the test titles show again. */
    public void onFormSubmitted() {
        Toast.makeText(requireContext(), getString(R.string.offline_form_submitted), Toast.LENGTH_LONG).show();
        testTitleFragment.binding.dividerThree.setVisibility(View.VISIBLE);
        testTitleFragment.binding.scrollContainer.setVisibility(View.GONE);
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }
}
