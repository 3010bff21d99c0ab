/*
 * Callback that receives the ExamSpecialModel of a tapped LectureAdapter row.
 */
package app.adapter;

import com.tornevo.core.model.ExamSpecialModel;

public interface LectureItemListener {
    void onItemClick(ExamSpecialModel lecture);
}
