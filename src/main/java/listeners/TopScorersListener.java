/*
 * Empty interface; it inherits CommonListener and declares nothing more.
 */
package listeners;

import d3.CommonListener;

public interface TopScorersListener extends CommonListener {
}
