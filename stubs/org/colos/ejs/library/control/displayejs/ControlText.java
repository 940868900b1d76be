/*
 * Stand-in for the runtime's text element.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveText;

public class ControlText extends ControlDrawable {
  protected Object createObject() { return new InteractiveText(); }

  protected void apply(String property, Object value) {
    InteractiveText text = (InteractiveText) getObject();
    if (property.equals("text")) text.text = (String) value;
    else if (property.equals("elementposition")) text.elementPosition = (String) value;
    else super.apply(property, value);
  }
}
