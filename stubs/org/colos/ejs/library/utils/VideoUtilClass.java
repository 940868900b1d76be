/*
 * Stand-in for the runtime's video capture helper. No video is recorded here.
 */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
