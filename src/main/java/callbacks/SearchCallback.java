/*
 * Search callbacks; adds no members beyond those of SearchListener.
 */
package callbacks;

import d3.SearchListener;

public interface SearchCallback extends SearchListener {
}
