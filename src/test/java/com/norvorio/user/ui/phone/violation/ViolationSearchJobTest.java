/*
 * Tests the violation search form. It searches a plate and adds a checked violation to the cart,
 * and shows how the chosen area changes which car numbers are asked. It also covers a search with
 * no violations whose car returns from the history picker, a search outliving a screen rotation,
 * and row reuse in the result list. openForm builds a fresh form before each test. search fills
 * and submits whichever form is current, then idles so the background search finishes before any
 * assert.
 */
package com.norvorio.user.ui.phone.violation;

import static com.norvorio.user.AppTestSupport.next;
import static com.norvorio.user.AppTestSupport.pick;
import static com.norvorio.user.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvorio.user.AppTestSupport;
import com.norvorio.user.R;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.service.ViolationProcessService;
import com.norvorio.user.ui.HomeActivity;
import com.norvorio.user.ui.phone.help.CarInfoActivity;
import com.norvorio.user.ui.phone.help.ViolationSearchAreaActivity;

import come.on.domain.OrderItem;
import come.on.domain.ViolationProcess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViolationSearchJobTest {

	/**
	 * Some tests replace this form, and search always works on whichever form it holds at the
	 * time.
	 */
	ViolationSearchFormActivity form;

	@Before
	public void openForm() throws Exception {
		AppTestSupport.start();
		form = Robolectric.buildActivity(ViolationSearchFormActivity.class).setup().get();
	}

	/**
	 * The prefix is always spinner position 2, so every searched car has the same prefix.
	 */
	void search(String plate, String engineNumber) {
		((Spinner) form.findViewById(R.id.plateNumberPrefix_spinner)).setSelection(2);
		((EditText) form.findViewById(R.id.plateNumber)).setText(plate);
		((EditText) form.findViewById(R.id.engineNumber)).setText(engineNumber);
		form.findViewById(R.id.forward).performClick();
		AppTestSupport.idle();
	}

	@Test
	public void searchListsThePlatesViolationsAndPutsTheCheckedOneInTheCart() throws Exception {
		HomeActivity home = AppTestSupport.home(HomeActivity.tab_home).get();
		home.findViewById(R.id.home_btn_violation).performClick();
		form = next(home, ViolationSearchFormActivity.class);
		// The form opens on the default area.
		assertEquals("上海»", text(form, R.id.violationArea_link));
		search("A12345", "654321");

		ViolationProcessListActivity list = next(form, ViolationProcessListActivity.class);
		assertEquals("2条违章", list.getActionBar().getTitle().toString());
		ListView rows = (ListView) list.findViewById(R.id.list);
		// Clicking row 1 opens that violation's detail screen.
		rows.performItemClick(rows.getChildAt(1), 1, 1);
		ViolationProcessListItemActivity detail = next(list, ViolationProcessListItemActivity.class);
		assertEquals("3101041200123789", text(detail, R.id.violationNumber));
		assertEquals("南北高架路近共和新路", text(detail, R.id.violationAddress));

		((CheckBox) rows.getChildAt(0).findViewById(R.id.checkbox)).setChecked(true);
		// Row 0 is checked, so its violation becomes the last cart entry, with a VP business
		// number, and the home screen opens on the cart tab.
		list.findViewById(R.id.add_to_cart).performClick();
		OrderItem item = OrderService.cart.get(OrderService.cart.size() - 1);
		assertEquals("违法代码1345", item.getProductName());
		assertEquals(210, item.getPrice().intValue());
		assertTrue(item.getBusinessNumber().startsWith("VP"));
		assertEquals(HomeActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		assertEquals(HomeActivity.tab_cart, HomeActivity.current_tab);
	}

	@Test
	public void theAreaChosenSetsWhichNumbersAreAskedTheirHintsAndLengths() {
		View engineRow = form.findViewById(R.id.engineNumber_row), frameRow = form.findViewById(R.id.frameNumber_row);
		EditText engine = (EditText) form.findViewById(R.id.engineNumber), frame = (EditText) form.findViewById(R.id.frameNumber);
		// The default area asks for the engine number only.
		assertEquals(View.VISIBLE, engineRow.getVisibility());
		assertEquals(View.GONE, frameRow.getVisibility());
		assertEquals("请输入发动机号后6位", engine.getHint().toString());

		form.findViewById(R.id.violationArea_link).performClick();
		ViolationSearchAreaActivity picker = next(form, ViolationSearchAreaActivity.class);
		ListView provinces = (ListView) picker.findViewById(R.id.provinceListView);
		// Province 4, city 1 asks for the frame number limited to 5 characters, so typing 1234567
		// keeps 12345.
		provinces.performItemClick(provinces.getChildAt(4), 4, 4);
		pick(form, picker, R.id.cityListView, 1);
		assertEquals("广东-深圳»", text(form, R.id.violationArea_link));
		assertEquals(View.VISIBLE, frameRow.getVisibility());
		assertEquals("请输入车架号后5位", frame.getHint().toString());
		frame.setText("1234567");
		assertEquals("12345", frame.getText().toString());

		form.findViewById(R.id.violationArea_link).performClick();
		picker = next(form, ViolationSearchAreaActivity.class);
		provinces = (ListView) picker.findViewById(R.id.provinceListView);
		// Province 5, city 0 asks for the full frame number capped at 16 characters, so the 20
		// typed keep 16.
		provinces.performItemClick(provinces.getChildAt(5), 5, 5);
		pick(form, picker, R.id.cityListView, 0);
		assertEquals("江苏-南京»", text(form, R.id.violationArea_link));
		assertEquals("请输入车架号（完整号码）", frame.getHint().toString());
		frame.setText("LSVAB2BR0CN123456789");
		assertEquals(16, frame.length());
		((EditText) form.findViewById(R.id.plateNumber)).setText("A1");
		engine.setText("123456");
		frame.setText("");
		// With plate and engine set but the frame number empty, forward stops with the frame
		// number prompt.
		form.findViewById(R.id.forward).performClick();
		assertEquals("请输入车架号", ShadowToast.getTextOfLatestToast());

		form.findViewById(R.id.violationArea_link).performClick();
		picker = next(form, ViolationSearchAreaActivity.class);
		provinces = (ListView) picker.findViewById(R.id.provinceListView);
		// Province 1 asks for neither number.
		provinces.performItemClick(provinces.getChildAt(1), 1, 1);
		pick(form, picker, R.id.cityListView, 0);
		assertEquals("北京»", text(form, R.id.violationArea_link));
		assertEquals(View.GONE, engineRow.getVisibility());
		assertEquals(View.GONE, frameRow.getVisibility());
	}

	@Test
	public void aSearchWithoutViolationsSaysSoAndItsCarComesBackFromThePicker() {
		// An empty form fails on the plate first, then an empty engine number fails, and then a
		// valid car finds no violations.
		form.findViewById(R.id.forward).performClick();
		assertEquals(form.getString(R.string.plateNumber_required), ShadowToast.getTextOfLatestToast());
		search("Z99999", "");
		assertEquals(form.getString(R.string.engineNumberRequired), ShadowToast.getTextOfLatestToast());
		search("Z99999", "135790");
		assertEquals(form.getString(R.string.no_violation), ShadowToast.getTextOfLatestToast());

		// The searched car was saved, so picking it restores the plate, prefix, engine number and
		// area.
		ViolationSearchFormActivity again = Robolectric.buildActivity(ViolationSearchFormActivity.class).setup().get();
		again.findViewById(R.id.car_history_link).performClick();
		CarInfoActivity cars = next(again, CarInfoActivity.class);
		assertEquals("沪Z99999", text(cars, R.id.plateNumber));
		pick(again, cars, android.R.id.list, 0);
		assertEquals("Z99999", text(again, R.id.plateNumber));
		assertEquals("沪", ((Spinner) again.findViewById(R.id.plateNumberPrefix_spinner)).getSelectedItem());
		assertEquals("135790", text(again, R.id.engineNumber));
		assertEquals("上海»", text(again, R.id.violationArea_link));
	}

	@Test
	public void aSearchStillRunningWhenTheScreenTurnsEndsQuietly() {
		List<Runnable> running = new ArrayList<Runnable>();
		// Queuing tasks instead of running them keeps the search unfinished when the activity is
		// recreated.
		ShadowPausedAsyncTask.overrideExecutor(running::add);
		try {
			ActivityController<ViolationSearchFormActivity> forms = Robolectric.buildActivity(ViolationSearchFormActivity.class).setup();
			form = forms.get();
			search("Z99999", "135790");
			forms.recreate();
			// The queued search completes after recreation and shows no toast.
			running.forEach(Runnable::run);
			AppTestSupport.idle();
			assertNull(ShadowToast.getLatestToast());
		} finally {
			// Running tasks inline again keeps background work synchronous for the tests that
			// follow.
			ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		}
	}

	@Test
	public void aReusedRowShowsTheNextRecordsFieldsAndAScrolledListAddsTheRowItShows() {
		search("A12345", "654321");
		ViolationProcess bare = new ViolationProcess();
		// A bare record at index 0 of the static list becomes the first row, with every field
		// empty.
		ViolationProcessService.violationProcesses.add(0, bare);
		ViolationProcessListActivity list = next(form, ViolationProcessListActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.list);
		Adapter adapter = rows.getAdapter();
		// The row built for position 0 is reused for position 1; all fields must be visible and
		// hold record 1's values.
		View row = adapter.getView(1, adapter.getView(0, null, rows), rows);
		for (int id : new int[] { R.id.violatoinAddress, R.id.violationTime, R.id.violationContent, R.id.productCostPrice, R.id.processFee, R.id.checkbox }) {
			assertEquals(View.VISIBLE, row.findViewById(id).getVisibility());
		}
		assertEquals("延安高架路近江苏路", ((TextView) row.findViewById(R.id.violatoinAddress)).getText().toString());
		assertEquals("代办价格 ￥210", ((TextView) row.findViewById(R.id.processFee)).getText().toString());
		bare.setBusinessNumber("VP0");
		// Reusing the row for the bare record, now given a VP number, leaves its fee empty rather
		// than carrying over 210.
		row = adapter.getView(0, row, rows);
		assertEquals("", ((TextView) row.findViewById(R.id.processFee)).getText().toString());

		// Rows taller on the phone than measured leave the list shorter than its rows: it scrolls.
		rows.getLayoutParams().height = rows.getChildAt(0).getHeight();
		rows.requestLayout();
		rows.setSelection(2);
		AppTestSupport.idle();
		((CheckBox) rows.getChildAt(0).findViewById(R.id.checkbox)).setChecked(true);
		list.findViewById(R.id.add_to_cart).performClick();
		assertEquals("违法代码1302", OrderService.cart.get(OrderService.cart.size() - 1).getProductName());
	}
}
