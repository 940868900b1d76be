/*
 * Stand-in for the physics toolkit's Euler-Richardson solver: each step takes the rate at the
 * midpoint of an Euler half step and advances the ODE's state by it over the whole step.
 */
package org.opensourcephysics.numerics;

public class EulerRichardson {
  private final ODE ode;
  private double stepSize = 0.1;
  private double[] rate, midstate;

  public EulerRichardson(ODE ode) { this.ode = ode; }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    rate = new double[ode.getState().length];
    midstate = new double[rate.length];
  }

  public double getStepSize() { return stepSize; }
  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public double step() {
    double[] state = ode.getState();
    ode.getRate(state, rate);
    for (int i = 0; i < state.length; i++) midstate[i] = state[i] + rate[i] * stepSize / 2;
    ode.getRate(midstate, rate);
    for (int i = 0; i < state.length; i++) state[i] += rate[i] * stepSize;
    return stepSize;
  }
}
