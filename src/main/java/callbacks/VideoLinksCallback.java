/*
 * Declares no methods; implementers gain only the type.
 */
package callbacks;

public interface VideoLinksCallback {
}
