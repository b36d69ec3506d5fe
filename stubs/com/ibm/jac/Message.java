/*
 * Stand-in for the host program's message class, which can't be had here.
 */
package com.ibm.jac;

import java.util.Vector;

/**
 * A collector's result: a table of rows, or an error with its id and text.
 */
public class Message
{
  /**
   * The table name, or the error's id.
   */
  private final String name;

  /**
   * The error's text; null for a table.
   */
  private final String text;

  /**
   * The header String[] first, then one Object[] a row.
   */
  private final Vector dataVector = new Vector();

  /**
   * Creates a table message.
   * @param name the table name.
   */
  public Message(String name)
  {
    this(name, null);
  }

  /**
   * Creates an error message.
   * @param id the error's id.
   * @param text the error's text.
   */
  public Message(String id, String text)
  {
    this.name = id;
    this.text = text;
  }

  /**
   * @return the table name, or the error's id.
   */
  public String getName()
  {
    return name;
  }

  /**
   * @return the error's text; null for a table.
   */
  public String getText()
  {
    return text;
  }

  /**
   * @return the header String[] first, then one Object[] a row.
   */
  public Vector getDataVector()
  {
    return dataVector;
  }
}
