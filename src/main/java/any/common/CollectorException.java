package any.common;

import com.ibm.jac.Collector;
import com.ibm.jac.Message;

/**
 * Turns an exception that a collector did not handle into the collector's error messages.
 */
public class CollectorException
    extends Exception
{
  /**
   * Creates the error HCVHC0000E from the collector's own catalog, its class name plus "Messages".
   * @param collector the collector in which the exception arose.
   * @param e the exception.
   * @return the one error message, naming the collector, its method in which the exception arose
   *         and the exception.
   */
  public static Message[] createErrorMessagesFromException(Collector collector, Exception e)
  {
    String collectorName = collector.getClass().getName();
    String methodName = null;
    for ( StackTraceElement frame : e.getStackTrace() ) {
      if ( frame.getClassName().equals(collectorName) ) {
        methodName = frame.getMethodName();
        break;
      }
    }
    return new Message[] { collector.errorMessage("HCVHC0000E",
        collectorName + "Messages",
        "Collector {0} encountered an exception in the {1} method. The following exception was not handled: {2}.",
        new Object[] { collectorName, methodName, e }) };
  }
}
