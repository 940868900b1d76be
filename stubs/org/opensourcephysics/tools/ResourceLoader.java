/*
 * Stand-in for the physics toolkit's resource loader: the search paths and the one lookup that
 * this project needs.
 */
package org.opensourcephysics.tools;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /**
   * Looks for the named resource under each search path in turn: as a URL when the path is one,
   * else on the classpath. Returns null when it is nowhere.
   */
  public static URL getResource(String name) {
    // Returns a URL, unlike the toolkit's getResource, which returns a Resource.
    for (String path : searchPaths) {
      try {
        URL url = new URL(path + name);
        try (InputStream in = url.openStream()) { return url; }
      } catch (MalformedURLException exc) {
        URL url = ResourceLoader.class.getClassLoader().getResource(path + name);
        if (url != null) return url;
      } catch (IOException exc) {
        // not under this path
      }
    }
    return null;
  }
}
