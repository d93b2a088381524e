/*
 * Tests remote inspection, from the home button through the form and the area picker for the
 * registration area. It continues to the process list with its price and required documents, a
 * document's image, and adding the product to the cart. Further tests cover the plate whose
 * registration area is the inspection area, the form closing when no inspection area exists, and
 * an adapter row reused for a process without a price.
 */
package com.norvorio.user.ui.phone.inspection;

import static com.norvorio.user.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvorio.user.AppTestSupport;
import com.norvorio.user.R;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.ui.HomeActivity;
import com.norvorio.user.ui.adapter.InspectionProcessListAdapter;
import com.norvorio.user.ui.fragment.inspection.InspectionProcessFragment;
import com.norvorio.user.ui.phone.AreaActivity;

import come.on.domain.InspectionProcess;
import come.on.domain.OrderItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InspectionProcessJobTest {

	@Test
	public void remoteInspectionShowsTheProcessAndItsDocumentsAndGoesIntoTheCart() throws Exception {
		AppTestSupport.start();
		HomeActivity home = AppTestSupport.home(HomeActivity.tab_home).get();
		home.findViewById(R.id.home_btn_inspection).performClick();
		InspectionProcessActivity form = next(home, InspectionProcessActivity.class);
		Spinner areas = (Spinner) form.findViewById(R.id.inspectionArea_spinner);
		// Three inspection areas are offered. Area 1, plate prefix 2 and "A12345" give the title
		// "沪A12345" checked below.
		assertEquals(3, areas.getCount());
		areas.setSelection(1);
		((Spinner) form.findViewById(R.id.plateNumberPrefix)).setSelection(2);
		((EditText) form.findViewById(R.id.plateNumber)).setText("A12345");
		form.findViewById(R.id.censusRegisterArea_btn).performClick();
		AreaActivity picker = next(form, AreaActivity.class);
		ListView provinces = (ListView) picker.findViewById(R.id.listView1);
		// Province 2 returns "广东-广州", which then becomes the button's text.
		provinces.performItemClick(provinces.getAdapter().getView(2, null, provinces), 2, 2);
		shadowOf(picker).clickMenuItem(R.id.menu_accept);
		// The result is delivered by hand, using the picker's own intent as the request.
		shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("广东-广州", ((TextView) form.findViewById(R.id.censusRegisterArea_btn)).getText().toString());
		form.findViewById(R.id.forward).performClick();

		InspectionProcessListActivity process = next(form, InspectionProcessListActivity.class);
		assertEquals("沪A12345 异地验车", process.getActionBar().getTitle().toString());
		assertEquals("上海", ((TextView) process.findViewById(R.id.carRegisterAreaName)).getText().toString());
		assertEquals("北京机动车年检代办", ((TextView) process.findViewById(R.id.productName)).getText().toString());
		// The product of the chosen inspection area costs 350, shown as "￥350".
		assertEquals("￥350", ((TextView) process.findViewById(R.id.productPrice)).getText().toString());
		// This product needs no ID card row, and the insurance policy line says which copy is
		// required.
		assertEquals(View.GONE, process.findViewById(R.id.idCard_row).getVisibility());
		assertEquals("需要复印件(请将扫描后的复印件图片发送到示例服务站邮箱: service@mail.example)",
				((TextView) process.findViewById(R.id.insurancePolicy)).getText().toString());
		process.findViewById(R.id.drivingLicense_link).performClick();
		InspectionDocumentActivity document = next(process, InspectionDocumentActivity.class);
		assertEquals("行驶证", ((TextView) document.findViewById(R.id.inspection_document_name)).getText().toString());
		assertEquals("需要原件", ((TextView) document.findViewById(R.id.inspection_document_type)).getText().toString());
		// The driving license document screen shows its name, its type and an image backed by a
		// bitmap.
		assertNotNull(((BitmapDrawable) ((ImageView) document.findViewById(R.id.image)).getDrawable()).getBitmap());

		process.findViewById(R.id.add_to_cart).performClick();
		// The cart is static and may hold earlier items, so the new item is read from its end; its
		// business number starts with "IP".
		OrderItem item = OrderService.cart.get(OrderService.cart.size() - 1);
		assertEquals("北京机动车年检代办", item.getProductName());
		assertEquals(350, item.getPrice().intValue());
		assertEquals(true, item.getBusinessNumber().startsWith("IP"));
		// Adding to the cart returns to HomeActivity.
		assertEquals(HomeActivity.class.getName(), shadowOf(process).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aPlateRegisteredInTheInspectionAreaNeedsNoPowerOfAttorney() throws Exception {
		AppTestSupport.start();
		InspectionProcessActivity form = Robolectric.buildActivity(InspectionProcessActivity.class).setup().get();
		((Spinner) form.findViewById(R.id.plateNumberPrefix)).setSelection(0);
		((EditText) form.findViewById(R.id.plateNumber)).setText("N54321");
		form.findViewById(R.id.forward).performClick();
		// Going forward without a registration area is refused with censusRegisterArea_required.
		assertEquals(form.getString(R.string.censusRegisterArea_required), ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.censusRegisterArea_btn).performClick();
		// The picker's result is faked with "北京" instead of running the picker.
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("areaName", "北京"));
		((Spinner) form.findViewById(R.id.inspectionArea_spinner)).setSelection(1);
		// With inspection area 1, the form toasts a message naming "北京" and starts no further
		// screen.
		form.findViewById(R.id.forward).performClick();
		AppTestSupport.idle();
		assertEquals("此车牌在北京年检不需要开委托书", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void noInspectionAreaClosesTheForm() throws Exception {
		// The shared helper gets the screen, its fragment and the toast expected when there are no
		// areas.
		AppTestSupport.assertNoAreaClosesTheForm(InspectionProcessActivity.class, InspectionProcessFragment.class, R.string.no_data);
	}

	@Test
	public void aListRowReusedForAProcessWithoutAPriceShowsNoPrice() {
		// A bare Activity gives the adapter a context without any of the app's screens.
		Activity activity = Robolectric.setupActivity(Activity.class);
		InspectionProcess priced = new InspectionProcess();
		priced.setProductPrice(new BigDecimal(350));
		ListView rows = new ListView(activity);
		InspectionProcessListAdapter adapter = new InspectionProcessListAdapter(activity, Arrays.asList(priced, new InspectionProcess()));
		// Row 0 is built with its price and then passed as the reused view for row 1, which has
		// none; the price must be cleared to "" rather than keep "￥350".
		View row = adapter.getView(1, adapter.getView(0, null, rows), rows);
		assertEquals("", ((TextView) row.findViewById(R.id.productPrice)).getText().toString());
	}
}
