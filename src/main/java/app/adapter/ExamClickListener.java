/*
 * Callback through which the exam lists hand on the exam the user tapped.
 */
package app.adapter;

import com.tornevo.core.model.ExamSpecialModel;

public interface ExamClickListener {
    void onExamSelected(ExamSpecialModel exam);
}
