/*
 * Stand-in for the runtime's particle element.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlDrawable {
  protected Object createObject() { return new InteractiveParticle(); }
}
