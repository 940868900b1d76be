/*
 * Stand-in for the runtime's view element. A property value "%v%" binds to the variable v,
 * "%target.method()%" is called at every update, and a plain value that names a variable binds to
 * it (but a text or title stays as written); anything else is a constant. "action", "onExit" and
 * "_ejs_SecondAction_" are method calls run in that order on a user action.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class ControlElement {
  private static final String[] ACTIONS = { "action", "onExit", "_ejs_SecondAction_" };
  protected EjsControl control;
  protected String name;
  Object object;
  /** Each bound property with the variable or the method call that gives its value. */
  protected final Map<String, String> bindings = new LinkedHashMap<String, String>();
  private final Map<String, String> actions = new LinkedHashMap<String, String>();
  private String position = null;

  protected abstract Object createObject();

  /** Called after each update has set the bound properties. */
  protected void updated() { }

  /** Called when the view is initialized or reset. */
  protected void clear() { }

  public Object getObject() { return object; }

  /** True for the window that the control builds as a panel, for an applet to capture. */
  protected boolean isCaptured() { return name.equals(control.windowName) && control.frame != null; }

  /** The screen that windows open on, or null for the default one. */
  protected static GraphicsConfiguration getScreen() {
    GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.defaultScreen;
    return screen >= 0 && screen < devices.length ? devices[screen].getDefaultConfiguration() : null;
  }

  public ControlElement setProperty(String property, String value) {
    if (Arrays.asList(ACTIONS).contains(property)) actions.put(property, value);
    else if (property.equals("position")) position = value;
    else if (property.equals("parent")) addTo(control.getElement(value).object);
    else {
      String binding = value.length() > 2 && value.startsWith("%") && value.endsWith("%") ? value.substring(1, value.length() - 1)
        : control.isVariable(value) && !property.equals("text") && !property.equals("title") ? value : null;
      if (binding == null) bindings.remove(property);
      else bindings.put(property, binding);
      apply(property, binding == null ? value : valueOf(binding));
    }
    return this;
  }

  private Object valueOf(String binding) {
    return binding.endsWith(")") ? control.call(binding) : control.getValue(binding);
  }

  /** Re-reads the bound properties. */
  void refresh() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) apply(binding.getKey(), valueOf(binding.getValue()));
    updated();
  }

  /** Runs the element's actions after a user action. */
  protected void runActions() {
    for (String action : ACTIONS) {
      if (actions.containsKey(action)) control.call(actions.get(action));
    }
  }

  private void addTo(Object parent) {
    if (parent instanceof DrawingPanel2D) ((DrawingPanel2D) parent).addDrawable((InteractiveElement) object);
    else {
      ((Container) parent).add((Component) object, position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1));
      ((Container) parent).validate();
    }
  }

  /** Sets a property's value on the object; this one serves the Swing components. */
  protected void apply(String property, Object value) {
    Component component = (Component) object;
    if (property.equals("enabled")) component.setEnabled(toBoolean(value));
    else if (property.equals("visible")) component.setVisible(toBoolean(value));
    else if (property.equals("background")) component.setBackground(toColor(value));
    else if (property.equals("text")) ((AbstractButton) component).setText((String) value);
    else if (property.equals("layout")) {
      ((Container) component).setLayout("hbox".equals(value) ? new BoxLayout((Container) component, BoxLayout.X_AXIS) : new BorderLayout());
    }
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble((String) value);
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : "true".equals(value);
  }

  /** A colour by its name in java.awt.Color; "null" is no colour. */
  protected static Color toColor(Object value) {
    if ("null".equals(value)) return null;
    try { return (Color) Color.class.getField(((String) value).toUpperCase()).get(null); }
    catch (ReflectiveOperationException exc) { throw new IllegalArgumentException("Unknown colour " + value, exc); }
  }

  /** Two whole numbers written "a,b", with or without quotes. */
  protected static int[] toPair(Object value) {
    String[] parts = ((String) value).replace("\"", "").split(",");
    return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
  }
}
