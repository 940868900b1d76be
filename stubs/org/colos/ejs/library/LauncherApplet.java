/*
 * Stand-in for the runtime's applet base class: it holds the model, its simulation and view, and
 * shows the model's main window inside the applet.
 */
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

public class LauncherApplet extends JApplet {
  protected AbstractModel _model = null;
  protected Simulation _simulation = null;
  protected View _view = null;

  /** The Frame the applet sits in, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Shows the content of the named window inside the applet, when it was built as a panel. */
  public void captureWindow(AbstractModel model, String name) {
    Object window = model.getView().getElement(name).getObject();
    if (!(window instanceof Window)) {
      setContentPane((Container) window);
      validate();
    }
  }
}
