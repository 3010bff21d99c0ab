/*
 * A CommonListener subtype with no members of its own.
 */
package listeners;

import d3.CommonListener;

public interface EligibilityListener extends CommonListener {
}
