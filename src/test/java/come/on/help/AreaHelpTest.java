/*
 * Checks AreaHelp on a three-level chain built with area(). A name joins each ancestor's name from
 * the top down with hyphens, and the top area is the one without a parent, compared by identity.
 * getAreaReferred maps only an exact province name to its plate character, and gives null for a
 * suffixed or blank name and for a null area.
 */
package come.on.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import come.on.domain.Area;

import org.junit.Test;

public class AreaHelpTest {

	private static Area area(String name, Area parent) {
		Area area = new Area();
		area.setName(name);
		area.setParent(parent);
		return area;
	}

	@Test
	public void namesAndTopAreaFollowTheParents() {
		Area province = area("广东", null);
		Area city = area("深圳", province);
		Area district = area("南山", city);

		assertEquals("广东-深圳-南山", AreaHelp.getAreaName(district));
		assertEquals("广东-深圳", AreaHelp.getAreaName(city));
		assertEquals("上海", AreaHelp.getAreaName(area("上海", null)));
		assertSame(province, AreaHelp.getTopArea(district));
		assertSame(province, AreaHelp.getTopArea(city));
		assertSame(province, AreaHelp.getTopArea(province));
	}

	@Test
	public void plateCharacterComesFromTheExactProvinceName() {
		assertEquals("沪", AreaHelp.getAreaReferred(area("上海", null)));
		assertEquals("粤", AreaHelp.getAreaReferred(area("广东", null)));
		assertNull(AreaHelp.getAreaReferred(area("广东省", null)));
		assertNull(AreaHelp.getAreaReferred(area(" ", null)));
		assertNull(AreaHelp.getAreaReferred(null));
	}
}
