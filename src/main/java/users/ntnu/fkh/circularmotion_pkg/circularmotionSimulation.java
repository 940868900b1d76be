/*
 * Wires a circularmotion model to its view and sets how it runs. The constructor records whether
 * the program runs under Ejs, attaches the model and view, and captures the "Frame" window for
 * applets. It sets 20 frames per second with one step per frame, resets the model with autoplay
 * off and registers the intro page. setViewLocale replaces the frame title and size and the TextV
 * and TextVs texts with translations looked up by key, falling back to the given defaults.
 */
package users.ntnu.fkh.circularmotion_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

class circularmotionSimulation extends Simulation {

  static {
    ToolForData.setTool(new ToolForDataFull());
  }

  public circularmotionSimulation(
    circularmotion _model , String _name , Frame _frame , URL _codebase , boolean _isStandalone) {
    super();
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    try {
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception _exc) {
      setUnderEjs(false);
    }
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    _model._view = new circularmotionView (this , _name , _frame);
    setView(_model._view);
    if(_model._isApplet()) _model._getApplet().captureWindow(_model,"Frame");
    setFPS(20);
    setStepsPerDisplay(1);
    if(_isStandalone) {
      // Both branches end with autoplay off and the model reset; they differ only in whether
      // autoplay is set before or after reset.
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
	addDescriptionPage("Intro Page","circularmotion_Intro 1.html",563,381);
  }

  public ArrayList getWindowsList() {
    ArrayList _list = new ArrayList();
    _list.add("Frame");
    return _list;
  }

  public String getMainWindow() {
    return "Frame";
  }

  protected void setViewLocale() {
    //-- circularmotion
    getView().getElement("Frame").setProperty( "title",
      translateString("View.Frame.title","Frame")).setProperty("size",
       translateString("View.Frame.size","\"540,518\""));
    getView().getElement("Panel");
    getView().getElement("reset");
    getView().getElement("initialize");
    getView().getElement("playpause");
    getView().getElement("Button");
    getView().getElement("direction");
    getView().getElement("DrawingPanel");
    getView().getElement("circle");
    getView().getElement("Particle");
    getView().getElement("ArrowV");
    getView().getElement("Arrowvs");
    getView().getElement("Trace");
    getView().getElement("ArrowVC");
    getView().getElement("ArrowVCS");
    getView().getElement("ArrowR");
    getView().getElement("TextR");
    getView().getElement("TextV").setProperty( "text",
      translateString("View.TextV.text","V"));
    getView().getElement("TextVs").setProperty( "text",
      translateString("View.TextVs.text","Vs"));
    getView().getElement("ArrowDV");
    super.setViewLocale();
  }
}
