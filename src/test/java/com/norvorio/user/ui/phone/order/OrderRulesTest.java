package com.norvorio.user.ui.phone.order;

import static com.norvorio.user.AppTestSupport.open;
import static com.norvorio.user.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norvorio.user.AppTestSupport;
import com.norvorio.user.R;
import com.norvorio.user.help.InspectionProcessStatusHelp;
import com.norvorio.user.help.ProcessStream;
import com.norvorio.user.ui.phone.inspection.InspectionProcessDetailActivity;
import com.norvorio.user.ui.phone.inspectionhelp.InspectionHelpProcessDetailActivity;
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

@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

	@Test
	public void onlyItemsStillCreatedAreBilled() {
		Order order = order(item("IH1", OrderStatus.created, "49.90"), item("IP1", OrderStatus.paid, "300"),
				item("VP1", OrderStatus.canceled, "210"), item("IH2", OrderStatus.created, "30.10"));
		Activity pay = open(OrderPaymentActivity.class, intent(OrderPaymentActivity.class, order, null));
		assertEquals("￥80.00", text(pay, R.id.productPrice));
	}

	@Test
	public void paidAnswerSetByTheTestShowsSuccess() {
		MyMainActivity.setResultStateForTest(true);
		try {
			Order order = order(item("IH1", OrderStatus.created, "150"));
			Activity pay = open(OrderPaymentActivity.class, intent(OrderPaymentActivity.class, order, null));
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
		for (Class<? extends Activity> screen : new Class[] { InspectionHelpProcessDetailActivity.class,
				InspectionProcessDetailActivity.class }) {
			for (OrderStatus status : OrderStatus.values()) {
				OrderItem item = item(screen == InspectionProcessDetailActivity.class ? "IP201211050001" : "IH201211120001",
						status, "150");
				Activity detail = open(screen, intent(screen, order(item), item));
				boolean cancel = status == OrderStatus.created || status == OrderStatus.paid;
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
		List<ProcessStream> stages = InspectionProcessStatusHelp.getProcessStream(process);
		assertEquals(2, stages.size());
		assertEquals("审核不通过", stages.get(1).name);
	}

	static Intent intent(Class<? extends Activity> screen, Order order, OrderItem item) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("order", order).putExtra("orderItem", item);
	}

	static Order order(OrderItem... items) {
		Order order = new Order();
		order.setOrderNumber("201301010001");
		order.setCreatedTime(new Date());
		order.setItems(new ArrayList<OrderItem>());
		for (OrderItem item : items) {
			order.getItems().add(item);
		}
		return order;
	}

	static OrderItem item(String businessNumber, OrderStatus status, String price) {
		OrderItem item = new OrderItem();
		item.setBusinessNumber(businessNumber);
		item.setProductName("年检协助");
		item.setStatus(status);
		item.setPrice(new BigDecimal(price));
		return item;
	}
}
