/*
 * Stand-in for the physics toolkit's particle: an ellipse of sizex by sizey centred at x, y, filled
 * in its colour (none when the colour is null) and outlined in its secondary colour.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveParticle extends InteractiveElement {
  public InteractiveParticle() { color = Color.BLUE; }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double left = panel.xToPix(x - sizex / 2), top = panel.yToPix(y + sizey / 2);
    Ellipse2D ellipse = new Ellipse2D.Double(left, top, panel.xToPix(x + sizex / 2) - left, panel.yToPix(y - sizey / 2) - top);
    if (color != null) {
      g.setColor(color);
      g.fill(ellipse);
    }
    g.setColor(secondaryColor);
    g.setStroke(new BasicStroke((float) stroke));
    g.draw(ellipse);
  }
}
