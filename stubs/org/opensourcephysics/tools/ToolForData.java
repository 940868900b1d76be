/*
 * Stand-in for the physics toolkit's choice of data tool. No data tool is offered here.
 */
package org.opensourcephysics.tools;

public class ToolForData {
  public static void setTool(ToolForData tool) { }
}
