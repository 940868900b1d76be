/*
 * Stand-in for the physics toolkit's arrow: from x, y by sizex, sizey, its line in its colour and
 * stroke, its head in its secondary colour.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveArrow extends InteractiveElement {
  private static final double HEAD = 10, HEAD_ANGLE = 0.4;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double x0 = panel.xToPix(x), y0 = panel.yToPix(y), x1 = panel.xToPix(x + sizex), y1 = panel.yToPix(y + sizey);
    if (x0 == x1 && y0 == y1) return;
    double angle = Math.atan2(y1 - y0, x1 - x0);
    g.setColor(color);
    g.setStroke(new BasicStroke((float) stroke));
    g.draw(new Line2D.Double(x0, y0, x1, y1));
    Path2D head = new Path2D.Double();
    head.moveTo(x1, y1);
    head.lineTo(x1 - HEAD * Math.cos(angle - HEAD_ANGLE), y1 - HEAD * Math.sin(angle - HEAD_ANGLE));
    head.lineTo(x1 - HEAD * Math.cos(angle + HEAD_ANGLE), y1 - HEAD * Math.sin(angle + HEAD_ANGLE));
    head.closePath();
    g.setColor(secondaryColor);
    g.fill(head);
  }
}
