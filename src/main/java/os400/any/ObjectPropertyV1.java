package os400.any;

import any.common.CollectorException;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Exception;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.ConnectionDroppedException;
import com.ibm.as400.access.ErrorCompletingRequestException;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.ObjectDoesNotExistException;
import com.ibm.as400.access.Permission;
import com.ibm.as400.access.QSYSPermission;
import com.ibm.as400.access.RootPermission;
import com.ibm.jac.Collector;
import com.ibm.jac.CollectorV2;
import com.ibm.jac.Message;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This collector returns the properties of an object in the QSYS library.
 */

public class ObjectPropertyV1
    extends CollectorV2
{

  
   /**
   * Server
   */
  AS400  server;  

   /**
   * The classname of the collector.
   */
  private final String COLLECTOR_NAME = this.getClass().getName();
  
   /**
   * The name of the table which contains common collector messages.
   */
  private static final String COMMON_MESSAGE_CATALOG = "com.ibm.jac.msg.CollectorMessages";
  
  /**
   * The name of the table which contains collector specific messages.
   */
  private final String COLLECTOR_MESSAGE_CATALOG = COLLECTOR_NAME + "Messages";
    
  /**
   * Collector release number
   */
  private static final int RELEASE = 1;
  
  /**
   * The table names for the XML document
   */
  private static final String[] TABLENAME = {"OS400_OBJECT_PROPERTIES_V1"};
  
  /**
   * The description of the collector.
   */
  private static final String DESCRIPTION = "Description: Returns the properties of an object in the QSYS library.";
  
  /**
   * The list of parameters for the collector.
   */
    private static final String[] PARAMETERS = {"OBJECT_NAME"};

  /**
   * The list of operating systems that this collector is compatible with.
   */
  private static final String[] COMPATIBLE_OS = { "OS/400" };
  
  /**
   * The table definition which describes the table columns and the type of data stored in the column.
   */
  private static final CollectorTable.Column[][] TABLE_DEFINITION = {
    { CollectorTable.Column.createStringColumn("OBJECT_NAME",255),
      CollectorTable.Column.createStringColumn("OWNER",255),
      CollectorTable.Column.createStringColumn("PUBLIC_OBJECT_AUTHORITY",255),
      CollectorTable.Column.createStringColumn("PUBLIC_DATA_AUTHORITY",255),
      new CollectorTable.Column("EXISTENCE",java.sql.Types.SMALLINT,0),
      new CollectorTable.Column("MANAGEMENT",java.sql.Types.SMALLINT,0),
      new CollectorTable.Column("ALTER",java.sql.Types.SMALLINT,0),
      new CollectorTable.Column("REFERENCE",java.sql.Types.SMALLINT,0),
      new CollectorTable.Column("OPERATIONAL",java.sql.Types.SMALLINT,0),
      new CollectorTable.Column("READ",java.sql.Types.SMALLINT,0),
      new CollectorTable.Column("ADD",java.sql.Types.SMALLINT,0),
      new CollectorTable.Column("UPDATE",java.sql.Types.SMALLINT,0),
      new CollectorTable.Column("DELETE",java.sql.Types.SMALLINT,0),
      new CollectorTable.Column("EXECUTE",java.sql.Types.SMALLINT,0),
      CollectorTable.Column.createStringColumn("AUTHORIZATION_LIST",255),
      new CollectorTable.Column("OBJECT_EXISTS",java.sql.Types.SMALLINT,0)
       }
  };

  /**
   * Runs the collector.
   * @return A message describing the results of this collector.
   */
  public Message[] executeV2() {
    // Any exception thrown while signing on or querying the server is turned into error messages
    // here, so rows already built are dropped and only the errors are returned.
    Message[] res = null;
    try {
      
      res = innerExecute();
      //data errors were handled in innerExecute(). See below.

    } catch ( Exception e ) {
      // Handle exceptions that occur when talking to the iSeries server (e.g. logging in)
      res = CollectorException.createErrorMessagesFromException( this, e );
    }
    return res;
  }

  /**
   * This function does the real work of accessing the iSeries server (after logging in), querying
   * the server for the public permissions of the requested objects and creating Message elements
   * to include in the results.
   * @return The collector results.
   */
  private Message[] innerExecute() throws AS400Exception, ConnectionDroppedException, UnsupportedEncodingException,
      AS400SecurityException, ErrorCompletingRequestException, InterruptedException, IOException, ObjectDoesNotExistException
  {
    // The header row is added first, so it is always element 0 of the data vector and data rows
    // follow it in parameter order.
    Message oneTable = getOneTableMessage();
    
    // Get a connection to the AS/400.
    if ( server == null )
    {
       //Don't prompt to log in to AS400 system.
       server = new AS400();
       // "*current" signs on with the credentials of the job running the collector, so no sign-on
       // prompt appears. The connection is kept in the field and reused on later runs.
       server.authenticate("*current", "*current");              
    }      
            
    Vector objectNameV = getParameterValues( PARAMETERS[0] );
    // Blank values are removed before the empty check, so a parameter holding only whitespace
    // values counts as missing.
    removeNullEmptyValues( objectNameV );
         
    if ( objectNameV.isEmpty() ) {
      // Only the error is returned here, with no table and no header row.
      return new Message[] { errorMessage("HCVHC0008E",
            COMMON_MESSAGE_CATALOG,
          "Required parameter {0} is missing.",
          new Object[] { PARAMETERS[0] }) };
    }
               
    Enumeration objectName = objectNameV.elements();
     
    while (objectName.hasMoreElements()) {            

      // The trimmed name is appended as given, e.g. "MYLIB.LIB/MYPGM.PGM" gives
      // "/QSYS.LIB/MYLIB.LIB/MYPGM.PGM". Repeated names are not merged, and each produces its own
      // row.
      String name = ((String) objectName.nextElement()).trim();
      // The 16 slots must match the 16 columns of TABLE_DEFINITION, in the same order.
      Object[] row = new Object[16];
       
      row[0] = name;   
       
      QSYSPermission p = null;  
 
      //If object doesn't exist, set object_exists, leave permissions empty
      IFSFile test = new IFSFile(server, "/QSYS.LIB/" + name);
      // For a missing object the row holds only the name and OBJECT_EXISTS = 0. All other slots
      // stay null.
      if (!test.exists()) {      
           row[15] = boolToInt(false);   
           oneTable.getDataVector().add(row);     
           continue;      
      } 
      
      Permission pR = new Permission(server, "/QSYS.LIB/" + name);    
      Permission pL = new Permission(server, "QSYS.LIB/" + name);  
      row[1] = pR.getOwner();
      
      //Get the data permissions from root and library
      RootPermission rp = (RootPermission) pL.getUserPermission("*PUBLIC"); 
      p = (QSYSPermission) pR.getUserPermission("*PUBLIC");    
      
      //Fill the rest of the row
      row[2] = p.getObjectAuthority();
      row[3] = rp.getDataAuthority(); 
      row[4] = boolToInt(p.isExistence());
      row[5] = boolToInt(p.isManagement());
      row[6] = boolToInt(p.isAlter());
      row[7] = boolToInt(p.isReference());      
      row[8] = boolToInt(p.isOperational());      
      row[9] = boolToInt(p.isRead());      
      row[10] = boolToInt(p.isAdd());      
      row[11] = boolToInt(p.isUpdate());      
      row[12] = boolToInt(p.isDelete());      
      row[13] = boolToInt(p.isExecute());      
      row[14] = pR.getAuthorizationList();
      // OBJECT_EXISTS = 1 is set only after every permission column has been filled.
      row[15] = boolToInt(true);
         
      //Add row to Data Vector
      oneTable.getDataVector().add(row);
    }
    return new Message[] { oneTable };
  }
     
  //Determine the data authority based on the read, write, execute permissions
  private String getDataAuthority(QSYSPermission p) {
    
        String dataAuthority = "";   
        
        if (p.getObjectAuthority().equalsIgnoreCase("*EXCLUDE")) {
            dataAuthority = "*EXCLUDE";        
        }
        else if (p.getObjectAuthority().equalsIgnoreCase("*AUTL")) {
            dataAuthority = "*AUTL";        
        }
        else if (p.isOperational()) {
            dataAuthority = "*";
            if (p.isRead()) {
                dataAuthority += "R";
            }
            if (p.isAdd() && p.isUpdate() && p.isDelete()) {
                dataAuthority += "W";
            }
            if (p.isExecute()) {
                dataAuthority += "X";
            }   
        }
        else {          
            dataAuthority = "*NONE";          
        }    
    return dataAuthority;
  }

  /**
   * Returns a Short because the flag columns are SMALLINT: 1 for true, 0 for false.
   */
  private Object boolToInt(boolean b) {
      if (b) {
          return new Short((short)1);          
      } else {
          return new Short((short)0);                    
      }      
  }
    
  /**
   * Return the table definitions for this collector. This collector has one table which contains the
   * owner and public permissions of the requested objects.
   * @return A CollectorTable object which contains table definitions for this collector.
   */
  public CollectorTable[] getTables()
  {
    // Builds one table per TABLENAME entry, so TABLE_DEFINITION needs a row of columns at the same
    // index.
    CollectorTable[] rc = new CollectorTable[TABLENAME.length];
    for ( int i = 0; i < TABLENAME.length; i++ ) {
      rc[i] = new CollectorTable(TABLENAME[i]);
      for ( int j = 0; j < TABLE_DEFINITION[i].length; j++ ) {
        rc[i].addColumn(TABLE_DEFINITION[i][j]);
      }
    }
    return rc;
  }

  /**
   * Gets a vector of the parameters supported by this collector.
   * @return vector of parameters supported by this collector
   */
  public Vector getParameters()
  {
    Vector v = new Vector();
    if ( PARAMETERS != null && PARAMETERS.length != 0 ) {
      // Copies the names into a new Vector, so callers can change the result without touching
      // PARAMETERS.
      v.addAll( Arrays.asList(PARAMETERS) );
    }
    return v;
  }

  /**
   * The release number of this collector.
   * @return the release number of this collector.
   */
  public int getReleaseNumber()
  {
    return RELEASE;
  }

  /**
   * Gets the list of operating systems that this collector is compatible with.
   * @return the list of compatible operating systems.
   */
  public String[] getCompatibleOS()
  {
    return COMPATIBLE_OS;
  }

  /**
   * Description of the collector.
   * @return Description of the collector.
   */
  public String getDescription()
  {
    return DESCRIPTION;
  }

  /**
   * Get the headers for a particular table. This method introspects the table
   * definitions and calculates the column headers from the table definitions.
   * Subclasses may override this method to supply headers in a different way.
   * @param tableIndex Index of the table for which the headers are to be
   *                   returned.
   * @return list of the headers for a particular table. The list is the same
   *                   size as the number of headers for the table.
   */
  protected String[] getHeaders(int tableIndex)
  {
    // Builds the tables anew on each call. Header order follows TABLE_DEFINITION, which is the
    // order the row slots are filled in.
    Vector v = getTables()[tableIndex].getColumns();
    String[] headers = new String[v.size()];
    for ( int i = 0; i < v.size(); i++ ) {
      headers[i] = ((CollectorTable.Column)v.elementAt(i)).getName();
    }
    return headers;
  }

  /**
   * Constructs the Message objects which contain column headers for this collector.
   * Retrieves the headers from the table definition by calling getHeaders().
   * @return Message objects containing the data headers
   * @see getHeaders()
   */
  protected Message getOneTableMessage()
  {
    int tableIndex = 0;
    // The message is named after the table, so rows are matched to OS400_OBJECT_PROPERTIES_V1.
    Message oneTable = new Message(TABLENAME[tableIndex]);
    oneTable.getDataVector().add( getHeaders(tableIndex) );
    return oneTable;
  }
  
  /**
   * remove strings which are null or consist only of whitespace from the vector.
   * @param v vector to process.
   */
  protected void removeNullEmptyValues( Vector v )
  {
    final String methodName = "removeNullEmptyValues()";
    entry( this, methodName );
    // Each element must be a String, or the cast throws ClassCastException.
    for ( int i = 0; i < v.size(); i++ ) {
      String item = (String) v.elementAt(i);
      if ( item == null || item.trim().length() == 0 ) {
        v.remove(i);
        // Steps back so the element that shifted into slot i is also checked. For example, with
        // ["", " ", "A"], removing index 0 moves " " to index 0, which is then removed as well.
        i--;
      }
    }
    exit( this, methodName );
  }

}
