/*
 * Stand-in for the runtime's button element: a click runs its actions.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  protected Object createObject() {
    JButton button = new JButton();
    button.addActionListener(e -> runActions());
    return button;
  }
}
