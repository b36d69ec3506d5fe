/*
 * Stand-in for the host program's collector interface version 2, which can't be had here.
 */
package com.ibm.jac;

/**
 * A collector the host runs through executeV2().
 */
public abstract class CollectorV2
    extends Collector
{
  /**
   * Runs the collector.
   * @return the tables of rows, or the error messages.
   */
  public abstract Message[] executeV2();
}
