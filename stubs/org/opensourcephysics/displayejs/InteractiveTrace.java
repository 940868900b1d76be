/*
 * Stand-in for the physics toolkit's trace: while active, each step adds the point x, y, then
 * skips skipPoints steps; it keeps the last maxPoints points and draws each as an unconnected
 * ellipse marker of markerSize pixels.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveTrace extends InteractiveElement {
  public int maxPoints = 0, skipPoints = 0;
  public boolean active = true, noRepeat = false;
  public double markerSize = 5;
  public final List<double[]> points = new ArrayList<double[]>();
  private int skipped = 0;

  public void clear() {
    points.clear();
    skipped = 0;
  }

  public void step() {
    if (!active || skipped-- > 0) return;
    skipped = skipPoints;
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (noRepeat && last != null && last[0] == x && last[1] == y) return;
    points.add(new double[] { x, y });
    if (maxPoints > 0 && points.size() > maxPoints) points.remove(0);
  }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    for (double[] point : points) {
      g.draw(new Ellipse2D.Double(panel.xToPix(point[0]) - markerSize / 2, panel.yToPix(point[1]) - markerSize / 2, markerSize, markerSize));
    }
  }
}
