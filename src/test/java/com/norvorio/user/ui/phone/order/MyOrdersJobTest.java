/*
 * Exercises the my-orders tab against the two seeded orders. It opens each order's detail, follows
 * its items to their process screens, pays, and cancels or confirms items. It also refreshes the
 * list against server answers of no data and of failure. click performs a row click and returns
 * the intent the activity then started, which AppTestSupport.open builds into the next screen.
 * answerYes drives a confirmation dialog back to the home activity, whose controller is resumed so
 * the static order list is reloaded.
 */
package com.norvorio.user.ui.phone.order;

import static com.norvorio.user.AppTestSupport.open;
import static com.norvorio.user.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;

import com.norvorio.user.AppTestSupport;
import com.norvorio.user.R;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.ui.HomeActivity;
import com.norvorio.user.ui.fragment.order.OrderListFragment;
import com.norvorio.user.ui.phone.inspection.InspectionProcessDetailActivity;
import com.norvorio.user.ui.phone.inspectionhelp.InspectionHelpProcessDetailActivity;
import com.norvorio.user.ui.phone.violation.ViolationProcessDetailActivity;

import come.on.domain.Order;
import come.on.domain.OrderStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyOrdersJobTest {

	@Test
	public void listDetailPayItemsCancelAndConfirm() throws Exception {
		AppTestSupport.start().reset();
		// The static order list is emptied, so the list shows only what the home screen loads,
		// which is two orders.
		OrderService.orders.clear();
		ActivityController<HomeActivity> homes = AppTestSupport.home(HomeActivity.tab_orders);
		HomeActivity home = homes.get();
		ListView orders = (ListView) home.findViewById(R.id.list);
		assertEquals(2, orders.getAdapter().getCount());

		// The seed's newest order: a violation and an inspection help, both still to pay.
		Activity detail = open(OrderDetailActivity.class, click(home, orders, 0));
		assertEquals("201211120001", text(detail, R.id.orderNumber));
		ListView items = (ListView) detail.findViewById(R.id.list);
		assertEquals(2, items.getAdapter().getCount());
		// This order's process list holds one entry while its item list holds two.
		assertEquals(1, ((ListView) detail.findViewById(R.id.processes_list)).getAdapter().getCount());

		detail.findViewById(R.id.payment).performClick();
		Activity pay = open(OrderPaymentActivity.class, shadowOf(detail).getNextStartedActivity());
		// The bill is the two unpaid items: the violation at 210 (asserted below) plus the
		// inspection help at 150, which is 360.
		assertEquals("￥360", text(pay, R.id.productPrice));
		pay.findViewById(R.id.payment).performClick();
		// Payment returns to a new payment activity, which starts the end screen; without a paid
		// answer the tip reads payment_fail.
		Activity back = open(OrderPaymentActivity.class, shadowOf(pay).getNextStartedActivity());
		Activity end = open(OrderPaymentEndActivity.class, shadowOf(back).getNextStartedActivity());
		assertEquals(end.getString(R.string.payment_fail), text(end, R.id.tip));

		Activity vp = open(ViolationProcessDetailActivity.class, click(detail, items, 0));
		assertEquals("沪闵高架路近漕宝路", text(vp, R.id.violationAddress));
		assertEquals("￥210", text(vp, R.id.processFee));

		Activity ih = open(InspectionHelpProcessDetailActivity.class, click(detail, items, 1));
		assertEquals("闵行年检协助站", text(ih, R.id.stationName));
		// An item still to pay offers cancel and hides confirm.
		assertEquals(View.GONE, ih.findViewById(R.id.confirm).getVisibility());
		answerYes(ih, R.id.cancel, R.string.confirm_cancel_order, R.string.cancel_order_item_success, homes);
		// After the list reloads, the second item of the first order is canceled.
		assertEquals(OrderStatus.canceled, ((Order) orders.getAdapter().getItem(0)).getItems().get(1).getStatus());

		// The older, paid order: its inspection item, and its succeeded inspection help to confirm.
		detail = open(OrderDetailActivity.class, click(home, orders, 1));
		items = (ListView) detail.findViewById(R.id.list);
		Activity ip = open(InspectionProcessDetailActivity.class, click(detail, items, 1));
		assertEquals("江苏-南京", text(ip, R.id.censusRegisterAreaName));
		ih = open(InspectionHelpProcessDetailActivity.class, click(detail, items, 2));
		// A succeeded item hides cancel and offers confirm; after confirming, the order's third
		// item reads confirmed.
		assertEquals(View.GONE, ih.findViewById(R.id.cancel).getVisibility());
		answerYes(ih, R.id.confirm, R.string.confirm_confirm_order, R.string.confirm_order_item_success, homes);
		assertEquals(OrderStatus.confirmed, ((Order) orders.getAdapter().getItem(1)).getItems().get(2).getStatus());
	}

	@Test
	public void refreshOfNoOrdersThenAFailedOne() throws Exception {
		AppTestSupport.start();
		// A phone the server holds no orders for, with an order cached from before.
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setDeviceId("860000000000009");
		OrderService.orders.clear();
		// One created item at 150 is cached before the home screen opens.
		OrderService.orders.add(OrderRulesTest.order(OrderRulesTest.item("IH1", OrderStatus.created, "150")));
		HomeActivity home = AppTestSupport.home(HomeActivity.tab_orders).get();
		OrderListFragment list = (OrderListFragment) home.getSupportFragmentManager().findFragmentById(R.id.root_container);
		list.refreshList();
		AppTestSupport.idle();
		assertEquals(home.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
		// After a refresh that shows no_data, position 0 still opens a detail, so the cached order
		// stays listed.
		open(OrderDetailActivity.class, click(home, (ListView) home.findViewById(R.id.list), 0));

		// A token the server no longer knows: the download fails and says so.
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", 0).edit()
				.putString("DeviceAccessToken", "forgotten").commit();
		list.refreshList();
		AppTestSupport.idle();
		assertEquals(home.getString(R.string.search_fail), ShadowToast.getTextOfLatestToast());
	}

	/** Taps the button, checks the question, answers yes: done, the home screen comes back at my orders. */
	static void answerYes(Activity screen, int button, int question, int done, ActivityController<HomeActivity> homes) {
		screen.findViewById(button).performClick();
		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(screen.getString(question), shadowOf(ask).getMessage().toString());
		// The positive button runs the action, and idle lets its background call finish before the
		// toast is read.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.idle();
		assertEquals(screen.getString(done), ShadowToast.getTextOfLatestToast());
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		// The app sets current_tab to my orders before going home; the resume that follows reloads
		// the list, so statuses read afterwards are current.
		assertEquals(HomeActivity.tab_orders, HomeActivity.current_tab);
		homes.pause().resume();
		AppTestSupport.idle();
	}

	static Intent click(Activity activity, ListView list, int position) {
		// The adapter builds a fresh row view, so the click does not depend on which rows are laid
		// out; position also serves as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}
}
