package com.norvorio.user.ui.phone.violation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvorio.user.AppTestSupport;
import com.norvorio.user.R;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViolationSearchJobTest {

	static <T extends Activity> T next(Activity from, Class<T> type) {
		AppTestSupport.idle();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		AppTestSupport.idle();
		return activity;
	}

	@Test
	public void searchListsThePlatesViolationsAndAddsTheCheckedOnesToTheCart() throws Exception {
		AppTestSupport.start();
		HomeActivity.current_tab = HomeActivity.tab_home;
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		AppTestSupport.idle();
		home.findViewById(R.id.home_btn_violation).performClick();
		ViolationSearchFormActivity form = next(home, ViolationSearchFormActivity.class);
		assertEquals("上海»", ((TextView) form.findViewById(R.id.violationArea_link)).getText().toString());
		assertEquals(View.GONE, form.findViewById(R.id.frameNumber_row).getVisibility());

		((Spinner) form.findViewById(R.id.plateNumberPrefix_spinner)).setSelection(2);
		((EditText) form.findViewById(R.id.plateNumber)).setText("A12345");
		((EditText) form.findViewById(R.id.engineNumber)).setText("654321");
		form.findViewById(R.id.forward).performClick();
		AppTestSupport.idle();
		System.out.println("toast " + ShadowToast.getTextOfLatestToast());
		ViolationProcessListActivity list = next(form, ViolationProcessListActivity.class);
		assertEquals("2条违章", list.getActionBar().getTitle().toString());
		ListView rows = (ListView) list.findViewById(R.id.list);
		assertEquals(2, rows.getChildCount());
		((CheckBox) rows.getChildAt(0).findViewById(R.id.checkbox)).setChecked(true);
		list.findViewById(R.id.add_to_cart).performClick();
		assertEquals(1, OrderService.cart.size());
		Intent homeAgain = shadowOf(list).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), homeAgain.getComponent().getClassName());
		assertEquals(HomeActivity.tab_cart, HomeActivity.current_tab);
	}
}
