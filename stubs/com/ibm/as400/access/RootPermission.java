/*
 * Stand-in for a user's authorities to an object in the IBM i root file system, which can't be had here.
 */
package com.ibm.as400.access;

/**
 * The data authority to an object, as the root file system shows it.
 */
public class RootPermission
    extends UserPermission
{
  /**
   * @param authorities the authorities held.
   */
  RootPermission(String[] authorities)
  {
    super(authorities);
  }

  /**
   * @return *AUTL; *EXCLUDE where no authority is held; with *OBJOPR, "*" then R for *READ, W for
   *         *ADD, *UPD and *DLT together, X for *EXECUTE; otherwise *NONE.
   */
  public String getDataAuthority()
  {
    if ( has("*AUTL") ) {
      return "*AUTL";
    }
    if ( held().isEmpty() ) {
      return "*EXCLUDE";
    }
    if ( !has("*OBJOPR") ) {
      return "*NONE";
    }
    return "*" + (has("*READ") ? "R" : "") + (has("*ADD") && has("*UPD") && has("*DLT") ? "W" : "")
        + (has("*EXECUTE") ? "X" : "");
  }
}
