/*
 * Stand-in for the physics toolkit's drawables: the base that the particle, arrow, text and trace
 * share. Positions and sizes are in the world coordinates of the DrawingPanel2D that draws them.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class InteractiveElement {
  public double x = 0, y = 0, sizex = 1, sizey = 1, stroke = 1;
  public boolean visible = true;
  public Color color = Color.BLACK, secondaryColor = Color.BLACK;

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);
}
