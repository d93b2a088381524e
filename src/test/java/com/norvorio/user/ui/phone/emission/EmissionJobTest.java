/*
 * Follows the emission search. With no stored labels, the list closes itself and opens the form.
 * The form rejects a blank engine model, reports a pair with no match, then stores a found label
 * and opens the list, where tapping the row opens its detail. Each screen is built from the intent
 * the previous one started.
 */
package com.norvorio.user.ui.phone.emission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.norvorio.user.AppTestSupport;
import com.norvorio.user.R;

@RunWith(RobolectricTestRunner.class)
public class EmissionJobTest {

	@Test
	public void searchStoresTheLabelAndShowsItsDetail() throws Exception {
		AppTestSupport.start();
		EmissionListActivity empty = Robolectric.setupActivity(EmissionListActivity.class);
		// With nothing stored, the list finishes and starts the form.
		assertTrue(empty.isFinishing());
		Intent formIntent = shadowOf(empty).getNextStartedActivity();
		assertEquals(EmissionFormActivity.class.getName(), formIntent.getComponent().getClassName());

		EmissionFormActivity form = Robolectric.buildActivity(EmissionFormActivity.class, formIntent).setup().get();
		// An engine model of a single space counts as missing and gets the
		// engineModelNumber_required toast.
		search(form, "SVW7182QQD", " ");
		assertEquals(form.getString(R.string.engineModelNumber_required), ShadowToast.getTextOfLatestToast());
		// A pair that the server doesn't know gets search_no_result.
		search(form, "XYZ0000", "ABC");
		assertEquals(form.getString(R.string.search_no_result), ShadowToast.getTextOfLatestToast());
		// A known pair succeeds, finishes the form and starts the list.
		search(form, "FV7160CiX", "BJH");
		assertEquals(form.getString(R.string.search_success), ShadowToast.getTextOfLatestToast());
		assertTrue(form.isFinishing());

		Activity list = Robolectric.buildActivity(EmissionListActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
		ListView listView = (ListView) list.findViewById(android.R.id.list);
		// The list now holds exactly the one label stored by the search.
		assertEquals(1, listView.getAdapter().getCount());
		listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, 0);
		Activity detail = Robolectric.buildActivity(EmissionDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		assertEquals("BJH", ((TextView) detail.findViewById(R.id.engineModelNumber)).getText().toString());
		// The detail shows the engine model and the emission text from emission_3.
		assertEquals(detail.getString(R.string.emission_3), ((TextView) detail.findViewById(R.id.emission)).getText().toString());
	}

	private static void search(Activity form, String carModelNumber, String engineModelNumber) {
		((EditText) form.findViewById(R.id.carModelNumber)).setText(carModelNumber);
		((EditText) form.findViewById(R.id.engineModelNumber)).setText(engineModelNumber);
		// Idling after the click lets the search complete and post its toast before the caller
		// asserts.
		form.findViewById(R.id.search).performClick();
		AppTestSupport.idle();
	}
}
