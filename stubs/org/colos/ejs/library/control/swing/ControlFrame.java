/*
 * Stand-in for the runtime's window element: a window of its own, or a panel when the control
 * was built with this window's name and the frame it sits in (an applet captures that panel).
 * Closing the window runs its actions when "exit" is true.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
  private boolean exit = false;

  protected Object createObject() {
    if (isCaptured()) return new JPanel();
    JFrame window = new JFrame(getScreen());
    window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) { if (exit) runActions(); }
    });
    return window;
  }

  protected void apply(String property, Object value) {
    Component component = (Component) getObject();
    if (property.equals("exit")) exit = toBoolean(value);
    else if (property.equals("title") && component instanceof Frame) ((Frame) component).setTitle((String) value);
    else if (property.equals("size")) {
      int[] size = toPair(value);
      component.setPreferredSize(new Dimension(size[0], size[1]));
      component.setSize(size[0], size[1]);
    }
    else if (property.equals("location") && component instanceof Frame) {
      int[] location = toPair(value);
      Rectangle screen = component.getGraphicsConfiguration().getBounds();
      component.setLocation(screen.x + location[0], screen.y + location[1]);
    }
    else super.apply(property, value);
  }
}
