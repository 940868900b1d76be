/*
 * Stand-in for the runtime's trace element: after each update the trace takes its step, and
 * initializing or resetting the view clears it.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlDrawable {
  protected Object createObject() { return new InteractiveTrace(); }

  protected void updated() { ((InteractiveTrace) getObject()).step(); }

  protected void clear() { ((InteractiveTrace) getObject()).clear(); }

  protected void apply(String property, Object value) {
    InteractiveTrace trace = (InteractiveTrace) getObject();
    switch (property) {
      case "maxpoints": trace.maxPoints = (int) toDouble(value); break;
      case "skippoints": trace.skipPoints = (int) toDouble(value); break;
      case "active": trace.active = toBoolean(value); break;
      case "norepeat": trace.noRepeat = toBoolean(value); break;
      case "markersize": trace.markerSize = toDouble(value); break;
      default: super.apply(property, value);
    }
  }
}
