/*
 * Builds the Swing window for a simulation of a particle moving on a circle and keeps it in step
 * with the model's public fields in both directions. The constructor resets the model, builds
 * every control on the Swing event thread and then registers one listener per shared variable
 * name. propagateValues copies each model field, plus the simulation's playing and paused flags,
 * into the view under the same name. read(String) copies one named view value back into the
 * matching model field. Most element properties name one of these variables or call a model
 * method, so the drawing follows the model after each update.
 */
package users.ntnu.fkh.circularmotion_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

class circularmotionView extends EjsControl implements View {

/**
 * Owning simulation; it supplies the model, the play state and the translated strings used for
 * labels and titles.
 */
private circularmotionSimulation _simulation;
/**
 * Model whose public fields are read in propagateValues and written in read(String); it is taken
 * from the simulation and cast, so a model of another class fails the cast in the constructor.
 */
private circularmotion _model;

/**
 * Each public field below holds the object built for the element of the same name in
 * createControl, and stays null until createControl has run.
 */
public Component Frame;
public JPanel Panel;
public JButton reset;
public JButton initialize;
public JButton playpause;
public JButton Button;
public JCheckBox direction;
public DrawingPanel2D DrawingPanel;
public InteractiveParticle circle;
public InteractiveParticle Particle;
public InteractiveArrow ArrowV;
public InteractiveArrow Arrowvs;
public InteractiveTrace Trace;
public InteractiveArrow ArrowVC;
public InteractiveArrow ArrowVCS;
public InteractiveArrow ArrowR;
public InteractiveText TextR;
public InteractiveText TextV;
public InteractiveText TextVs;
public InteractiveArrow ArrowDV;


/**
 * Starts from the simulation, a window title and an owning frame, both passed unchanged to the
 * EjsControl constructor.
 */
public circularmotionView(circularmotionSimulation simulation,String aTitle,Frame aFrame) {
  super(simulation,aTitle,aFrame);
  _simulation = simulation;
  _model = (circularmotion) simulation.getModel();
  // Registers the simulation and model under the names that the "%_model...%" expressions and the
  // action strings in createControl refer to, so this must come before the controls are built.
  addTarget("_simulation",_simulation);
  addTarget("_model",_model);
  // The model is reset before any control exists, so the first update() pushes its starting values
  // rather than whatever its fields held before.
  _model.reset();

  initialize();
  // View-to-model updates are turned off while the controls are built, so a half-built view cannot
  // feed values back into the simulation. They are turned back on only after the second update().
  setUpdateSimulation(false);
  try {
    // Uses the jnlp.codebase system property as the base for relative resources; if the property
    // is absent or is not a valid URL, the exception is swallowed and the codebase is left unset.
    setUserCodebase( new URL(System.getProperty("jnlp.codebase")) );
  } catch (Exception e) { }
  // This first update() runs before createControl, while view-to-model updates are still off.
  update();
  // Building controls touches Swing components, so it runs directly when already on the event
  // thread and otherwise blocks in invokeAndWait until the build is done; if that wait is
  // interrupted or the build throws, the error is swallowed and the construction carries on.
  if (SwingUtilities.isEventDispatchThread()) createControl();
  else {
    try {
      SwingUtilities.invokeAndWait(new Runnable () { public void run() { createControl(); }});
    }	catch(InvocationTargetException | InterruptedException exc) { }
  }
  addElementsMenuEntries();
  // A second update() after the build pushes current model values into the new elements, so bound
  // properties such as xmin and D show model values from the start.
  update();
  setUpdateSimulation(true);

  // One listener per shared variable, each with an apply expression for that name; the list names
  // the same variables that read(String) and propagateValues handle.
  addListener("range", "apply(\"range\")");
  addListener("xmin", "apply(\"xmin\")");
  addListener("xmax", "apply(\"xmax\")");
  addListener("ymin", "apply(\"ymin\")");
  addListener("ymax", "apply(\"ymax\")");
  addListener("t", "apply(\"t\")");
  addListener("dt", "apply(\"dt\")");
  addListener("size", "apply(\"size\")");
  addListener("size2", "apply(\"size2\")");
  addListener("stroke", "apply(\"stroke\")");
  addListener("D", "apply(\"D\")");
  addListener("R", "apply(\"R\")");
  addListener("pi", "apply(\"pi\")");
  addListener("T", "apply(\"T\")");
  addListener("sign", "apply(\"sign\")");
  addListener("dir", "apply(\"dir\")");
  addListener("npt", "apply(\"npt\")");
  addListener("cta", "apply(\"cta\")");
  addListener("omega", "apply(\"omega\")");
  addListener("x", "apply(\"x\")");
  addListener("y", "apply(\"y\")");
  addListener("v", "apply(\"v\")");
  addListener("vx", "apply(\"vx\")");
  addListener("vy", "apply(\"vy\")");
  addListener("xs", "apply(\"xs\")");
  addListener("ys", "apply(\"ys\")");
  addListener("dxs", "apply(\"dxs\")");
  addListener("dys", "apply(\"dys\")");
  addListener("cnt", "apply(\"cnt\")");
  addListener("dc", "apply(\"dc\")");
  addListener("l_play", "apply(\"l_play\")");
  addListener("l_pause", "apply(\"l_pause\")");
  addListener("l_reset", "apply(\"l_reset\")");
  addListener("l_init", "apply(\"l_init\")");
  addListener("label", "apply(\"label\")");
  addListener("l_step", "apply(\"l_step\")");
  addListener("l_dir", "apply(\"l_dir\")");
}

/**
 * Reading all values at once does nothing here; values reach the model one at a time through
 * read(String).
 */
public void read() {
}

/**
 * Copies the view value named by _name into the model field of the same name, using getInt for
 * npt, cnt and dc, getBoolean for dir, getString for the label texts and getDouble for the rest.
 * Every test runs, but the names are distinct, so at most one field changes; an unknown name or
 * null changes nothing, because each test calls equals on a literal.
 */
public void read(String _name) {
  if ("range".equals(_name))
    _model.range = getDouble("range");

  if ("xmin".equals(_name))
    _model.xmin = getDouble("xmin");

  if ("xmax".equals(_name))
    _model.xmax = getDouble("xmax");

  if ("ymin".equals(_name))
    _model.ymin = getDouble("ymin");

  if ("ymax".equals(_name))
    _model.ymax = getDouble("ymax");

  if ("t".equals(_name))
    _model.t = getDouble("t");

  if ("dt".equals(_name))
    _model.dt = getDouble("dt");

  if ("size".equals(_name))
    _model.size = getDouble("size");

  if ("size2".equals(_name))
    _model.size2 = getDouble("size2");

  if ("stroke".equals(_name))
    _model.stroke = getDouble("stroke");

  if ("D".equals(_name))
    _model.D = getDouble("D");

  if ("R".equals(_name))
    _model.R = getDouble("R");

  if ("pi".equals(_name))
    _model.pi = getDouble("pi");

  if ("T".equals(_name))
    _model.T = getDouble("T");

  if ("sign".equals(_name))
    _model.sign = getDouble("sign");

  if ("dir".equals(_name))
    _model.dir = getBoolean("dir");

  if ("npt".equals(_name))
    _model.npt = getInt("npt");

  if ("cta".equals(_name))
    _model.cta = getDouble("cta");

  if ("omega".equals(_name))
    _model.omega = getDouble("omega");

  if ("x".equals(_name))
    _model.x = getDouble("x");

  if ("y".equals(_name))
    _model.y = getDouble("y");

  if ("v".equals(_name))
    _model.v = getDouble("v");

  if ("vx".equals(_name))
    _model.vx = getDouble("vx");

  if ("vy".equals(_name))
    _model.vy = getDouble("vy");

  if ("xs".equals(_name))
    _model.xs = getDouble("xs");

  if ("ys".equals(_name))
    _model.ys = getDouble("ys");

  if ("dxs".equals(_name))
    _model.dxs = getDouble("dxs");

  if ("dys".equals(_name))
    _model.dys = getDouble("dys");

  if ("cnt".equals(_name))
    _model.cnt = getInt("cnt");

  if ("dc".equals(_name))
    _model.dc = getInt("dc");

  if ("l_play".equals(_name))
    _model.l_play = getString("l_play");

  if ("l_pause".equals(_name))
    _model.l_pause = getString("l_pause");

  if ("l_reset".equals(_name))
    _model.l_reset = getString("l_reset");

  if ("l_init".equals(_name))
    _model.l_init = getString("l_init");

  if ("label".equals(_name))
    _model.label = getString("label");

  if ("l_step".equals(_name))
    _model.l_step = getString("l_step");

  if ("l_dir".equals(_name))
    _model.l_dir = getString("l_dir");

}

/**
 * Pushes the whole model into the view in one pass; there is no check for which values changed.
 */
@Override
public void propagateValues() {
  // _isPlaying and _isPaused are not model fields; _isPaused is bound to the enabled property of
  // the reset and initialize buttons, so those two buttons are enabled only while the simulation
  // is paused.
  setValue("_isPlaying",_simulation.isPlaying() );
  setValue("_isPaused",_simulation.isPaused() );
  setValue("range", _model.range);
  setValue("xmin", _model.xmin);
  setValue("xmax", _model.xmax);
  setValue("ymin", _model.ymin);
  setValue("ymax", _model.ymax);
  setValue("t", _model.t);
  setValue("dt", _model.dt);
  setValue("size", _model.size);
  setValue("size2", _model.size2);
  setValue("stroke", _model.stroke);
  setValue("D", _model.D);
  setValue("R", _model.R);
  setValue("pi", _model.pi);
  setValue("T", _model.T);
  setValue("sign", _model.sign);
  setValue("dir", _model.dir);
  setValue("npt", _model.npt);
  setValue("cta", _model.cta);
  setValue("omega", _model.omega);
  setValue("x", _model.x);
  setValue("y", _model.y);
  setValue("v", _model.v);
  setValue("vx", _model.vx);
  setValue("vy", _model.vy);
  setValue("xs", _model.xs);
  setValue("ys", _model.ys);
  setValue("dxs", _model.dxs);
  setValue("dys", _model.dys);
  setValue("cnt", _model.cnt);
  setValue("dc", _model.dc);
  setValue("l_play", _model.l_play);
  setValue("l_pause", _model.l_pause);
  setValue("l_reset", _model.l_reset);
  setValue("l_init", _model.l_init);
  setValue("label", _model.label);
  setValue("l_step", _model.l_step);
  setValue("l_dir", _model.l_dir);
}

/**
 * Creates every element by name, with parents before children, since each child's parent property
 * names an element added earlier. A property value that names a shared variable, such as "xmin" or
 * "D", binds that property to the variable; a value wrapped in % signs is an expression that calls
 * a model method; and each translateString call takes a key and a default text. Every element also
 * gets updateAfterModelAction() as a second action.
 */
private void createControl() {
// An invisible 100 by 100 frame set to wait for reset; it is added first and nothing else uses it
// as a parent.
addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
// Main window with a border layout, so Panel goes to its south side and DrawingPanel to its
// center; closing it runs the model's _onExit. The translated size default is a quoted "540,518"
// string.
Frame = (Component) addElement(new ControlFrame(),"Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Frame.title","Frame")).setProperty("layout","border").setProperty("visible","true").setProperty("location","21,104").setProperty("size",_simulation.translateString("View.Frame.size","\"540,518\"")).getObject();
// Holds the buttons and the checkbox in one horizontal row, in the order they are added below.
Panel = (JPanel) addElement(new ControlPanel(),"Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","hbox").getObject();
reset = (JButton) addElement(new ControlButton(),"reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.reset.text","%l_reset%")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()").getObject();
initialize = (JButton) addElement(new ControlButton(),"initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.initialize.text","%l_init%")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_initialize_action()").getObject();
playpause = (JButton) addElement(new ControlButton(),"playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.playpause.text","%label%")).setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()").getObject();
// The step button's enabled state comes from a model method and is re-evaluated on updates, unlike
// reset and initialize, which follow _isPaused.
Button = (JButton) addElement(new ControlButton(),"Button").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.Button.text","%l_step%")).setProperty("enabled","%_model._method_for_Button_enabled()%").setProperty("action","_model._method_for_Button_action()").getObject();
// Bound to the boolean dir, so ticking the box writes dir and a model change to dir moves the
// tick; the action then calls the model's direction handler.
direction = (JCheckBox) addElement(new ControlCheckBox(),"direction").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","dir").setProperty("text",_simulation.translateString("View.direction.text","%l_dir%")).setProperty("action","_model._method_for_direction_action()").getObject();
// Autoscaling is off and the axis limits are bound to xmin, xmax, ymin and ymax, so the visible
// area changes only when the model changes those fields; square keeps one x unit the same length
// as one y unit on screen.
DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").getObject();
// The circular path, drawn as a particle whose width and height are both D; it has no fill colour,
// no position binding and cannot be dragged.
circle = (InteractiveParticle) addElement(new ControlParticle(),"circle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("sizex","D").setProperty("sizey","D").setProperty("enabled","false").setProperty("color","null").setProperty("stroke","stroke").getObject();
// The moving body at (x, y) with diameter size; this is the only drawn element left enabled, so it
// is the only one the user can interact with.
Particle = (InteractiveParticle) addElement(new ControlParticle(),"Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","true").getObject();
// Red velocity arrow with its tail on the particle and its components (vx, vy), so it moves with
// the particle.
ArrowV = (InteractiveArrow) addElement(new ControlArrow(),"ArrowV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").setProperty("stroke","stroke").getObject();
// Magenta arrow from (xs, ys) with components (dxs, dys), shown only when the model method says
// so.
Arrowvs = (InteractiveArrow) addElement(new ControlArrow(),"Arrowvs").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xs").setProperty("y","ys").setProperty("sizex","dxs").setProperty("sizey","dys").setProperty("visible","%_model._method_for_Arrowvs_visible()%").setProperty("enabled","false").setProperty("color","magenta").setProperty("secondaryColor","magenta").setProperty("stroke","stroke").getObject();
// Leaves unconnected ellipse marks, each the particle's size, along the particle's path, keeping
// at most npt points; norepeat stops a point equal to the last one from being added again, and the
// model decides when the trace records and how many points it skips.
Trace = (InteractiveTrace) addElement(new ControlTrace(),"Trace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("maxpoints","npt").setProperty("skippoints","%_model._method_for_Trace_skippoints()%").setProperty("active","%_model._method_for_Trace_active()%").setProperty("norepeat","true").setProperty("connected","false").setProperty("style","ELLIPSE").setProperty("markersize","size").getObject();
// Same components as ArrowV but with no x or y set, so it is drawn from the element's default
// position rather than from the particle; TextV is placed at (vx, vy) to match it.
ArrowVC = (InteractiveArrow) addElement(new ControlArrow(),"ArrowVC").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("visible","%_model._method_for_ArrowVC_visible()%").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").setProperty("stroke","stroke").getObject();
// Same components as Arrowvs, (dxs, dys), also drawn from the default position; TextVs is placed
// at that same point.
ArrowVCS = (InteractiveArrow) addElement(new ControlArrow(),"ArrowVCS").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("sizex","dxs").setProperty("sizey","dys").setProperty("visible","%_model._method_for_ArrowVCS_visible()%").setProperty("enabled","false").setProperty("color","magenta").setProperty("secondaryColor","magenta").setProperty("stroke","stroke").getObject();
// Radius arrow with components (x, y) and no position set, so it points from the default position
// toward the particle's coordinates.
ArrowR = (InteractiveArrow) addElement(new ControlArrow(),"ArrowR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("sizex","x").setProperty("sizey","y").setProperty("visible","%_model._method_for_ArrowR_visible()%").setProperty("enabled","false").setProperty("style","ARROW").setProperty("color","black").setProperty("secondaryColor","black").getObject();
TextR = (InteractiveText) addElement(new ControlText(),"TextR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_TextR_x()%").setProperty("y","%_model._method_for_TextR_y()%").setProperty("visible","%_model._method_for_TextR_visible()%").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.TextR.text","R")).getObject();
TextV = (InteractiveText) addElement(new ControlText(),"TextV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","vx").setProperty("y","vy").setProperty("visible","%_model._method_for_TextV_visible()%").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.TextV.text","V")).setProperty("elementposition","SOUTH_WEST").setProperty("color","red").getObject();
TextVs = (InteractiveText) addElement(new ControlText(),"TextVs").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","dxs").setProperty("y","dys").setProperty("visible","%_model._method_for_TextVs_visible()%").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.TextVs.text","Vs")).setProperty("elementposition","SOUTH_EAST").setProperty("color","magenta").getObject();
// Green arrow whose tail sits at (dxs, dys), the same point as TextVs; its components and its
// visibility come from model methods.
ArrowDV = (InteractiveArrow) addElement(new ControlArrow(),"ArrowDV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","dxs").setProperty("y","dys").setProperty("sizex","%_model._method_for_ArrowDV_sizex()%").setProperty("sizey","%_model._method_for_ArrowDV_sizey()%").setProperty("visible","%_model._method_for_ArrowDV_visible()%").setProperty("enabled","false").setProperty("color","green").setProperty("secondaryColor","green").getObject();
}

/**
 * Puts back the fixed, unbound properties of each element, such as colours, styles, texts and the
 * enabled flags, and then lets the parent class finish the reset. Properties bound to variables
 * are not set here; they follow the model through propagateValues. Elements with no fixed property
 * to restore are only looked up.
 */
@Override
  public void reset() {
  // The frame is made visible again on reset, and its title is translated again.
  getElement("Frame").setProperty("title",_simulation.translateString("View.Frame.title","Frame")).setProperty("visible","true");
  getElement("Panel");
  getElement("reset");
  getElement("initialize");
  getElement("playpause").setProperty("enabled","true");
  getElement("Button");
  getElement("direction");
  getElement("DrawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true");
  getElement("circle").setProperty("enabled","false").setProperty("color","null");
  getElement("Particle").setProperty("enabled","true");
  getElement("ArrowV").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
  getElement("Arrowvs").setProperty("enabled","false").setProperty("color","magenta").setProperty("secondaryColor","magenta");
  getElement("Trace").setProperty("norepeat","true").setProperty("connected","false").setProperty("style","ELLIPSE");
  getElement("ArrowVC").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
  getElement("ArrowVCS").setProperty("enabled","false").setProperty("color","magenta").setProperty("secondaryColor","magenta");
  getElement("ArrowR").setProperty("enabled","false").setProperty("style","ARROW").setProperty("color","black").setProperty("secondaryColor","black");
  getElement("TextR").setProperty("enabled","false");
  getElement("TextV").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.TextV.text","V")).setProperty("elementposition","SOUTH_WEST").setProperty("color","red");
  getElement("TextVs").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.TextVs.text","Vs")).setProperty("elementposition","SOUTH_EAST").setProperty("color","magenta");
  getElement("ArrowDV").setProperty("enabled","false").setProperty("color","green").setProperty("secondaryColor","green");
  super.reset();
}

}
