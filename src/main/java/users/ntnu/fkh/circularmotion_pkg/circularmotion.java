/*
 * Simulates a point moving at constant speed around a circle and supplies the values an Ejs view
 * draws. The inner ODE integrates only the angle cta and the time t. After each step,
 * _constraints1 derives position and velocity from cta. While playing, it also copies them into a
 * snapshot (xs, ys, dxs, dys) every dc-th update, so the view can compare the current velocity
 * with an earlier one. reset restores every field and builds a fresh ODE, and initialize restarts
 * the angle and reloads the solver.
 */
package users.ntnu.fkh.circularmotion_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.tools.ResourceLoader;

public class circularmotion extends AbstractModel {
  public circularmotionSimulation _simulation = null;
  public circularmotionView _view = null;
  public circularmotion _model = this;

  public static String _getEjsModel() { return "users/ntnu/fkh/circularmotion.xml"; }
  public static String _getModelDirectory() { return "users/ntnu/fkh/"; }
  public static Set<String> _getEjsResources() {
    return new HashSet<String>(); }

  /**
   * The main method
   * @param args  -_lookAndFeel followed by a look and feel name,
   *              -_decorateWindows or -_doNotDecorateWindows
   */
  public static void main (String[] args) {
    String laf = null;
    boolean decorateWindows = true; /* default of this parameter */
    if (args!=null) {
      for (int i=0; i<args.length; i++){
        if (args[i].equals("-_lookAndFeel")){
          // "-_lookAndFeel" consumes the next argument as the look-and-feel name. The window flags
          // only take effect when such a name is given, because setLookAndFeel is called only
          // then.
          laf = args[++i];
        }
        else if (args[i].equals("-_decorateWindows")){
          decorateWindows = true; }
        else if (args[i].equals("-_doNotDecorateWindows")){
          decorateWindows = false;
        }
      }
    }
    if (laf!=null) {
      OSPRuntime.setLookAndFeel(decorateWindows, laf);
    }
    ResourceLoader.addSearchPath (_getModelDirectory());
    boolean isOSP = false;
    try {
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary ("D:/EJS_4.1/bin/config/");
        isOSP = true;
      }
    }
    catch (Exception _exc) {
      isOSP = false;
    }
    // A "screen" property that is missing or is not an integer is ignored, and the default screen
    // stays.
    try { EjsControl.setDefaultScreen (Integer.parseInt(System.getProperty("screen"))); }
    catch (Exception _exc) {; }
    if (!isOSP) {
      Simulation.setPathToLibrary ("D:/EJS_4.1/bin/config/");
    }
    new circularmotion (args);
  }

  public circularmotion () {
    this (null, null, null, null, null, false);
  }

  public circularmotion (String[] _s) {
    this (null, null, null, null, _s, true);
  }

  public circularmotion (String _name, Frame _frame, URL _codebase, LauncherApplet _applet, String[] _arguments, boolean _isStandalone) {
    __theArguments = _arguments; /* signals if we are an application (in main() ) */
    __theApplet = _applet;   /* signals if we are an applet (in the contructors ) */
    NumberFormat nf = NumberFormat.getInstance();
    if (nf instanceof DecimalFormat) {
      DecimalFormatSymbols dsf = ((DecimalFormat) nf).getDecimalFormatSymbols();
      dsf.setDecimalSeparator('.');
    }
    // The simulation constructor creates the view and stores it in _view. The cast reads it back,
    // and arguments are processed only once the model, simulation and view all exist.
    _simulation = new circularmotionSimulation (this, _name, _frame, _codebase, _isStandalone);
    _view = (circularmotionView) _simulation.getView();
    _simulation.processArguments(_arguments);
  }

  public View getView () { return _view; }
  public Simulation getSimulation () { return _simulation; }

  /**
   * Rebuilds the solver from the current cta and t, so it has to run after _initialization1 has
   * set them.
   */
  public void _resetSolvers () {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  
  public String _externalInitCommand (String _cmd) {
    return "";
  }

  public synchronized void _externalSetValues (boolean _hmm, ExternalApp _external) {
  }

  public synchronized void _externalGetValues (boolean _hmm, ExternalApp _external) {
  }

  // Attributes
public double range = 200.0;
/**
 * With range 200 the drawing area runs from -100 to 100 on both axes, and D = 160 gives R = 80, so
 * the circle fits inside with a margin.
 */
public double xmin = -range / 2.0;
public double xmax = range / 2.0;
public double ymin = -range / 2.0;
public double ymax = range / 2.0;
public double t = 0.0;
public double dt = 0.05;
public double size = range / 40.0;
public double size2 = size / 2.0;
public double stroke = 2.0;
public double D = 0.8*range;
public double R = D / 2.0;
public double pi = Math.PI;
public double T = 10;
public double sign = 1.0;
public boolean dir = false;
public int npt = 100;
public double cta = pi;
/**
 * With T = 10, omega = 2π/10 ≈ 0.628 rad per unit time, and the speed v = 80 × 0.628 ≈ 50.3.
 */
public double omega = 2*pi/T;
public double x = R*Math.cos(cta);
public double y = R*Math.sin(cta);
public double v = R*omega;
public double vx = 0.0;
public double vy = 0.0;
/**
 * The start angle π puts the particle at (-80, 0), which is also the initial snapshot position.
 */
public double xs = -80.0;
public double ys = 0.0;
public double dxs = 0.0;
public double dys = 0.0;
public int cnt = 0;
/**
 * dc is the snapshot interval in updates. Through skippoints = dc - 1 it also sets the trace
 * spacing.
 */
public int dc = 10;
public String l_play = "play";
public String l_pause = "pause";
public String l_reset = "reset";
public String l_init = "initialize";
public String label = "play";
public String l_step = "step";
public String l_dir = "clockwise";

public void _initialization1 ()
    { // Evolution Init
t = 0.0;
cta =pi;
		// dir true (clockwise) gives sign -1; false gives +1 (counterclockwise angle growth). The
		// direction action repeats this mapping and has to stay in step with it.
		if (dir) {
			sign = -1.0;
		}
		else {
			sign = 1.0;
		}
}
/**
 * The ODE has state [cta, t] and constant rates [omega·sign, 1] and is solved with
 * Euler-Richardson. With dt = 0.05 each step turns the angle by about 0.0314 rad, so one turn
 * takes 200 steps.
 */
private class _ODE_evolution1 implements ODE {
  private EulerRichardson __solver = null;
  private double[] __state = null;
  _ODE_evolution1 () {
    initArrays();
    resetSolver();
  }
  private void initArrays () {
    __state = new double[2];
 }
  void resetSolver () {
    int idx = 0;
    __state[idx++]=cta;
    __state[idx++]=t;
    __solver = new EulerRichardson(this);
    __solver.initialize(dt);
  }
  void step () {

    // Picks up changes to dt made while the simulation runs.
    if (dt!=__solver.getStepSize()) __solver.setStepSize(dt);
    int idx = 0;
    // Fields are copied into the state before each step, so edits to cta or t made outside the
    // solver (by _initialization1 or reset) are used; the results are then copied back.
    __state[idx++]=cta;
    __state[idx++]=t;
    __solver.step();
    idx = 0;
    cta=__state[idx++];
    t=__state[idx++];
  }

  public double[] getState () {return __state;}
  public void getRate (double[] _state,double[] _rate) {
    int idx = 0;
    _rate[idx++]=omega*sign;
   _rate[idx++]=1;
  }

}

public void _constraints1 ()
    { // Evolution Constraints
x = R*Math.cos(cta);
		y = R*Math.sin(cta);
		// sign is folded into v, so clockwise motion gives a negative v and reverses both velocity
		// components. At cta = π with sign +1, vx ≈ 0 and vy ≈ -50.3, which is downward:
		// counterclockwise motion from the leftmost point.
		v = R*omega*sign;
		vx = -v*Math.sin(cta);
		vy = v*Math.cos(cta);
		// cnt counts only the updates made while playing. With dc = 10 the snapshot refreshes on
		// counts 10, 20, 30 and so on, and it keeps its last value while paused.
		if(_isPlaying()) {
			cnt++;
			if (cnt%dc == 0) {
				xs = x;
				ys = y;
				dxs = vx;
				dys = vy;
			}
		}
}

  /**
   * zh_tw Locale
   */
  public void zh_tw() {
    l_play = "播放";
    l_init = "初始化";
    l_reset = "重設";
    l_pause = "暫停";
    l_step = "前進一格";
    // label is reassigned from the new l_play so that the reference comparison in playpause still
    // matches after the strings change.
    label = l_play;
    l_dir = "順時針方向";
  }

  public void locale(String _id) {
    if (_id.equals("zh_tw")) {
      zh_tw();
    }
    _initialize(); /* initialize the model, output and view */
  }

  public void playpause() {
    // The comparison is by reference, so it matches only while label holds the same String object
    // as l_play. Every assignment keeps this: the defaults are identical interned literals, and
    // every other assignment copies l_play or l_pause.
    if (label == l_play) {
      label = l_pause;
      _play();
    } else {
      label = l_play;
      _pause();
    }
  }

  public void _method_for_reset_action () {
// Each action runs between disableLoop and enableLoop, so the model changes while the simulation
// loop is held off.
_simulation.disableLoop();this._reset();
_simulation.enableLoop();
  }

  public void _method_for_initialize_action () {
_simulation.disableLoop();this._initialize();
_simulation.enableLoop();
  }

  public void _method_for_playpause_action () {
_simulation.disableLoop();playpause();
_simulation.enableLoop();
  }

  /**
   * Single stepping is offered only while the simulation is paused.
   */
  public boolean _method_for_Button_enabled () {
return _isPaused();
  }

  public void _method_for_Button_action () {
_simulation.disableLoop();this._step();
_simulation.enableLoop();
  }

  public void _method_for_direction_action () {
// Only sign changes; cta and t are kept, so the particle reverses from where it is instead of
// restarting.
_simulation.disableLoop();if (dir) {
			sign = -1.0;
		}
		else {
			sign = 1.0;
		}
_simulation.enableLoop();
  }

  public boolean _method_for_Arrowvs_visible () {
return _isPaused();
  }

  /**
   * The trace keeps one point and skips the next dc - 1 = 9, matching the snapshot interval.
   */
  public int _method_for_Trace_skippoints () {
return dc-1;
  }

  public boolean _method_for_Trace_active () {
return _isPlaying();
  }

  public boolean _method_for_ArrowVC_visible () {
// The t > 0 condition keeps these arrows and labels hidden until time has advanced from its start
// value.
return _isPaused() && t>0;
  }

  public boolean _method_for_ArrowVCS_visible () {
return _isPaused() && t>0;
  }

  public boolean _method_for_ArrowR_visible () {
return _isPaused() && t>0;
  }

  /**
   * Places the radius label at the midpoint between the origin and the particle.
   */
  public double _method_for_TextR_x () {
return x/2;
  }

  public double _method_for_TextR_y () {
return y/2;
  }

  public boolean _method_for_TextR_visible () {
return _isPaused() && t>0;
  }

  public boolean _method_for_TextV_visible () {
return _isPaused() && t>0;
  }

  public boolean _method_for_TextVs_visible () {
return _isPaused() && t>0;
  }

  /**
   * ArrowDV spans the current velocity minus the snapshot velocity. For equal speeds separated by
   * an angle Δ, its length is 2v·sin(Δ/2): with Δ = 18° and v = 50.3 that is about 15.7. It points
   * toward the centre.
   */
  public double _method_for_ArrowDV_sizex () {
return vx-dxs;
  }

  public double _method_for_ArrowDV_sizey () {
return vy-dys;
  }

  public boolean _method_for_ArrowDV_visible () {
return _isPaused() && t>0;
  }


/**
 * Restores every field to its declared default and creates a new ODE, whose constructor loads the
 * restored cta and t into a fresh solver.
 */
synchronized public void reset() {
range = 200.0;
xmin = -range / 2.0;
xmax = range / 2.0;
ymin = -range / 2.0;
ymax = range / 2.0;
t = 0.0;
dt = 0.05;
size = range / 40.0;
size2 = size / 2.0;
stroke = 2.0;
D = 0.8*range;
R = D / 2.0;
pi = Math.PI;
T = 10;
sign = 1.0;
dir = false;
npt = 100;
cta = pi;
omega = 2*pi/T;
x = R*Math.cos(cta);
y = R*Math.sin(cta);
v = R*omega;
vx = 0.0;
vy = 0.0;
xs = -80.0;
ys = 0.0;
dxs = 0.0;
dys = 0.0;
cnt = 0;
dc = 10;
l_play = "play";
l_pause = "pause";
l_reset = "reset";
l_init = "initialize";
label = "play";
l_step = "step";
l_dir = "clockwise";
    _ODEi_evolution1 = new _ODE_evolution1();
}
/**
 * Resets the time, the angle and the sign from dir, then rebuilds the solver so it starts from
 * those values.
 */
synchronized public void initialize() {
_initialization1();
_resetSolvers();
}
synchronized public void step() {
_ODEi_evolution1.step();
}
/**
 * Only derives positions, velocities and snapshots; it never advances cta or t.
 */
synchronized public void update() {
_constraints1();
}
public void _freeMemory() {
  // Only reset creates a new ODE after this point.
  _ODEi_evolution1 = null;
  System.gc();
}
private _ODE_evolution1 _ODEi_evolution1;

} // End of class circularmotion
