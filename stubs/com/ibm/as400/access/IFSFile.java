/*
 * Stand-in for an integrated file system object on the IBM i system, which can't be had here.
 */
package com.ibm.as400.access;

/**
 * An object in the system's file system.
 */
public class IFSFile
{
  /**
   * The system.
   */
  private final AS400 system;

  /**
   * The object's path.
   */
  private final String path;

  /**
   * @param system the system.
   * @param path the object's path.
   */
  public IFSFile(AS400 system, String path)
  {
    this.system = system;
    this.path = path;
  }

  /**
   * @return whether the object is on the system.
   */
  public boolean exists()
  {
    return system.lookUp(path) != null;
  }
}
