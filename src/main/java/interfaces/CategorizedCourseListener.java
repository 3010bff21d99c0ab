/*
 * Adds no members to CommonListener; implementers need only satisfy that base.
 */
package interfaces;

import d3.CommonListener;

public interface CategorizedCourseListener extends CommonListener {
}
