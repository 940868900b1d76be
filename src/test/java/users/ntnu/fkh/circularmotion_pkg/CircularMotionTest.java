/*
 * Drives the circular-motion simulation through its own Swing widgets and then checks the model's
 * fields and the view's elements. Each test builds a fresh model the way main() does, and close()
 * pauses it and disposes its window so no timer or frame carries over into the next test. Clicks
 * and polled conditions run through invokeAndWait on the event thread, which is also where the
 * simulation's timer updates the model. Position checks rest on the particle lying on a circle of
 * radius 80 at angle cta, starting at π.
 */
package users.ntnu.fkh.circularmotion_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JApplet;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

import host.AppletHost;

/** One test per feature of the simulation, through its own buttons, then the rules that they rest on. */
class CircularMotionTest {
  /**
   * Tolerance for angles built up from sums of time steps.
   */
  private static final double EPS = 1e-9;
  private circularmotion model;
  private circularmotionView view;

  @BeforeEach
  void start() {
    model = new circularmotion(new String[0]); /* as main() builds it */
    view = model._view;
  }

  @AfterEach
  void close() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      // Pausing first stops the timer, so no update runs against a disposed window.
      model._pause();
      if (view.Frame instanceof Window) ((Window) view.Frame).dispose();
    });
  }

  private static void click(AbstractButton button) throws Exception {
    // doClick(0) presses with no hold delay, and the action listeners finish before invokeAndWait
    // returns.
    SwingUtilities.invokeAndWait(() -> button.doClick(0));
  }

  private static void waitFor(Callable<Boolean> condition) throws Exception {
    // Polls up to 250 times with 20 ms sleeps, so about five seconds, and then fails the test.
    for (int i = 0; i < 250; i++) {
      // A one-element array carries the result out of the lambda, because captured locals must be
      // effectively final.
      Boolean[] holds = new Boolean[1];
      SwingUtilities.invokeAndWait(() -> { try { holds[0] = condition.call(); } catch (Exception exc) { throw new RuntimeException(exc); } });
      if (holds[0]) return;
      Thread.sleep(20);
    }
    fail("timed out");
  }

  /**
   * For example, angle π gives cta π and (x, y) = (-80, 0).
   */
  private void assertAtAngle(double angle) {
    assertEquals(angle, model.cta, EPS);
    assertEquals(80 * Math.cos(angle), model.x, EPS);
    assertEquals(80 * Math.sin(angle), model.y, EPS);
  }

  private void playFor(int updates) throws Exception {
    click(view.playpause);
    // The timer may run past the target before the pause lands, so callers read cnt rather than
    // assume it equals updates.
    waitFor(() -> model.cnt >= updates);
    click(view.playpause);
  }

  @Test
  void startShowsTheWindowWithItsButtonsAndTheParticle() {
    JFrame frame = (JFrame) view.Frame;
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    assertEquals(540, frame.getWidth());
    assertEquals(518, frame.getHeight());
    assertEquals("reset initialize play step clockwise", view.reset.getText() + " " + view.initialize.getText() + " "
      + view.playpause.getText() + " " + view.Button.getText() + " " + view.direction.getText());
    // Angle π on radius 80; the circle's sizex of 160 is its diameter.
    assertEquals(-80, view.Particle.x, EPS);
    assertEquals(0, view.Particle.y, EPS);
    assertEquals(160, view.circle.sizex, EPS);
  }

  @Test
  void playRunsTheParticleRoundTheCircleAndPauseStopsIt() throws Exception {
    click(view.playpause);
    assertEquals("pause", view.playpause.getText());
    assertFalse(view.reset.isEnabled() || view.initialize.isEnabled() || view.Button.isEnabled());
    waitFor(() -> model.t > 0.6);
    click(view.playpause);
    assertEquals("play", view.playpause.getText());
    assertTrue(view.reset.isEnabled() && view.initialize.isEnabled() && view.Button.isEnabled());
    double t = model.t;
    // The position follows t alone, whatever number of updates ran before the pause.
    assertAtAngle(Math.PI + model.omega * t);
    assertTrue(view.Trace.points.size() >= 2);
    // 200 ms spans several timer periods, so an unchanged t shows the loop has stopped.
    Thread.sleep(200);
    assertEquals(t, model.t, 0);
  }

  @Test
  void stepMovesOneTimeStepCounterclockwise() throws Exception {
    click(view.Button);
    // One step advances t by dt, which is 0.05.
    assertEquals(0.05, model.t, EPS);
    assertAtAngle(Math.PI + model.omega * 0.05);
    // Moving counterclockwise from π makes sin negative, so y drops below zero.
    assertTrue(view.Particle.y < 0);
  }

  @Test
  void resetBringsEveryValueBackAndClearsTheTrace() throws Exception {
    // The direction and dt are given values other than their defaults, so reset has something to
    // undo.
    click(view.direction);
    playFor(12);
    model.dt = 0.1;
    click(view.reset);
    assertEquals(0, model.t, 0);
    assertEquals(0.05, model.dt, 0);
    assertEquals(0, model.cnt);
    assertFalse(model.dir || view.direction.isSelected());
    assertEquals(1.0, model.sign, 0);
    assertEquals(-80, model.xs, 0);
    assertAtAngle(Math.PI);
    assertTrue(view.Trace.points.isEmpty());
  }

  @Test
  void initializePutsTheParticleBackAndTakesTheDirectionFromTheCheckbox() throws Exception {
    playFor(12);
    // Setting dir on the event thread skips the checkbox's action, so sign changes only if
    // initialize reads dir.
    SwingUtilities.invokeAndWait(() -> model.dir = true); /* ticked, without the direction action */
    click(view.initialize);
    assertEquals(0, model.t, 0);
    assertAtAngle(Math.PI);
    assertEquals(-1.0, model.sign, 0);
    assertTrue(view.direction.isSelected());
    assertTrue(view.Trace.points.isEmpty());
  }

  @Test
  void theClockwiseCheckboxTurnsTheParticleClockwiseAtOnce() throws Exception {
    // The checkbox's action sets sign at once, before any step.
    click(view.direction);
    assertTrue(model.dir);
    assertEquals(-1.0, model.sign, 0);
    click(view.Button);
    // One step clockwise from π gives a positive sin, hence y > 0.
    assertAtAngle(Math.PI - model.omega * 0.05);
    assertTrue(view.Particle.y > 0);
    click(view.direction);
    assertEquals(1.0, model.sign, 0);
  }

  @Test
  void thePausedViewShowsTheChangeOfVelocity() throws Exception {
    assertFalse(view.ArrowDV.visible || view.ArrowVC.visible || view.TextV.visible);
    click(view.playpause);
    waitFor(() -> model.cnt >= 12);
    // While the simulation plays, the velocity-change arrows stay hidden.
    assertFalse(view.ArrowDV.visible || view.ArrowVCS.visible || view.ArrowR.visible || view.TextR.visible);
    click(view.playpause);
    assertTrue(view.ArrowDV.visible && view.ArrowVC.visible && view.ArrowVCS.visible && view.ArrowR.visible
      && view.TextR.visible && view.TextV.visible && view.TextVs.visible && view.Arrowvs.visible);
    // ArrowDV starts at the snapshot velocity and reaches the current one, so its size is the
    // change of velocity.
    assertEquals(model.dxs, view.ArrowDV.x, 0);
    assertEquals(model.dys, view.ArrowDV.y, 0);
    assertEquals(model.vx - model.dxs, view.ArrowDV.sizex, EPS);
    assertEquals(model.vy - model.dys, view.ArrowDV.sizey, EPS);
    assertTrue(Math.hypot(view.ArrowDV.sizex, view.ArrowDV.sizey) > 0);
    // The radius label sits halfway along the radius.
    assertEquals(model.x / 2, view.TextR.x, EPS);
  }

  @Test
  void chineseLabelsComeOnlyWithTheirId() throws Exception {
    // "en" sets English labels first, so the check below shows that zh_tw actually changes them.
    SwingUtilities.invokeAndWait(() -> model.locale("en"));
    assertEquals("play", view.playpause.getText());
    SwingUtilities.invokeAndWait(() -> model.locale("zh_tw"));
    assertEquals("播放 重設 初始化 前進一格 順時針方向", view.playpause.getText() + " " + view.reset.getText() + " "
      + view.initialize.getText() + " " + view.Button.getText() + " " + view.direction.getText());
    click(view.playpause);
    // The play/pause toggle keeps the chosen locale when its text changes.
    assertEquals("暫停", view.playpause.getText());
  }

  @Test
  void theAppletShowsTheSimulationAndStopShutsItDown() throws Exception {
    JFrame host = AppletHost.open(circularmotionApplet.class.getName());
    JApplet applet = (JApplet) host.getContentPane().getComponent(0);
    // _model is protected in LauncherApplet, so it is read by reflection.
    Field field = LauncherApplet.class.getDeclaredField("_model");
    field.setAccessible(true);
    circularmotion appletModel = (circularmotion) field.get(applet);
    // The applet shows the model's main window as its content pane.
    assertTrue(applet.getContentPane() == appletModel._view.Frame && appletModel._view.DrawingPanel.isShowing());
    click(appletModel._view.playpause);
    waitFor(() -> appletModel.t > 0.2);
    // Closing makes AppletHost call stop() and destroy() on the applet and dispose the window.
    SwingUtilities.invokeAndWait(() -> host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING)));
    assertFalse(appletModel._isPlaying() || host.isDisplayable());
  }

  @Test
  void theIntroPageOpensFromTheDrawingsMenu() throws Exception {
    // The intro page file is found through ResourceLoader's search paths, which this test does not
    // get from main().
    ResourceLoader.addSearchPath(circularmotion._getModelDirectory()); /* as main() does */
    JPopupMenu menu = view.DrawingPanel.getComponentPopupMenu();
    // Showing the menu rebuilds its entries from the registered description pages, so entry 0
    // exists only after show.
    SwingUtilities.invokeAndWait(() -> menu.show(view.DrawingPanel, 10, 10));
    JMenuItem item = (JMenuItem) menu.getComponent(0);
    assertEquals("Intro Page", item.getText());
    click(item);
    JFrame page = null;
    // The page window is found by its title among all showing frames.
    for (Frame frame : Frame.getFrames()) if (frame.isShowing() && "Intro Page".equals(frame.getTitle())) page = (JFrame) frame;
    assertEquals(563, page.getWidth());
    assertEquals(381, page.getHeight());
    JEditorPane pane = find(page, JEditorPane.class);
    // setPage can load asynchronously, so the test waits for the text to appear.
    waitFor(() -> pane.getDocument().getText(0, pane.getDocument().getLength()).contains("Uniform circular motion"));
    page.dispose();
  }

  /**
   * Searches depth-first in component order and returns the first match, or null when none is
   * found.
   */
  private static <T> T find(Container container, Class<T> type) {
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)) return type.cast(child);
      T found = child instanceof Container ? find((Container) child, type) : null;
      if (found != null) return found;
    }
    return null;
  }

  @Test
  void closingTheWindowShutsTheModelDownWithoutEndingTheProgram() throws Exception {
    // This model is built without arguments, unlike the one from start(). The test relies on
    // closing it not ending the JVM.
    circularmotion other = new circularmotion();
    click(other._view.playpause);
    Window window = (Window) other._view.Frame;
    SwingUtilities.invokeAndWait(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
    assertFalse(window.isDisplayable() || other._isPlaying());
  }

  @Test
  void oneFullTurnOf200StepsBringsTheParticleBack() throws Exception {
    // The test expects 200 steps of 0.05 to make one whole turn.
    for (int i = 0; i < 200; i++) click(view.Button);
    assertEquals(-80, model.x, 1e-6);
    assertEquals(0, model.y, 1e-6);
  }

  @Test
  void theVelocitySnapshotIsTakenEveryTenthUpdateWhilePlayingAndNotWhileStepping() throws Exception {
    // Stepping ten times leaves the snapshot at its initial values, so only playing takes it.
    for (int i = 0; i < 10; i++) click(view.Button);
    assertEquals(-80, model.xs, 0);
    assertEquals(0, model.dxs, 0);
    click(view.initialize);
    playFor(15);
    // The snapshot is taken at the last multiple of ten updates. For example, cnt 17 gives 10
    // updates, so the angle is π + omega·dt·10.
    double snapshot = Math.PI + model.omega * model.dt * (model.cnt - model.cnt % 10);
    assertEquals(80 * Math.cos(snapshot), model.xs, EPS);
    assertEquals(80 * Math.sin(snapshot), model.ys, EPS);
    // The velocity is tangent to the circle: (−v·sinθ, v·cosθ).
    assertEquals(-model.v * Math.sin(snapshot), model.dxs, EPS);
    assertEquals(model.v * Math.cos(snapshot), model.dys, EPS);
    double[] mark = view.Trace.points.get(view.Trace.points.size() - 1); /* the trace marks the same updates */
    assertEquals(model.xs, mark[0], EPS);
    assertEquals(model.ys, mark[1], EPS);
  }
}
