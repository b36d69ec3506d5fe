/*
 * Stand-in for the IBM i system, which can't be had here: signing on reads the system's objects
 * from the local file that the setting as400.objects names.
 */
package com.ibm.as400.access;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A connection to the system.
 */
public class AS400
{
  /**
   * The objects by upper-case path: owner, authorization list, then *PUBLIC's authorities.
   */
  private final Map<String, String[]> objects = new HashMap<>();

  /**
   * Signs on as the user running this JVM, as "*current" asks; the stand-in has no user profiles
   * of its own. Reads the file named by as400.objects, one object a line:
   * path = OWNER AUTHORIZATION-LIST *PUBLIC-authorities...
   * @param user the user, "*current" for the user running the JVM.
   * @param password the password.
   * @return true once signed on.
   * @throws IOException where the file can't be read, as when the system can't be reached.
   */
  public boolean authenticate(String user, String password) throws IOException
  {
    Properties p = new Properties();
    try ( InputStream in = new FileInputStream(System.getProperty("as400.objects", "")) ) {
      p.load(in);
    }
    for ( String path : p.stringPropertyNames() ) {
      objects.put(path.toUpperCase(), p.getProperty(path).trim().split("\\s+"));
    }
    return true;
  }

  /**
   * Looks up an object; a path not starting with "/" is read relative to "/". Case is ignored.
   * @param path the object's path.
   * @return owner, authorization list and *PUBLIC's authorities, or null where there is no such object.
   */
  String[] lookUp(String path)
  {
    return objects.get((path.startsWith("/") ? path : "/" + path).toUpperCase());
  }
}
