/*
 * Stand-in for an error of the IBM i system, which can't be had here; the collector only declares it.
 */
package com.ibm.as400.access;

/**
 * An error of the system.
 */
public class ErrorCompletingRequestException
    extends Exception
{
}
