/*
 * Callback that takes the chosen item as a plain Object; ItemAdapter holds one.
 */
package app.adapter;

public interface ItemListener {
    void onItemSelected(Object item);
}
