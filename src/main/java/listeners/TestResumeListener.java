/*
 * One optional hook that receives a completed flag and the test title it concerns.
 */
package listeners;

import com.tornevo.core.model.TestTitleModel;
import d3.CommonListener;

public interface TestResumeListener extends CommonListener {
    default void onReattemptResult(boolean completed, TestTitleModel testTitle) {
    }
}
