/*
 * Stand-in for the runtime's drawable elements: the properties that the toolkit's Interactive*
 * drawables share. Dragging is not offered, so "enabled" changes nothing; each drawable is drawn
 * in the one style that this project asks for, so "style" and "connected" change nothing either.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

public abstract class ControlDrawable extends ControlElement {
  protected void apply(String property, Object value) {
    InteractiveElement element = (InteractiveElement) getObject();
    switch (property) {
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "sizex": element.sizex = toDouble(value); break;
      case "sizey": element.sizey = toDouble(value); break;
      case "stroke": element.stroke = toDouble(value); break;
      case "visible": element.visible = toBoolean(value); break;
      case "color": element.color = toColor(value); break;
      case "secondaryColor": element.secondaryColor = toColor(value); break;
      default: break;
    }
  }
}
