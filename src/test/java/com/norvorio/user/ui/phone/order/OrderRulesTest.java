/*
 * Checks single order rules apart from the full journeys: which items are billed, how a test-set
 * payment answer shows, and which detail buttons each item status allows. It also covers how an
 * inspection's stages are listed and the order item screen for other kinds. intent, order and item
 * build the Intents and domain objects that the screens read from the "order" and "orderItem"
 * extras. MyMainActivity's test hooks expose the last bill and set the payment answer.
 */
package com.norvorio.user.ui.phone.order;

import static com.norvorio.user.AppTestSupport.open;
import static com.norvorio.user.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.norvorio.user.AppTestSupport;
import com.norvorio.user.R;
import com.norvorio.user.help.InspectionProcessStatusHelp;
import com.norvorio.user.help.ProcessStream;
import com.norvorio.user.ui.phone.inspection.InspectionProcessDetailActivity;
import com.norvorio.user.ui.phone.inspectionhelp.InspectionHelpProcessDetailActivity;
import com.qmoney.third.InitInfo;
import com.qmoney.ui.MyMainActivity;

import come.on.domain.InspectionProcess;
import come.on.domain.Order;
import come.on.domain.OrderItem;
import come.on.domain.OrderStatus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

	@Test
	public void onlyItemsStillCreatedAreBilled() {
		// Only created items are billed, 49.90 + 30.10 = 80.00. The paid 300 and canceled 210 are
		// left out, although order() adds all four to totalAmount.
		Order order = order(item("IH1", OrderStatus.created, "49.90"), item("IP1", OrderStatus.paid, "300"),
				item("VP1", OrderStatus.canceled, "210"), item("IH2", OrderStatus.created, "30.10"));
		Activity pay = open(OrderPaymentActivity.class, intent(OrderPaymentActivity.class, order, null));
		// The two-decimal prices keep their scale when added, hence "80.00" rather than "80".
		assertEquals("￥80.00", text(pay, R.id.productPrice));
		// The bill charges what is shown, from the payment screen and from the contact screen alike.
		pay.findViewById(R.id.payment).performClick();
		// The bill's unit price is 30.10, the last created item's price, and its total is the
		// 80.00 shown.
		assertBill("30.10", "80.00");
		ActivityController<OrderContactActivity> contact = Robolectric.buildActivity(OrderContactActivity.class).setup();
		// Calling onPayment directly checks that the contact screen bills the same order the same
		// way.
		contact.get().onPayment(order);
		assertBill("30.10", "80.00");
		contact.pause().resume();
	}

	static void assertBill(String unitPrice, String totalPrice) {
		InitInfo bill = MyMainActivity.getLastInfoForTest();
		// Joining both values into one string lets a failed assert show the unit and the total
		// together.
		assertEquals(unitPrice + " " + totalPrice, bill.unitPrice + " " + bill.totalPrice);
	}

	@Test
	public void paidAnswerSetByTheTestShowsSuccess() {
		// The answer flag is static, so the finally block puts it back to false for every later
		// test.
		MyMainActivity.setResultStateForTest(true);
		try {
			Order order = order(item("IH1", OrderStatus.created, "150"));
			Activity pay = open(OrderPaymentActivity.class, intent(OrderPaymentActivity.class, order, null));
			// Turned, it comes up again with its fragment restored first, and stays.
			assertFalse(Robolectric.buildActivity(OrderPaymentActivity.class, pay.getIntent()).setup().recreate()
					.get().isFinishing());
			pay.findViewById(R.id.payment).performClick();
			Activity back = open(OrderPaymentActivity.class, shadowOf(pay).getNextStartedActivity());
			Activity end = open(OrderPaymentEndActivity.class, shadowOf(back).getNextStartedActivity());
			assertEquals(end.getString(R.string.payment_success), text(end, R.id.tip));
		} finally {
			MyMainActivity.setResultStateForTest(false);
		}
	}

	@Test
	public void cancelForCreatedOrPaidConfirmForSucceeded() throws Exception {
		AppTestSupport.start();
		// Every OrderStatus is tried on both detail screens, and the business number prefix, IP or
		// IH, matches the screen.
		for (Class<? extends Activity> screen : new Class[] { InspectionHelpProcessDetailActivity.class,
				InspectionProcessDetailActivity.class }) {
			for (OrderStatus status : OrderStatus.values()) {
				OrderItem item = item(screen == InspectionProcessDetailActivity.class ? "IP201211050001" : "IH201211120001",
						status, "150");
				Activity detail = open(screen, intent(screen, order(item), item));
				// Cancel shows only for created or paid and confirm only for succeed; for example
				// paid gives cancel visible and confirm gone.
				boolean cancel = status == OrderStatus.created || status == OrderStatus.paid;
				// The message names the screen and status, so a failure points at the exact
				// combination.
				assertEquals(screen + " " + status, cancel ? View.VISIBLE : View.GONE,
						detail.findViewById(R.id.cancel).getVisibility());
				assertEquals(screen + " " + status, status == OrderStatus.succeed ? View.VISIBLE : View.GONE,
						detail.findViewById(R.id.confirm).getVisibility());
			}
		}
	}

	/** An inspection item's detail lists each stage of its process once. */
	@Test
	public void aRefusedInspectionListsTheRefusalOnce() {
		InspectionProcess process = new InspectionProcess();
		process.setCreatedTime(new Date());
		process.setRefusedTime(new Date());
		// Created and refused times give two stages, with the refusal second and listed once.
		List<ProcessStream> stages = InspectionProcessStatusHelp.getProcessStream(process);
		assertEquals(2, stages.size());
		assertEquals("审核不通过", stages.get(1).name);
	}

	@Test
	public void orderItemScreenForOtherItemsAndInspections() throws Exception {
		AppTestSupport.start();
		// An item of another kind opens the order item screen; the server knows no such item.
		OrderItem other = item("EL201301010001", OrderStatus.created, "150");
		Activity detail = open(OrderDetailActivity.class, intent(OrderDetailActivity.class, order(other), null));
		Activity screen = open(OrderItemDetailActivity.class,
				MyOrdersJobTest.click(detail, (ListView) detail.findViewById(R.id.list), 0));
		assertEquals("年检协助", text(screen, R.id.productName));
		screen.findViewById(R.id.cancel).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.idle();
		// The server rejects the cancel with operate_fail, and no further screen is started.
		assertEquals(screen.getString(R.string.operate_fail), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());

		// An inspection item shows its inspection's status, or says the lookup failed.
		OrderItem ip = item("IP201211050001", OrderStatus.created, "300");
		screen = open(OrderItemDetailActivity.class, intent(OrderItemDetailActivity.class, order(ip), ip));
		// The known inspection number shows its status, and the loading dialog is gone afterwards.
		assertEquals("已支付,审核中", text(screen, R.id.status));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// An unknown number makes the lookup fail with search_fail, and the dialog is still
		// dismissed.
		ip.setBusinessNumber("IP1");
		screen = open(OrderItemDetailActivity.class, intent(OrderItemDetailActivity.class, order(ip), ip));
		assertEquals(screen.getString(R.string.search_fail), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	static Intent intent(Class<? extends Activity> screen, Order order, OrderItem item) {
		// item is null for screens that take only the order.
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("order", order).putExtra("orderItem", item);
	}

	static Order order(OrderItem... items) {
		Order order = new Order();
		// Every order has the same number and created status; the total starts at zero and grows
		// by each item's price, so 150 and 300 give 450.
		order.setOrderNumber("201301010001");
		order.setCreatedTime(new Date());
		order.setItems(new ArrayList<OrderItem>());
		order.setStatus(OrderStatus.created);
		order.setTotalAmount(BigDecimal.ZERO);
		for (OrderItem item : items) {
			order.getItems().add(item);
			order.setTotalAmount(order.getTotalAmount().add(item.getPrice()));
		}
		return order;
	}

	static OrderItem item(String businessNumber, OrderStatus status, String price) {
		OrderItem item = new OrderItem();
		item.setBusinessNumber(businessNumber);
		// Every item has the product name that the order item screen is expected to show.
		item.setProductName("年检协助");
		item.setStatus(status);
		// Building the price from a string keeps its scale, so "49.90" stays at two decimals.
		item.setPrice(new BigDecimal(price));
		return item;
	}
}
