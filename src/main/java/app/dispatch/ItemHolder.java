/*
 * Holds one public, mutable loader reference and adds no behaviour.
 */
package app.dispatch;

public final class ItemHolder implements q1.b_2 {
    public m1.z.e loader;
}
