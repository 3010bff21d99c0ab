/*
 * Declares no methods of its own, so it carries only CommonListener's contract.
 */
package listeners;

import d3.CommonListener;

public interface QuickLinkListener extends CommonListener {
}
