/*
 * Checks CarTypeHelp's lookups between type names, two-digit codes and numeric ids. Known values
 * map both ways, while a one-digit code, an unknown name, an id past the table or an empty name
 * gives null rather than throwing.
 */
package come.on.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CarTypeHelpTest {

	@Test
	public void namesCodesAndIdsMapBothWays() {
		assertEquals("小型汽车", CarTypeHelp.getTypes().get(0).getName());
		assertEquals("01", CarTypeHelp.getTypeCodeFromTypeName("大型汽车"));
		assertEquals("挂车", CarTypeHelp.getTypeNameFromTypeCode("15"));
		assertEquals("警用摩托", CarTypeHelp.findCarType(24).getName());
		assertEquals("07", CarTypeHelp.findCarTypeByName("两、三轮摩托车").getCode());
	}

	@Test
	public void unknownValuesGiveNull() {
		assertNull(CarTypeHelp.getTypeNameFromTypeCode("2"));
		assertNull(CarTypeHelp.getTypeCodeFromTypeName("卡车"));
		assertNull(CarTypeHelp.findCarType(25));
		assertNull(CarTypeHelp.findCarTypeByName(""));
	}
}
