/*
 * Declares no methods of its own beyond those of CommonListener.
 */
package listeners;

import d3.CommonListener;

public interface NoteCallbacks extends CommonListener {
}
