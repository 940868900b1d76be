/*
 * Stand-in for the physics toolkit's runtime settings: the look and feel.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /**
   * Sets Swing's look and feel by an installed name (Metal, Nimbus, ...), SYSTEM or CROSS_PLATFORM,
   * and whether windows get the look and feel's decorations. An unknown name keeps the default.
   */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    String className = "SYSTEM".equals(name) ? UIManager.getSystemLookAndFeelClassName()
      : "CROSS_PLATFORM".equals(name) ? UIManager.getCrossPlatformLookAndFeelClassName() : null;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try { UIManager.setLookAndFeel(className); }
    catch (Exception exc) { System.err.println("Unknown look and feel: " + name); }
  }
}
