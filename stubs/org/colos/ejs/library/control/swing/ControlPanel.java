/*
 * Stand-in for the runtime's panel element.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  protected Object createObject() { return new JPanel(); }
}
