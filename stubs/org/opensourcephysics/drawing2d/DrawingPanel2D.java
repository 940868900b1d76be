/*
 * Stand-in for the physics toolkit's drawing panel: it draws its drawables in world coordinates,
 * x from minimumX to maximumX and y upward from minimumY to maximumY, with one unit the same
 * length on both axes when square is set.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveElement;

public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean square = false;
  private final List<InteractiveElement> drawables = new ArrayList<InteractiveElement>();
  private double left = 0, top = 0, scaleX = 1, scaleY = 1;

  public DrawingPanel2D() { setBackground(Color.WHITE); }

  public void addDrawable(InteractiveElement drawable) { drawables.add(drawable); }

  public double xToPix(double x) { return left + (x - minimumX) * scaleX; }
  public double yToPix(double y) { return top + (maximumY - y) * scaleY; }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    scaleX = getWidth() / (maximumX - minimumX);
    scaleY = getHeight() / (maximumY - minimumY);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    left = (getWidth() - (maximumX - minimumX) * scaleX) / 2;
    top = (getHeight() - (maximumY - minimumY) * scaleY) / 2;
    for (InteractiveElement drawable : drawables) {
      if (!drawable.visible) continue;
      Graphics2D g2 = (Graphics2D) g.create();
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      drawable.draw(this, g2);
      g2.dispose();
    }
  }
}
