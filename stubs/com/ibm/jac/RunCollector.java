/*
 * Stand-in for the host program: loads one collector, prints what it registers, hands over the
 * parameter values and prints what executeV2() returns.
 */
package com.ibm.jac;

import java.util.Arrays;

/**
 * Usage: RunCollector collector-class [NAME=value ...]
 */
public class RunCollector
{
  /**
   * Runs the collector named by the first argument.
   * @param args the collector's class name, then NAME=value parameter values; a name may repeat.
   * @throws Exception where the collector can't be loaded.
   */
  public static void main(String[] args) throws Exception
  {
    CollectorV2 collector = (CollectorV2) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    System.out.println("Description: " + collector.getDescription());
    System.out.println("Release: " + collector.getReleaseNumber());
    System.out.println("Compatible OS: " + Arrays.toString(collector.getCompatibleOS()));
    System.out.println("Parameters: " + collector.getParameters());
    for ( Collector.CollectorTable table : collector.getTables() ) {
      System.out.println("Table " + table.getName());
      for ( Object o : table.getColumns() ) {
        Collector.CollectorTable.Column c = (Collector.CollectorTable.Column) o;
        System.out.println("  " + c.getName() + " " + java.sql.JDBCType.valueOf(c.getSqlType()) + " " + c.getSize());
      }
    }
    for ( int i = 1; i < args.length; i++ ) {
      int eq = args[i].indexOf('=');
      collector.addParameterValue(args[i].substring(0, eq), args[i].substring(eq + 1));
    }
    for ( Message m : collector.executeV2() ) {
      if ( m.getText() != null ) {
        System.out.println("Error " + m.getName() + ": " + m.getText());
        continue;
      }
      System.out.println("Message " + m.getName());
      for ( Object row : m.getDataVector() ) {
        System.out.println(String.join("\t", Arrays.stream((Object[]) row).map(String::valueOf).toArray(String[]::new)));
      }
    }
  }
}
