/*
 * Stand-in for the physics toolkit's ordinary differential equation: a state and its rate.
 */
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
