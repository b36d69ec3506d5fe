/*
 * Stand-in for the authorities of an object on the IBM i system, which can't be had here.
 */
package com.ibm.as400.access;

import java.util.Arrays;

/**
 * The owner, authorization list and *PUBLIC's authorities of one object.
 */
public class Permission
{
  /**
   * Owner, authorization list, then *PUBLIC's authorities.
   */
  private final String[] entry;

  /**
   * Whether the path names a QSYS object, rather than one read in the root file system.
   */
  private final boolean qsys;

  /**
   * @param system the system.
   * @param path "/QSYS.LIB/..." for a QSYS object; any other path is read in the root file system.
   * @throws ObjectDoesNotExistException where the object is not on the system.
   */
  public Permission(AS400 system, String path) throws ObjectDoesNotExistException
  {
    entry = system.lookUp(path);
    if ( entry == null ) {
      throw new ObjectDoesNotExistException(path);
    }
    qsys = path.toUpperCase().startsWith("/QSYS.LIB/");
  }

  /**
   * @return the owner.
   */
  public String getOwner()
  {
    return entry[0];
  }

  /**
   * @return the authorization list, *NONE where there is none.
   */
  public String getAuthorizationList()
  {
    return entry[1];
  }

  /**
   * @param user the user; only *PUBLIC has an entry.
   * @return a QSYSPermission for a QSYS path, else a RootPermission; null for a user with no entry.
   */
  public UserPermission getUserPermission(String user)
  {
    if ( !"*PUBLIC".equalsIgnoreCase(user) ) {
      return null;
    }
    String[] authorities = Arrays.copyOfRange(entry, 2, entry.length);
    return qsys ? new QSYSPermission(authorities) : new RootPermission(authorities);
  }
}
