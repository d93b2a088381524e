/*
 * Checks InspectionDate.getInspectionDate against registrations placed relative to today, so the
 * asserts hold whenever the test runs. registered() builds a registration on the 1st of a month
 * some years back. assertWindow() expects a window in this year running from the 1st of two months
 * earlier to the last day of the given month. The tests cover the two-year then yearly cycle, the
 * extra window for old cars, and windows that open in the year before.
 */
package come.on.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class InspectionDateTest {

	private final Calendar now = Calendar.getInstance();
	// a month whose window [month - 2, month] holds this month within this calendar year
	private final int dueMonth = now.get(Calendar.MONTH) >= 2 ? now.get(Calendar.MONTH) : now.get(Calendar.MONTH) + 2;

	private Date registered(int yearsAgo, int month) {
		Calendar c = Calendar.getInstance();
		// clear() zeroes every field first, so the date falls at midnight on the 1st with nothing
		// carried over from now.
		c.clear();
		c.set(now.get(Calendar.YEAR) - yearsAgo, month, 1);
		return c.getTime();
	}

	private void assertWindow(int month, InspectionDate date) {
		Calendar start = Calendar.getInstance();
		start.setTime(date.getStart());
		Calendar end = Calendar.getInstance();
		end.setTime(date.getEnd());
		assertEquals(now.get(Calendar.YEAR), start.get(Calendar.YEAR));
		assertEquals(month - 2, start.get(Calendar.MONTH));
		assertEquals(1, start.get(Calendar.DAY_OF_MONTH));
		assertEquals(now.get(Calendar.YEAR), end.get(Calendar.YEAR));
		assertEquals(month, end.get(Calendar.MONTH));
		assertEquals(end.getActualMaximum(Calendar.DAY_OF_MONTH), end.get(Calendar.DAY_OF_MONTH));
	}

	@Test
	public void windowOpensTwoMonthsBeforeTheRegistrationMonth() {
		// under six years every second year, then every year
		assertWindow(dueMonth, InspectionDate.getInspectionDate(registered(4, dueMonth)));
		// Three years old falls between two-year inspections, so no window is expected.
		assertNull(InspectionDate.getInspectionDate(registered(3, dueMonth)));
		assertWindow(dueMonth, InspectionDate.getInspectionDate(registered(7, dueMonth)));
		// Registered six months away from dueMonth, this car's window lies elsewhere in the year,
		// so null is expected now.
		assertNull(InspectionDate.getInspectionDate(registered(7, (dueMonth + 6) % 12)));
	}

	@Test
	public void carsOfFifteenYearsHaveASecondWindowSixMonthsLater() {
		// At sixteen years both the registration month and the month six months later open
		// windows, so a registration six months off still lands on dueMonth. Three months off
		// lands in neither.
		int month = (dueMonth + 6) % 12;
		assertWindow(dueMonth, InspectionDate.getInspectionDate(registered(16, month)));
		assertWindow(dueMonth, InspectionDate.getInspectionDate(registered(16, dueMonth)));
		assertNull(InspectionDate.getInspectionDate(registered(16, (dueMonth + 3) % 12)));
	}

	@Test
	public void januaryAndFebruaryWindowsOpenInTheYearBefore() {
		for (int month = 0; month < 2; month++) {
			// the next inspection in this month, its window from the 1st two months before
			Calendar due = Calendar.getInstance();
			due.clear();
			// Uses this year unless the month has already passed. In March, for example, January
			// means next January, whose window opens this November.
			due.set(now.get(Calendar.YEAR) + (now.get(Calendar.MONTH) > month ? 1 : 0), month, 1);
			Calendar opens = (Calendar) due.clone();
			opens.add(Calendar.MONTH, -2);
			due.set(Calendar.DAY_OF_MONTH, due.getActualMaximum(Calendar.DAY_OF_MONTH));
			// ahead is 1 when the due date falls next year, so each registration moves one year
			// later and reaches the stated age in that year.
			int ahead = due.get(Calendar.YEAR) - now.get(Calendar.YEAR);
			// four and eight years old in the year of the inspection; sixteen, by the first window
			// and by the second six months after the registration
			Date[] registrations = { registered(4 - ahead, month), registered(8 - ahead, month),
					registered(16 - ahead, month), registered(16 - ahead, month + 6) };
			for (int i = 0; i < registrations.length; i++) {
				InspectionDate date = InspectionDate.getInspectionDate(registrations[i]);
				// Once the window is open, all four registrations must give exactly this window,
				// compared as yyyy-MM-dd text. Before it opens, only the first two are checked for
				// null.
				if (!now.before(opens)) {
					assertEquals(String.format("%tF", opens), String.format("%tF", date.getStart()));
					assertEquals(String.format("%tF", due), String.format("%tF", date.getEnd()));
				} else if (i < 2)
					assertNull(date);
			}
		}
	}
}
