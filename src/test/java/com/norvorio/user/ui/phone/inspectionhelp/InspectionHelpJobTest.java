/*
 * Tests inspection help. It covers the form with two areas, the station list for a plate,
 * add-to-cart refused with nothing checked, a station's detail, and adding the checked station's
 * product to the cart. Adding also sets the home screen's tab to the cart. The third test removes
 * the first station's product name so that its row hides the checkbox. It then shrinks the list so
 * it scrolls, and checks that a recycled row shows its checkbox again.
 */
package com.norvorio.user.ui.phone.inspectionhelp;

import static com.norvorio.user.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvorio.user.AppTestSupport;
import com.norvorio.user.R;
import com.norvorio.user.service.InspectionHelpStationService;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.ui.HomeActivity;
import com.norvorio.user.ui.fragment.inspectionhelp.InspectionHelpProcessFragment;

import come.on.domain.OrderItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class InspectionHelpJobTest {

	@Test
	public void helpListsTheAreasStationsAndPutsTheChosenOneInTheCart() throws Exception {
		AppTestSupport.start();
		HomeActivity home = AppTestSupport.home(HomeActivity.tab_home).get();
		home.findViewById(R.id.home_btn_inspection_help).performClick();
		InspectionHelpProcessActivity form = next(home, InspectionHelpProcessActivity.class);
		Spinner areas = (Spinner) form.findViewById(R.id.inspectionArea_spinner);
		// Two areas are offered, with "上海" selected first.
		assertEquals(2, areas.getCount());
		assertEquals("上海", areas.getSelectedItem());
		((Spinner) form.findViewById(R.id.plateNumberPrefix)).setSelection(2);
		((EditText) form.findViewById(R.id.plateNumber)).setText("A12345");
		form.findViewById(R.id.forward).performClick();

		InspectionHelpProcessListActivity list = next(form, InspectionHelpProcessListActivity.class);
		assertEquals("沪A12345 协助验车", list.getActionBar().getTitle().toString());
		ListView rows = (ListView) list.findViewById(R.id.list);
		// Both station rows are laid out as children of the list.
		assertEquals(2, rows.getChildCount());
		list.findViewById(R.id.add_to_cart).performClick();
		// With no row checked, adding to the cart is refused with a toast.
		assertEquals(list.getString(R.string.please_select_volation_process_item), ShadowToast.getTextOfLatestToast());

		// Tapping row 1 opens its station detail, with a cost of 150 and a fee of 30.
		rows.performItemClick(rows.getChildAt(1), 1, 1);
		InspectionHelpStationListItemActivity station = next(list, InspectionHelpStationListItemActivity.class);
		assertEquals("浦东年检协助站", ((TextView) station.findViewById(R.id.stationName)).getText().toString());
		assertEquals("￥150", ((TextView) station.findViewById(R.id.productCostPrice)).getText().toString());
		assertEquals("￥30", ((TextView) station.findViewById(R.id.processFee)).getText().toString());

		((CheckBox) rows.getChildAt(1).findViewById(R.id.checkbox)).setChecked(true);
		list.findViewById(R.id.add_to_cart).performClick();
		AppTestSupport.idle();
		OrderItem item = OrderService.cart.get(OrderService.cart.size() - 1);
		assertEquals("年检协助(浦东)", item.getProductName());
		// The cart price is the cost plus the fee: 150 + 30 = 180.
		assertEquals(180, item.getPrice().intValue());
		assertEquals(true, item.getBusinessNumber().startsWith("IH"));
		// current_tab is static and now names the cart tab, which the home screen shows when it is
		// next resumed.
		assertEquals(HomeActivity.tab_cart, HomeActivity.current_tab);
	}

	@Test
	public void noHelpAreaClosesTheForm() throws Exception {
		AppTestSupport.assertNoAreaClosesTheForm(InspectionHelpProcessActivity.class, InspectionHelpProcessFragment.class, R.string.no_data);
	}

	@Test
	public void aScrolledListChecksAndAddsTheStationItShowsAndAReusedRowShowsItsCheckbox() throws Exception {
		AppTestSupport.start();
		InspectionHelpProcessActivity form = Robolectric.buildActivity(InspectionHelpProcessActivity.class).setup().get();
		((Spinner) form.findViewById(R.id.plateNumberPrefix)).setSelection(2);
		((EditText) form.findViewById(R.id.plateNumber)).setText("A12345");
		form.findViewById(R.id.forward).performClick();
		AppTestSupport.idle();
		// The shared station list is changed after the forward click has loaded it and before the
		// list screen is built, so row 0 has no product name.
		InspectionHelpStationService.stations.get(0).setProductName(null);
		InspectionHelpProcessListActivity list = next(form, InspectionHelpProcessListActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.list);
		View first = rows.getChildAt(0);
		// A station without a product name gets no checkbox.
		assertEquals(View.GONE, first.findViewById(R.id.checkbox).getVisibility());
		// Rows taller on the phone than measured leave the list shorter than its rows: it scrolls.
		rows.getLayoutParams().height = first.getHeight();
		rows.requestLayout();
		// With the list one row tall, selecting position 1 scrolls it to the first visible slot,
		// at child index 0.
		rows.setSelection(1);
		AppTestSupport.idle();
		assertEquals(1, rows.getFirstVisiblePosition());
		CheckBox second = (CheckBox) rows.getChildAt(0).findViewById(R.id.checkbox);
		second.setChecked(true);
		assertTrue(second.isChecked());
		list.findViewById(R.id.add_to_cart).performClick();
		AppTestSupport.idle();
		// The product added is the one of the checked row's station, not the one at child index 0
		// of the station list.
		assertEquals("年检协助(浦东)", OrderService.cart.get(OrderService.cart.size() - 1).getProductName());
		// The first row, scrolled off, is reused for a station with a product name.
		View reused = rows.getAdapter().getView(1, first, rows);
		// Reusing the row for a station with a product name must show the checkbox again, so the
		// visibility is set on every bind.
		assertEquals(View.VISIBLE, reused.findViewById(R.id.checkbox).getVisibility());
	}
}
