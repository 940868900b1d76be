/*
 * Stand-in for the runtime's simulation: the animation loop on Swing's event thread, the buttons'
 * play, pause, step, reset and initialize, and the description pages that the model registers.
 */
package org.colos.ejs.library;

import java.awt.Dimension;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public class Simulation {
  protected TranslatorUtilClass translatorUtil = null;
  protected VideoUtilClass videoUtil = null;
  private AbstractModel model = null;
  private View view = null;
  private int stepsPerDisplay = 1;
  private boolean autoplay = false;
  private boolean loopEnabled = true;
  private final List<Object[]> descriptionPages = new ArrayList<Object[]>();
  private final Timer timer = new Timer(100, e -> {
    if (!loopEnabled) return;
    for (int i = 0; i < stepsPerDisplay; i++) model.step();
    model.update();
    view.update();
  });

  /** No library files are read here. */
  public static void setPathToLibrary(String path) { }

  public void setUnderEjs(boolean underEjs) { }
  public void setCodebase(URL codebase) { }
  public void processArguments(String[] arguments) { }
  public void initEmersion() { }

  public void setModel(AbstractModel model) { this.model = model; }
  public AbstractModel getModel() { return model; }
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }
  public View getView() { return view; }
  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
    timer.setInitialDelay(1000 / fps);
  }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void play() { timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }
  public void disableLoop() { loopEnabled = false; }
  public void enableLoop() { loopEnabled = true; }

  public void step() {
    pause();
    model.step();
    model.update();
    view.update();
  }

  public void reset() {
    pause();
    model.reset();
    view.reset();
    model.initialize();
    model.update();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model.initialize();
    view.initialize();
    model.update();
    view.update();
  }

  /** Called by the view after a user action. */
  public void updateAfterModelAction() {
    if (isPaused()) model.update();
    view.update();
  }

  /** Called by the view's listeners when a widget changes a variable. */
  public void apply(String variable) { view.read(variable); }

  /** There are no translation files here. */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  protected void setViewLocale() { }

  public List getWindowsList() { return new ArrayList(); }

  public void addDescriptionPage(String title, String file, int width, int height) {
    descriptionPages.add(new Object[] { title, file, new Dimension(width, height) });
  }

  /** Adds an entry to the menu for each description page; choosing one opens it in a window. */
  public void addDescriptionPageEntries(JPopupMenu menu) {
    for (Object[] page : descriptionPages) {
      JMenuItem item = menu.add((String) page[0]);
      item.addActionListener(e -> {
        JFrame window = new JFrame((String) page[0]);
        window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        JEditorPane pane = new JEditorPane();
        pane.setEditable(false);
        try { pane.setPage(ResourceLoader.getResource((String) page[1])); }
        catch (Exception exc) { pane.setText("Page not found: " + page[1]); }
        window.add(new JScrollPane(pane));
        window.setSize((Dimension) page[2]);
        window.setVisible(true);
      });
    }
  }
}
