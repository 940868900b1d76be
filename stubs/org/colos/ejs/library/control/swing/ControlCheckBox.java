/*
 * Stand-in for the runtime's check box element: a click changes its variable, which calls the
 * variable's listeners, then runs its actions.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  protected Object createObject() {
    JCheckBox checkBox = new JCheckBox();
    checkBox.addActionListener(e -> {
      control.variableChanged(bindings.get("variable"), checkBox.isSelected());
      runActions();
    });
    return checkBox;
  }

  protected void apply(String property, Object value) {
    if (property.equals("variable")) ((JCheckBox) getObject()).setSelected(toBoolean(value));
    else super.apply(property, value);
  }
}
