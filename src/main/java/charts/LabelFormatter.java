/*
 * Subclasses supply the text label shown for each float chart value.
 */
package charts;

/**
 * Turns a chart value into its label.
 */
public abstract class LabelFormatter {
    public abstract String format(float value);
}
