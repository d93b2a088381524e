/*
 * Drives the dashboard end to end. Each home button must start its own screen and log an analytics
 * event. Then, with one item in the cart, the resumed activity must show the cart tab, the item
 * and the tab counts. The test shares static state with the app (OrderService.cart,
 * OrderService.orders, HomeActivity.current_tab), so it resets that state before the activity is
 * built. The tab shown follows current_tab as it stands before setup and before the resume.
 */
package com.norvorio.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.norvorio.user.AppTestSupport;
import com.norvorio.user.R;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.ui.phone.AboutActivity;
import com.norvorio.user.ui.phone.AddressActivity;
import com.norvorio.user.ui.phone.emission.EmissionListActivity;
import com.norvorio.user.ui.phone.inspection.InspectionProcessActivity;
import com.norvorio.user.ui.phone.inspectionhelp.InspectionHelpProcessActivity;
import com.norvorio.user.ui.phone.violation.ViolationSearchFormActivity;

import come.on.domain.OrderItem;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

	@Test
	public void dashboardOpensItsScreensAndTabsShowCartAndOrders() throws Exception {
		AppTestSupport.start();
		// Cart and orders are static lists that outlive earlier tests in the same process;
		// clearing them keeps the counts asserted below from including older items.
		OrderService.cart.clear();
		OrderService.orders.clear();
		HomeActivity.current_tab = HomeActivity.tab_home;
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = controller.get();

		// The three arrays are parallel: index i pairs a button with the activity it must start
		// and with the label its analytics event ends with.
		int[] buttons = { R.id.home_btn_inspection_help, R.id.home_btn_inspection, R.id.home_btn_violation,
				R.id.home_btn_emission, R.id.home_btn_address, R.id.home_btn_announcements };
		Class<?>[] screens = { InspectionHelpProcessActivity.class, InspectionProcessActivity.class,
				ViolationSearchFormActivity.class, EmissionListActivity.class, AddressActivity.class, AboutActivity.class };
		String[] labels = { "InspectionHelp", "Inspection", "Violation", "Emission", "Address", "About" };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			Intent intent = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("AnalyticsUtils");
			// Only the newest AnalyticsUtils log line is checked; for the second button its
			// message must end with "/ Inspection / 0".
			assertTrue(events.get(events.size() - 1).msg.endsWith("/ " + labels[i] + " / 0"));
			// Each started screen is also built from its intent so that its own creation runs, and
			// idle then drains whatever that screen posted.
			Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), intent).setup();
			AppTestSupport.idle();
		}

		OrderItem item = new OrderItem();
		item.setProductName("年检协助(闵行)");
		item.setPrice(new java.math.BigDecimal(150));
		OrderService.cart.add(item);
		// a screen that filled the cart sends the user back to the cart tab
		HomeActivity.current_tab = HomeActivity.tab_cart;
		// Pause then resume replays the lifecycle, so the activity picks up the changed
		// current_tab and cart without being rebuilt.
		controller.pause().resume();
		AppTestSupport.idle();
		TabHost tabs = (TabHost) home.findViewById(android.R.id.tabhost);
		assertEquals(HomeActivity.tab_cart, tabs.getCurrentTab());
		assertEquals(View.VISIBLE, home.findViewById(R.id.payment).getVisibility());
		assertEquals(1, ((ListView) home.findViewById(R.id.list)).getAdapter().getCount());
		// The cart tab's badge shows the number of cart items, here "1" for the single item added
		// above.
		assertEquals("1", count(tabs, R.string.tab_cart).getText().toString());

		tabs.setCurrentTab(HomeActivity.tab_orders);
		AppTestSupport.idle();
		// The order list was cleared at the start, so a size above zero shows that switching to
		// the orders tab loaded orders; the list and the badge must both match that size.
		int orders = OrderService.orders.size();
		assertTrue(orders > 0);
		assertEquals(orders, ((ListView) home.findViewById(R.id.list)).getAdapter().getCount());
		assertEquals(String.valueOf(orders), count(tabs, R.string.tab_order).getText().toString());
	}

	/** Robolectric's TabHost keeps each tab's indicator with its spec, not in the TabWidget. */
	private static TextView count(TabHost tabs, int label) {
		// The spec is found by its tag, which is the text of the label resource, and the badge is
		// the txtCount view inside that spec's indicator.
		TabHost.TabSpec spec = shadowOf(tabs).getSpecByTag(tabs.getContext().getString(label));
		return (TextView) shadowOf(spec).getIndicatorAsView().findViewById(R.id.txtCount);
	}
}
