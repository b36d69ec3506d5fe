/*
 * Stand-in for one user's authorities to an object on the IBM i system, which can't be had here.
 */
package com.ibm.as400.access;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The authorities a user holds, such as *OBJOPR, *READ or *AUTL.
 */
public class UserPermission
{
  /**
   * The five object and five data authorities.
   */
  static final List<String> AUTHORITIES = Arrays.asList("*OBJEXIST", "*OBJMGT", "*OBJOPR", "*OBJALTER", "*OBJREF",
      "*READ", "*ADD", "*UPD", "*DLT", "*EXECUTE");

  /**
   * The authorities held, as written in the object list.
   */
  private final Set<String> authorities;

  /**
   * @param authorities the authorities held.
   */
  UserPermission(String[] authorities)
  {
    this.authorities = new HashSet<>(Arrays.asList(authorities));
  }

  /**
   * @param authority an authority such as *READ.
   * @return whether it is held.
   */
  boolean has(String authority)
  {
    return authorities.contains(authority);
  }

  /**
   * @return which of the ten object and data authorities are held.
   */
  Set<String> held()
  {
    Set<String> held = new HashSet<>(AUTHORITIES);
    held.retainAll(authorities);
    return held;
  }
}
