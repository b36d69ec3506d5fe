package os400.any;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ibm.jac.Collector.CollectorTable;
import com.ibm.jac.Message;

import java.sql.Types;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * Runs ObjectPropertyV1 as the host does, against the sample system in stubs/objects.properties.
 */
public class ObjectPropertyV1Test
{
  /**
   * The 16 column names, in order.
   */
  private static final String[] HEADERS = { "OBJECT_NAME", "OWNER", "PUBLIC_OBJECT_AUTHORITY",
      "PUBLIC_DATA_AUTHORITY", "EXISTENCE", "MANAGEMENT", "ALTER", "REFERENCE", "OPERATIONAL", "READ", "ADD",
      "UPDATE", "DELETE", "EXECUTE", "AUTHORIZATION_LIST", "OBJECT_EXISTS" };

  /**
   * Creates the collector on the given object list and runs it with the given OBJECT_NAME values.
   * @param objects the setting as400.objects.
   * @param names the OBJECT_NAME values.
   * @return what executeV2() returns.
   */
  private static Message[] run(String objects, String... names)
  {
    System.setProperty("as400.objects", objects);
    ObjectPropertyV1 collector = new ObjectPropertyV1();
    for ( String name : names ) {
      collector.addParameterValue("OBJECT_NAME", name);
    }
    return collector.executeV2();
  }

  /**
   * Job 1: a row for each name in order, blank values dropped; a missing object has only its name
   * and OBJECT_EXISTS 0.
   */
  @Test
  public void collectsOneRowPerNameInOrder()
  {
    Message[] res = run("stubs/objects.properties", "", " ", "MYLIB.LIB/MYPGM.PGM", " ",
        "MYLIB.LIB/PAYROLL.FILE", "MYLIB.LIB/NOSUCH.PGM");
    assertEquals(1, res.length);
    assertEquals("OS400_OBJECT_PROPERTIES_V1", res[0].getName());
    Vector data = res[0].getDataVector();
    assertEquals(4, data.size());
    assertArrayEquals(HEADERS, (Object[]) data.get(0));
    assertEquals("[MYLIB.LIB/MYPGM.PGM, QPGMR, *USE, *RX, 0, 0, 0, 0, 1, 1, 0, 0, 0, 1, *NONE, 1]",
        Arrays.toString((Object[]) data.get(1)));
    assertEquals("[MYLIB.LIB/PAYROLL.FILE, QSECOFR, *AUTL, *AUTL, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, PAYAUTL, 1]",
        Arrays.toString((Object[]) data.get(2)));
    assertEquals("[MYLIB.LIB/NOSUCH.PGM, null, null, null, null, null, null, null, null, null, null, null, null, "
        + "null, null, 0]", Arrays.toString((Object[]) data.get(3)));
    // The flags are SMALLINT values.
    assertEquals((short) 1, ((Object[]) data.get(1))[8]);
    assertEquals((short) 0, ((Object[]) data.get(3))[15]);
  }

  /**
   * Job 2: only blank names give just HCVHC0008E.
   */
  @Test
  public void refusesBlankObjectNames()
  {
    Message[] res = run("stubs/objects.properties", "", " ");
    assertEquals(1, res.length);
    assertEquals("HCVHC0008E", res[0].getName());
    assertEquals("Required parameter OBJECT_NAME is missing.", res[0].getText());
  }

  /**
   * Job 3: a failed sign-on gives just HCVHC0000E from the collector's own catalog.
   */
  @Test
  public void reportsFailureOnTheSystem()
  {
    Message[] res = run("no/such/objects.properties", "MYLIB.LIB/MYPGM.PGM");
    assertEquals(1, res.length);
    assertEquals("HCVHC0000E", res[0].getName());
    String text = new ObjectPropertyV1Messages().getString("HCVHC0000E");
    assertEquals(MessageFormat.format(text, "os400.any.ObjectPropertyV1", "innerExecute",
        "java.io.FileNotFoundException: no/such/objects.properties (No such file or directory)"), res[0].getText());
  }

  /**
   * Job 4: the table definition and the parameters the host reads.
   */
  @Test
  public void describesItself()
  {
    CollectorTable[] tables = new ObjectPropertyV1().getTables();
    assertEquals(1, tables.length);
    assertEquals("OS400_OBJECT_PROPERTIES_V1", tables[0].getName());
    Vector columns = tables[0].getColumns();
    assertEquals(16, columns.size());
    for ( int i = 0; i < 16; i++ ) {
      CollectorTable.Column c = (CollectorTable.Column) columns.get(i);
      boolean string = i < 4 || i == 14;
      assertEquals(HEADERS[i], c.getName());
      assertEquals(string ? Types.VARCHAR : Types.SMALLINT, c.getSqlType());
      assertEquals(string ? 255 : 0, c.getSize());
    }
    assertEquals(Arrays.asList("OBJECT_NAME"), new ObjectPropertyV1().getParameters());
  }
}
