/*
 * Checks PlateNumberPrefix.getAreaName: only seven-character plates map, by prefix, to a province
 * city or a municipality, and any other length or an unknown letter gives null.
 */
package come.on.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PlateNumberPrefixTest {

	@Test
	public void provincePlatesUseTwoCharactersMunicipalitiesOne() {
		assertEquals("广东-深圳", PlateNumberPrefix.getAreaName("粤B12345"));
		assertEquals("北京", PlateNumberPrefix.getAreaName("京A12345"));
	}

	@Test
	public void otherLengthsAndUnknownLettersGiveNull() {
		assertNull(PlateNumberPrefix.getAreaName("粤B1234"));
		assertNull(PlateNumberPrefix.getAreaName("粤B123456"));
		assertNull(PlateNumberPrefix.getAreaName("川G12345"));
	}
}
