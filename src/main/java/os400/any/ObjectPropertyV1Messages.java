package os400.any;

import java.util.ListResourceBundle;

/**
 * Messages the collector can use for errors and warnings
 */
public class ObjectPropertyV1Messages
  extends ListResourceBundle
{
  private static final String COPYRIGHT = "Example Confidential OCO Source Materials 5724-F82 "
      + "(C) Copyright Example Corp. 2003, 2005 The source code for this program is not published " 
      + "or otherwise divested of its trade secrets, " 
      + "irrespective of what has been deposited with the U.S. Copyright Office.";

  /**
   * A quasi-unique identifier. A text string instead of a number for readability.
   */
  public static final String CLASS_NAME = "os400.any.ObjectPropertyV1Messages";

  /**
   * Collector description clue.
   */
  public static final String description = "description";
    
  /**
   * "Collector {0} encountered an exception in the {1} method. The following exception was not handled: {2}."
   */
  public static final String HCVHC0000E = "HCVHC0000E";

  /**
   * Each entry pairs a key with its text, and {0}, {1} and {2} are filled from the arguments given
   * with the message. The collector finds this bundle by its own class name plus "Messages", so
   * the two class names must stay in step.
   */
  private static final Object contents_[][] = {
  //@formatter:off
    { description, 
      "Description: returns public permissions of objects on an OS/400 installation.\n" +
      "Command: ObjectPropertyV1\n"
    }, 
    { HCVHC0000E, 
      "HCVHC0000E The {0} collector encountered an exception in the {1} method. The following exception was not " +
      "handled: {2}."
    },
  //@formatter:on
  };

  /* (non-Javadoc)
   * @see java.util.ListResourceBundle#getContents()
   */
  public Object[][] getContents()
  {
    // Returns the shared array itself, not a copy.
    return contents_;
  }

}
