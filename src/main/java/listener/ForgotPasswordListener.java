/*
 * Declares no members; it only narrows CommonListener to a type of its own.
 */
package listener;

import d3.CommonListener;

public interface ForgotPasswordListener extends CommonListener {
}
