/*
 * Declares nothing beyond CommonListener and serves as a separate type.
 */
package interfaces;

import d3.CommonListener;

public interface EmiListener extends CommonListener {
}
