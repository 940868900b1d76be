/*
 * Stand-in for a browser's applet host: it creates the named applet, gives it a codebase (the
 * current folder), puts it in a window, calls init() and start(), and stop() and destroy() when
 * the window closes. Run: java -cp target/circularmotion.jar host.AppletHost APPLET_CLASS
 */
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

public class AppletHost implements AppletStub {
  private final URL codebase;

  private AppletHost(URL codebase) { this.codebase = codebase; }

  public static void main(String[] args) throws Exception { open(args[0]); }

  /** Opens the applet of that class in a window of its own and returns the window. */
  public static JFrame open(String className) throws Exception {
    Applet applet = (Applet) Class.forName(className).newInstance();
    applet.setStub(new AppletHost(new File(".").getAbsoluteFile().toURI().toURL()));
    JFrame window = new JFrame(className);
    window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    window.add(applet);
    applet.init();
    applet.start();
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
      }
    });
    window.pack();
    window.setVisible(true);
    return window;
  }

  /**
   * Unlike a browser, this stub is always active, has no parameters and gives no applet context.
   */
  public boolean isActive() { return true; }
  public URL getDocumentBase() { return codebase; }
  public URL getCodeBase() { return codebase; }
  public String getParameter(String name) { return null; }
  public AppletContext getAppletContext() { return null; }
  public void appletResize(int width, int height) { }
}
