/*
 * Stand-in for the host program's collector base class, which can't be had here: only the members
 * that the collectors and the runner call.
 */
package com.ibm.jac;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * The base class of every collector the host loads.
 */
public abstract class Collector
{
  /**
   * Traces entry into and exit from collector methods.
   */
  private static final Logger LOGGER = Logger.getLogger(Collector.class.getName());

  /**
   * The values the host handed over, by parameter name.
   */
  private final Hashtable<String, Vector> parameterValues = new Hashtable<>();

  /**
   * Hands over one value of a parameter, as the host does; a name may be given several values.
   * @param name the parameter name.
   * @param value the value.
   */
  public void addParameterValue(String name, String value)
  {
    parameterValues.computeIfAbsent(name, k -> new Vector()).add(value);
  }

  /**
   * Gets the values the host handed over for a parameter.
   * @param name the parameter name.
   * @return a new Vector of the values, empty when there are none.
   */
  public Vector getParameterValues(String name)
  {
    return new Vector(parameterValues.getOrDefault(name, new Vector()));
  }

  /**
   * Creates an error message from a message catalog.
   * @param id the message id, the key of its text in the catalog.
   * @param catalog the name of the ResourceBundle that holds the text.
   * @param defaultText the text used where the catalog or its entry is missing.
   * @param args the values for the text's {0}, {1}, ... in MessageFormat form.
   * @return the error message, carrying its id and resolved text.
   */
  public Message errorMessage(String id, String catalog, String defaultText, Object[] args)
  {
    String text = defaultText;
    try {
      text = ResourceBundle.getBundle(catalog).getString(id);
    } catch ( MissingResourceException e ) {
      // the default text stands
    }
    return new Message(id, MessageFormat.format(text, args));
  }

  /**
   * Traces entry into a method.
   * @param o the object whose method is entered.
   * @param methodName the method name.
   */
  protected void entry(Object o, String methodName)
  {
    LOGGER.entering(o.getClass().getName(), methodName);
  }

  /**
   * Traces exit from a method.
   * @param o the object whose method is left.
   * @param methodName the method name.
   */
  protected void exit(Object o, String methodName)
  {
    LOGGER.exiting(o.getClass().getName(), methodName);
  }

  /**
   * @return the tables whose rows the collector returns.
   */
  public abstract CollectorTable[] getTables();

  /**
   * @return the names of the parameters the collector takes.
   */
  public abstract Vector getParameters();

  /**
   * @return the collector's release number.
   */
  public abstract int getReleaseNumber();

  /**
   * @return the operating systems the collector runs against.
   */
  public abstract String[] getCompatibleOS();

  /**
   * @return the collector's description.
   */
  public abstract String getDescription();

  /**
   * A table the collector registers with the host: its name and columns.
   */
  public static class CollectorTable
  {
    /**
     * The table name.
     */
    private final String name;

    /**
     * The columns, in order.
     */
    private final Vector columns = new Vector();

    /**
     * @param name the table name.
     */
    public CollectorTable(String name)
    {
      this.name = name;
    }

    /**
     * Appends a column.
     * @param column the column.
     */
    public void addColumn(Column column)
    {
      columns.add(column);
    }

    /**
     * @return the columns, in order.
     */
    public Vector getColumns()
    {
      return columns;
    }

    /**
     * @return the table name.
     */
    public String getName()
    {
      return name;
    }

    /**
     * A column: its name, java.sql.Types type and size.
     */
    public static class Column
    {
      /**
       * The column name.
       */
      private final String name;

      /**
       * The SQL type, from java.sql.Types.
       */
      private final int sqlType;

      /**
       * The size; 0 where the type sets it.
       */
      private final int size;

      /**
       * @param name the column name.
       * @param sqlType the SQL type, from java.sql.Types.
       * @param size the size; 0 where the type sets it.
       */
      public Column(String name, int sqlType, int size)
      {
        this.name = name;
        this.sqlType = sqlType;
        this.size = size;
      }

      /**
       * Creates a VARCHAR column.
       * @param name the column name.
       * @param size the largest number of characters.
       * @return the column.
       */
      public static Column createStringColumn(String name, int size)
      {
        return new Column(name, java.sql.Types.VARCHAR, size);
      }

      /**
       * @return the column name.
       */
      public String getName()
      {
        return name;
      }

      /**
       * @return the SQL type, from java.sql.Types.
       */
      public int getSqlType()
      {
        return sqlType;
      }

      /**
       * @return the size; 0 where the type sets it.
       */
      public int getSize()
      {
        return size;
      }
    }
  }
}
