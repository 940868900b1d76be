/*
 * Stand-in for the physics toolkit's text: the text at x, y, which is the corner of the text that
 * elementPosition names (SOUTH_WEST, SOUTH_EAST, ...), or its centre (CENTERED).
 */
package org.opensourcephysics.displayejs;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveText extends InteractiveElement {
  public String text = "";
  public String elementPosition = "CENTERED";

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    FontMetrics metrics = g.getFontMetrics();
    double px = panel.xToPix(x), py = panel.yToPix(y);
    if (elementPosition.endsWith("EAST")) px -= metrics.stringWidth(text);
    else if (!elementPosition.endsWith("WEST")) px -= metrics.stringWidth(text) / 2.0;
    if (!elementPosition.startsWith("SOUTH")) py += metrics.getAscent() / 2.0;
    g.setColor(color);
    g.drawString(text, (float) px, (float) py);
  }
}
