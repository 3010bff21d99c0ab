/*
 * Adds nothing to CommonListener beyond giving the screen a separate type.
 */
package interfaces;

import d3.CommonListener;

public interface InstructorDetailListener extends CommonListener {
}
