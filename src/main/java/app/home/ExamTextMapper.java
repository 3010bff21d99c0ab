/*
 * Provides two shared Function mappers selected by kind: one reads the exam name from an exam
 * model, the other recases text.
 */
package app.home;

import com.tornevo.core.model.DoubtExamDataModel;

import java.util.function.Function;

public final class ExamTextMapper implements Function {
    public static final ExamTextMapper EXAM_NAME_MAPPER = new ExamTextMapper(0);
    public static final ExamTextMapper CAPITALIZER = new ExamTextMapper(1);

    public final int kind;

    public ExamTextMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                return ((DoubtExamDataModel) value).getExamName();
            case 1:
            default:
                String text = (String) value;
                // Uppercases only the first character and lowercases the rest, so "mATHS" becomes
                // "Maths"; an empty string throws from substring(0, 1).
                return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
        }
    }
}
