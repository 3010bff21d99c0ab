/*
 * One required callback that hands the implementer a URL string.
 */
package listeners;

import d3.CommonListener;

public interface LiveInteractiveListener extends CommonListener {
    void onUrlReady(String url);
}
