/*
 * A CommonListener subtype that declares no members of its own.
 */
package listener;

import d3.CommonListener;

public interface ChangePasswordListener extends CommonListener {
}
