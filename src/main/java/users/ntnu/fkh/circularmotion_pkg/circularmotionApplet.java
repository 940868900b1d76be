/*
 * Runs the model as an applet. init adds the model directory, both under the code base and on its
 * own, as resource search paths. It then builds the model inside the parent frame if one exists,
 * or without a frame otherwise, and calls initEmersion. reset, initialize and stop are forwarded
 * to the model.
 */
package users.ntnu.fkh.circularmotion_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.tools.ResourceLoader;

public class circularmotionApplet extends LauncherApplet {

  public void init() {
    super.init();  /* to process the parameters and to see if we run it here */
    ResourceLoader.addSearchPath(getCodeBase()+circularmotion._getModelDirectory());
    ResourceLoader.addSearchPath(circularmotion._getModelDirectory()); /* in case the codebase does not work */
    if ((getParentFrame()!=null)&&(getParentFrame() instanceof Frame)) {
      _model = new circularmotion("Frame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    } else {
      _model = new circularmotion(null,null,getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.initEmersion();
  }

  public void _reset() { ((circularmotion) _model)._reset(); }
  public void _initialize() { ((circularmotion) _model)._initialize(); }
  public void stop() { ((circularmotion) _model)._onExit(); }
}
