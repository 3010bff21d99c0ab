/*
 * A CommonListener subtype that adds no members and serves as a separate type.
 */
package listeners;

import d3.CommonListener;

public interface HelpListener extends CommonListener {
}
