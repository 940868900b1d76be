/*
 * Stand-in for the runtime's arrow element.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlDrawable {
  protected Object createObject() { return new InteractiveArrow(); }
}
