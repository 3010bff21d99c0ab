/*
 * All three are required: the sections, and two boolean flags saying whether submitting is allowed
 * and whether the limit is reached.
 */
package d3;

import com.tornevo.core.model.TestSectionServerModel;

import java.util.List;

/**
 * Receives the sections of a test and the state of the section choice from TestSectionViewModel.
 */
public interface TestSeriesFragment extends CommonListener {

    void showSections(List<TestSectionServerModel> sections);

    void setSubmitEnabled(boolean enabled);

    void setLimitReached(boolean reached);
}
