/*
 * Stand-in for the runtime's view interface, with the members that the simulation calls.
 */
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);
  void update();
  void reset();
  void initialize();
  void read(String variable);
}
