/*
 * Drives the cart-to-order journey from start to end under Robolectric. It seeds the static cart
 * and order lists and one saved contact, then opens the home activity on the cart tab and deletes
 * an item. It then pays through the contact screen and follows the unpaid return back to my
 * orders. OrderService's lists and the contact SQLite helper are shared with the app, so they are
 * reset first and the steps must run in this order. The helpers text and tabCount read a
 * TextView's string and the visible count badge on a tab indicator.
 */
package com.norvorio.user.ui.phone.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.norvorio.user.AppTestSupport;
import com.norvorio.user.R;
import com.norvorio.user.model.ContactInfo;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.service.impl.InspectionHelpProcessServiceImpl;
import com.norvorio.user.sqlite.ContactInfoSQLiteHelper;
import com.norvorio.user.ui.HomeActivity;
import com.norvorio.user.ui.phone.help.ContactInfoActivity;

import come.on.domain.InspectionHelpProcess;
import come.on.domain.Order;
import come.on.domain.OrderItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CartJobTest {

	@Test
	public void cartToOrderUnpaidAndHome() throws Exception {
		// The static lists are cleared after start, so items left by earlier tests cannot change
		// the counts asserted below.
		AppTestSupport.start();
		OrderService.cart.clear();
		OrderService.orders.clear();
		// Two inspection-help processes put in the cart as the inspection help screen does.
		for (String station : new String[] { "闵行年检协助站", "浦东年检协助站" }) {
			// Each item copies the business number, name, price and product id from the process
			// the service returns for that station.
			InspectionHelpProcess p = new InspectionHelpProcessServiceImpl(RuntimeEnvironment.getApplication())
					.getInspectionHelpProcess("沪B54321", "上海", station);
			OrderItem item = new OrderItem();
			item.setBusinessNumber(p.getBusinessNumber());
			item.setProductName(p.getProductName());
			item.setPrice(p.getProductPrice());
			item.setProductId(p.getProductId());
			OrderService.cart.add(item);
		}
		ContactInfo saved = new ContactInfo();
		saved.setContactName("李雷");
		saved.setContactPhoneNumber("13700000000");
		saved.setContactAddress("上海市长宁区延安西路1号");
		// This saved contact is the row at position 0 that the contact picker offers later.
		ContactInfoSQLiteHelper.getInstance(RuntimeEnvironment.getApplication()).insert(saved);

		// My orders seen first, then the cart tab.
		ActivityController<HomeActivity> homes = AppTestSupport.home(HomeActivity.tab_orders);
		// The controller is kept so the same home activity can be paused and resumed after the
		// payment flow returns.
		HomeActivity home = homes.get();
		((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(HomeActivity.tab_cart);
		// Switching tabs only schedules a fragment transaction; running the pending ones is what
		// puts the cart fragment in root_container.
		home.getSupportFragmentManager().executePendingTransactions();
		View cart = home.getSupportFragmentManager().findFragmentById(R.id.root_container).getView();
		ListView list = (ListView) cart.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		// The two items total 330, and the first costs 150 (the total left after the delete), so
		// the second costs 180.
		assertEquals("￥330.0", text(cart, R.id.totalAmount));
		assertEquals("2", tabCount(home, R.string.tab_cart));

		// Deleting the row at position 1 removes the 180 item, leaving 150, and both the total and
		// the tab badge follow the cart.
		list.getAdapter().getView(1, null, list).findViewById(R.id.delete).performClick();
		assertEquals(1, OrderService.cart.size());
		assertEquals("￥150.0", text(cart, R.id.totalAmount));
		assertEquals("1", tabCount(home, R.string.tab_cart));

		cart.findViewById(R.id.payment).performClick();
		// The intent the home activity just started is built into a real contact activity.
		Activity contact = Robolectric.buildActivity(OrderContactActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		int[] required = { R.string.contactPeopleName_required, R.string.contactPhoneNumber_required,
				R.string.contactAddress_required };
		int[] fields = { R.id.contactPeopleName, R.id.contactPhoneNumber, R.id.contactAddress };
		// While fields are empty, each click shows the toast for the first empty field in the
		// order name, phone, address. Filling that field moves the check on, so the two arrays
		// must keep the same order.
		for (int i = 0; i < 3; i++) {
			contact.findViewById(R.id.payment).performClick();
			assertEquals(contact.getString(required[i]), ShadowToast.getTextOfLatestToast());
			((EditText) contact.findViewById(fields[i])).setText("x");
		}

		// The picker is started for a result, so that result is read from the picker's shadow and
		// handed back to the contact screen by hand.
		contact.findViewById(R.id.contact_info_link).performClick();
		IntentForResult pick = shadowOf(contact).getNextStartedActivityForResult();
		ContactInfoActivity picker = Robolectric.buildActivity(ContactInfoActivity.class, pick.intent).setup().get();
		ListView contacts = ((ListFragment) picker.getSupportFragmentManager().findFragmentById(R.id.root_container))
				.getListView();
		contacts.performItemClick(contacts.getAdapter().getView(0, null, contacts), 0, 0);
		shadowOf(contact).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("李雷", text(contact.getWindow().getDecorView(), R.id.contactPeopleName));
		assertEquals("上海市长宁区延安西路1号", text(contact.getWindow().getDecorView(), R.id.contactAddress));

		// With every field filled the order is placed, and idle lets the background work finish
		// before the cart is checked for emptiness.
		contact.findViewById(R.id.payment).performClick();
		AppTestSupport.idle();
		assertTrue(OrderService.cart.isEmpty());
		// The payment stand-in hands back to the contact screen unpaid: the app says so and goes home.
		Intent back = shadowOf(contact).getNextStartedActivity();
		// Building the returned intent brings the contact screen back, and it shows the failure
		// toast and starts HomeActivity.
		Activity returned = Robolectric.buildActivity(OrderContactActivity.class, back).setup().get();
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		Intent homeIntent = shadowOf(returned).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());

		// Back on the home screen left at the cart (FLAG_ACTIVITY_CLEAR_TOP): emptied; then my orders.
		homes.pause().resume();
		assertEquals("", tabCount(home, R.string.tab_cart));
		((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(HomeActivity.tab_orders);
		home.getSupportFragmentManager().executePendingTransactions();
		AppTestSupport.idle();
		ListView orders = (ListView) home.findViewById(R.id.list);
		// The newest order is at position 0 and holds only the one item left after the delete.
		Order newest = (Order) orders.getAdapter().getItem(0);
		assertEquals("李雷", newest.getContactPeopleName());
		assertEquals(1, newest.getItems().size());
		// The orders tab badge shows the size of the static order list.
		assertEquals(OrderService.orders.size() + "", tabCount(home, R.string.tab_order));
	}

	static String text(View root, int id) {
		// The cast means id must name a TextView under root.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String tabCount(HomeActivity home, int label) {
		TabHost tabHost = (TabHost) home.findViewById(android.R.id.tabhost);
		// The tab spec is found by using its label string as the tag.
		View indicator = shadowOf(shadowOf(tabHost).getSpecByTag(home.getString(label))).getIndicatorAsView();
		// txtCount is read only when it is visible, so a hidden badge gives "" rather than
		// whatever text it last held.
		return indicator.findViewById(R.id.txtCount).getVisibility() == View.VISIBLE ? text(indicator, R.id.txtCount) : "";
	}
}
