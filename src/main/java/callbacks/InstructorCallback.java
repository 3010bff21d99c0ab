/*
 * Instructor callbacks; adds no members beyond those of InstructorDetailListener.
 */
package callbacks;

import interfaces.InstructorDetailListener;

public interface InstructorCallback extends InstructorDetailListener {
}
