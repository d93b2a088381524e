/*
 * Checks RMBHelp.toBigType's reading in Chinese capitals: zero placeholders, the 整 ending for
 * whole yuan, amounts under one yuan, amounts up to 亿, and rounding to the fen, so 19.999 reads as
 * twenty yuan.
 */
package come.on.help;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RMBHelpTest {

	private static String big(double amount) {
		return new RMBHelp(amount).toBigType();
	}

	@Test
	public void amountsReadInChineseCapitals() {
		assertEquals("壹佰元整", big(100));
		assertEquals("壹仟零伍元贰角", big(1005.20));
		assertEquals("壹仟零壹元整", big(1001));
		assertEquals("壹拾元零伍分", big(10.05));
		assertEquals("贰佰叁拾万肆仟元整", big(2304000));
		assertEquals("伍角", big(0.5));
		assertEquals("壹亿元整", big(100000000));
	}

	@Test
	public void amountsRoundToTheFen() {
		assertEquals("贰拾元整", big(19.999));
		assertEquals("叁元叁角叁分", big(3.33));
	}
}
