/*
 * Stand-in for the runtime's drawing panel element; its object is the toolkit's DrawingPanel2D.
 * Autoscale is not offered: the panel always shows the given ranges.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  protected Object createObject() { return new DrawingPanel2D(); }

  protected void apply(String property, Object value) {
    DrawingPanel2D panel = (DrawingPanel2D) getObject();
    if (property.equals("minimumX")) panel.minimumX = toDouble(value);
    else if (property.equals("maximumX")) panel.maximumX = toDouble(value);
    else if (property.equals("minimumY")) panel.minimumY = toDouble(value);
    else if (property.equals("maximumY")) panel.maximumY = toDouble(value);
    else if (property.equals("square")) panel.square = toBoolean(value);
    else if (!property.startsWith("autoscale")) super.apply(property, value);
  }
}
