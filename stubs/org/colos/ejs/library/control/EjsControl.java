/*
 * Stand-in for the runtime's control: a table of named variables shared by the model and the view's
 * elements, the targets whose methods the elements call, and the elements themselves.
 */
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class EjsControl {
  static int defaultScreen = -1;
  private final Object defaultTarget;
  final String windowName;
  final Frame frame;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private boolean updateSimulation = true;

  /**
   * @param target the default target of the method calls
   * @param windowName the window that is built as a panel, when frame is the window it sits in
   */
  public EjsControl(Object target, String windowName, Frame frame) {
    defaultTarget = target;
    this.windowName = windowName;
    this.frame = frame;
  }

  /** Windows open on this screen; a number with no screen means the default one. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }
  /** Resources are found through ResourceLoader's search paths here. */
  public void setUserCodebase(URL codebase) { }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setValue(String name, Object value) { values.put(name, value); }
  boolean isVariable(String name) { return values.containsKey(name); }
  Object getValue(String name) { return values.get(name); }
  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }
  public boolean getBoolean(String name) { return (Boolean) values.get(name); }
  public String getString(String name) { return (String) values.get(name); }

  public void addListener(String variable, String method) {
    if (!listeners.containsKey(variable)) listeners.put(variable, new ArrayList<String>());
    listeners.get(variable).add(method);
  }

  /** A widget changed a variable: the listeners of that variable are called. */
  public void variableChanged(String name, Object value) {
    values.put(name, value);
    if (updateSimulation && listeners.containsKey(name)) {
      for (String method : listeners.get(name)) call(method);
    }
  }

  /** Calls a method written as "target.method()", "method()" or "method(\"text\")". */
  public Object call(String method) {
    int open = method.indexOf('('), dot = method.lastIndexOf('.', open);
    Object target = dot < 0 ? defaultTarget : targets.get(method.substring(0, dot));
    String name = method.substring(dot + 1, open), argument = method.substring(open + 1, method.lastIndexOf(')')).trim();
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(name).invoke(target);
      return target.getClass().getMethod(name, String.class).invoke(target, argument.replace("\"", ""));
    } catch (Exception exc) {
      throw new RuntimeException("Cannot call " + method, exc);
    }
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    element.object = element.createObject();
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public void propagateValues() { }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) {
      element.refresh();
      if (element.object instanceof DrawingPanel2D) ((DrawingPanel2D) element.object).repaint();
    }
  }

  public void initialize() {
    for (ControlElement element : elements.values()) element.clear();
  }

  public void reset() { initialize(); }

  /** Gives each drawing panel a menu with the simulation's description pages. */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (!(element.object instanceof DrawingPanel2D)) continue;
      final JPopupMenu menu = new JPopupMenu();
      menu.addPopupMenuListener(new PopupMenuListener() {
        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
          menu.removeAll();
          ((Simulation) defaultTarget).addDescriptionPageEntries(menu);
        }
        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) { }
        public void popupMenuCanceled(PopupMenuEvent e) { }
      });
      ((DrawingPanel2D) element.object).setComponentPopupMenu(menu);
    }
  }
}
