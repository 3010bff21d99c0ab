/*
 * Both callbacks are required: the loaded subjective test and a request to refresh.
 */
package d3;

import com.tornevo.core.model.TestSubjectiveModel;

public interface MainListener extends CommonListener {
    void onSubjectiveLoaded(TestSubjectiveModel subjective);

    void refresh();
}
