/*
 * Formats a chart value as a question count, truncating the fraction: 12.7 gives "12 Questions".
 */
package app.home;

import charts.LabelFormatter;

public final class QuestionCountFormatter extends LabelFormatter {
    @Override
    public final String format(float value) {
        final int number = (int) value;
        return number + " Questions";
    }
}
