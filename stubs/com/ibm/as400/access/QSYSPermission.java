/*
 * Stand-in for a user's authorities to a QSYS object on the IBM i system, which can't be had here.
 */
package com.ibm.as400.access;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The object and data authorities to a QSYS object.
 */
public class QSYSPermission
    extends UserPermission
{
  /**
   * The system-defined authorities by the set of the ten authorities they grant.
   */
  private static final Map<Set<String>, String> SYSTEM_DEFINED = Map.of(
      new HashSet<>(AUTHORITIES), "*ALL",
      Set.of("*OBJOPR", "*READ", "*ADD", "*UPD", "*DLT", "*EXECUTE"), "*CHANGE",
      Set.of("*OBJOPR", "*READ", "*EXECUTE"), "*USE",
      Set.of(), "*EXCLUDE");

  /**
   * @param authorities the authorities held.
   */
  QSYSPermission(String[] authorities)
  {
    super(authorities);
  }

  /**
   * @return *AUTL where the authority comes from the authorization list, else the system-defined
   *         authority the ten authorities make (*ALL, *CHANGE, *USE, *EXCLUDE), else USER DEF.
   */
  public String getObjectAuthority()
  {
    return has("*AUTL") ? "*AUTL" : SYSTEM_DEFINED.getOrDefault(held(), "USER DEF");
  }

  /**
   * @return whether *OBJEXIST is held.
   */
  public boolean isExistence()
  {
    return has("*OBJEXIST");
  }

  /**
   * @return whether *OBJMGT is held.
   */
  public boolean isManagement()
  {
    return has("*OBJMGT");
  }

  /**
   * @return whether *OBJOPR is held.
   */
  public boolean isOperational()
  {
    return has("*OBJOPR");
  }

  /**
   * @return whether *OBJALTER is held.
   */
  public boolean isAlter()
  {
    return has("*OBJALTER");
  }

  /**
   * @return whether *OBJREF is held.
   */
  public boolean isReference()
  {
    return has("*OBJREF");
  }

  /**
   * @return whether *READ is held.
   */
  public boolean isRead()
  {
    return has("*READ");
  }

  /**
   * @return whether *ADD is held.
   */
  public boolean isAdd()
  {
    return has("*ADD");
  }

  /**
   * @return whether *UPD is held.
   */
  public boolean isUpdate()
  {
    return has("*UPD");
  }

  /**
   * @return whether *DLT is held.
   */
  public boolean isDelete()
  {
    return has("*DLT");
  }

  /**
   * @return whether *EXECUTE is held.
   */
  public boolean isExecute()
  {
    return has("*EXECUTE");
  }
}
