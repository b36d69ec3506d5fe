/*
 * Stand-in for the IBM i system's error for a missing object, which can't be had here.
 */
package com.ibm.as400.access;

/**
 * The object is not on the system.
 */
public class ObjectDoesNotExistException
    extends Exception
{
  /**
   * @param path the object's path.
   */
  public ObjectDoesNotExistException(String path)
  {
    super(path);
  }
}
