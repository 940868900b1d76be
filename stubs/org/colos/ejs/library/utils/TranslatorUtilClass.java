/*
 * Stand-in for the runtime's translator. There are no translation files here: Simulation's
 * translateString hands back the default text.
 */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) { }
}
