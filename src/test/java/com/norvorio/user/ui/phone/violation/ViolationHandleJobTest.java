/*
 * Tests the manual violation handling form: reaching it from the search form, its area and content
 * spinners, and the required frame number. It also covers pricing a checked violation into the
 * cart and bringing a submitted car back through the car history picker. AppTestSupport.next
 * builds the activity that the previous one started, and pick chooses a picker row and returns its
 * result to the form. The last test passes the no-area case to a shared AppTestSupport check.
 */
package com.norvorio.user.ui.phone.violation;

import static com.norvorio.user.AppTestSupport.next;
import static com.norvorio.user.AppTestSupport.pick;
import static com.norvorio.user.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.norvorio.user.AppTestSupport;
import com.norvorio.user.R;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.ui.HomeActivity;
import com.norvorio.user.ui.fragment.violation.ViolationHandleFormFragment;
import com.norvorio.user.ui.phone.help.CarHistoryActivity;

import come.on.domain.OrderItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class ViolationHandleJobTest {

	@Test
	public void handleFormPricesOneViolationAndPutsItInTheCart() throws Exception {
		AppTestSupport.start();
		ViolationSearchFormActivity search = Robolectric.buildActivity(ViolationSearchFormActivity.class).setup().get();
		search.findViewById(R.id.manual_handle_link).performClick();
		ViolationHandleFormActivity form = next(search, ViolationHandleFormActivity.class);
		Spinner areas = (Spinner) form.findViewById(R.id.violationArea_spinner);
		// The area spinner holds two areas with the first preselected, and the content spinner
		// opens on its first offence.
		assertEquals(2, areas.getCount());
		assertEquals("上海", areas.getSelectedItem());
		assertEquals("(1018)机动车不在机动车道内行驶的", ((Spinner) form.findViewById(R.id.violationContent_spinner)).getSelectedItem());

		((Spinner) form.findViewById(R.id.plateNumberPrefix_spinner)).setSelection(2);
		((EditText) form.findViewById(R.id.plateNumber)).setText("C55555");
		((EditText) form.findViewById(R.id.engineNumber)).setText("E1");
		// With plate and engine number filled but no frame number, forward stops at the
		// frameNumberRequired toast.
		form.findViewById(R.id.forward).performClick();
		assertEquals(form.getString(R.string.frameNumberRequired), ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.frameNumber)).setText("F1");
		form.findViewById(R.id.forward).performClick();
		ViolationProcessListActivity list = next(form, ViolationProcessListActivity.class);
		// The title counts one violation for this car.
		assertEquals("1条违章", list.getActionBar().getTitle().toString());
		ListView rows = (ListView) list.findViewById(R.id.list);
		((CheckBox) rows.getChildAt(0).findViewById(R.id.checkbox)).setChecked(true);
		// The checked row becomes the last cart entry, priced 210, and the home screen is switched
		// to the cart tab.
		list.findViewById(R.id.add_to_cart).performClick();
		OrderItem item = OrderService.cart.get(OrderService.cart.size() - 1);
		assertEquals("违法代码1018", item.getProductName());
		assertEquals(210, item.getPrice().intValue());
		assertEquals(HomeActivity.tab_cart, HomeActivity.current_tab);
	}

	@Test
	public void theCarOfASubmitComesBackFromTheCarPicker() throws Exception {
		AppTestSupport.start();
		ViolationHandleFormActivity form = Robolectric.buildActivity(ViolationHandleFormActivity.class).setup().get();
		((Spinner) form.findViewById(R.id.plateNumberPrefix_spinner)).setSelection(1);
		((EditText) form.findViewById(R.id.plateNumber)).setText("B24680");
		((EditText) form.findViewById(R.id.engineNumber)).setText("E2");
		((EditText) form.findViewById(R.id.frameNumber)).setText("F2");
		form.findViewById(R.id.forward).performClick();
		// Submitting saves the car, and idle finishes that work so that a new form's history lists
		// it.
		AppTestSupport.idle();

		ViolationHandleFormActivity again = Robolectric.buildActivity(ViolationHandleFormActivity.class).setup().get();
		again.findViewById(R.id.car_history_link).performClick();
		CarHistoryActivity cars = next(again, CarHistoryActivity.class);
		// The history row joins the prefix at spinner position 1 with the plate typed.
		assertEquals("粤B24680", text(cars, R.id.plateNumber));
		pick(again, cars, android.R.id.list, 0);
		// Picking the car splits it back into the plate field and the prefix spinner, and it also
		// restores the frame number.
		assertEquals("B24680", text(again, R.id.plateNumber));
		assertEquals("粤", ((Spinner) again.findViewById(R.id.plateNumberPrefix_spinner)).getSelectedItem());
		assertEquals("F2", text(again, R.id.frameNumber));
	}

	@Test
	public void noHandlingAreaClosesTheForm() throws Exception {
		// A form with no handling area is expected to show no_support and close.
		AppTestSupport.assertNoAreaClosesTheForm(ViolationHandleFormActivity.class, ViolationHandleFormFragment.class, R.string.no_support);
	}
}
