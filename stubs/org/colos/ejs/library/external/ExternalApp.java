/*
 * Stand-in for the runtime's link to an outside application. No outside application is linked
 * here, so there are no initial conditions to reset in one.
 */
package org.colos.ejs.library.external;

public class ExternalApp {
  public void resetIC() { }
}
