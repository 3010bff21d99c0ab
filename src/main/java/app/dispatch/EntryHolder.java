/*
 * Holds one public, mutable loader reference and adds no behaviour.
 */
package app.dispatch;

public final class EntryHolder implements q1.f_2 {
    public m1.z.e loader;
}
