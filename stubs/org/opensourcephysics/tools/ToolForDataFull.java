/*
 * Stand-in for the physics toolkit's full data tool. No data tool is offered here.
 */
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
