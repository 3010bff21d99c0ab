/*
 * Carries one public, raw-typed, mutable list of items and adds no behaviour.
 */
package app.dispatch;

import java.util.ArrayList;

public final class ListHolder implements q1.d_2 {
    public ArrayList items;
}
