/*
 * Walks the about screen tab by tab. The first tab shows the company details. The second tab is
 * feedback: an empty message is refused, a sent message is listed, and a server reply appears
 * under it. The third tab is the version check, which leads to a download. The ServerStub returned
 * by start backs the feedback list and lets the test add a reply, and switching tabs away and back
 * makes the list load again.
 */
package com.norvorio.user.ui.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.norvorio.user.AppTestSupport;
import com.norvorio.user.R;
import com.norvorio.user.ui.service.VersionSyncService;

import come.on.config.UrlConfig;
import come.on.domain.Feedback;
import come.on.stub.ServerStub;

@RunWith(RobolectricTestRunner.class)
public class AboutJobTest {

	@Test
	public void companyFeedbackWithReplyAndVersionCheck() throws Exception {
		ServerStub server = AppTestSupport.start();
		AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
		assertEquals(about.getString(R.string.company_address), text(about, R.id.website_address));
		assertEquals(about.getString(R.string.company_phone), text(about, R.id.website_phone1));

		TabHost tabs = (TabHost) about.findViewById(android.R.id.tabhost);
		// Tab 1 holds the feedback list, which starts empty.
		tabs.setCurrentTab(1);
		AppTestSupport.idle();
		ListView list = (ListView) about.findViewById(R.id.list);
		assertEquals(0, list.getAdapter().getCount());
		// Sending before any text is typed is refused with the feedback_hint toast.
		about.findViewById(R.id.send).performClick();
		assertEquals(about.getString(R.string.feedback_hint), ShadowToast.getTextOfLatestToast());
		((EditText) about.findViewById(R.id.message)).setText("违章查询很方便");
		about.findViewById(R.id.send).performClick();
		AppTestSupport.idle();
		// The list view is looked up again after each reload instead of keeping the earlier
		// reference.
		list = (ListView) about.findViewById(R.id.list);
		assertEquals(1, list.getAdapter().getCount());
		Feedback sent = (Feedback) list.getAdapter().getItem(0);
		assertEquals("违章查询很方便", sent.getMessage());

		// The reply is attached on the stub to the sent message's id; leaving tab 1 and coming
		// back makes the list fetch it.
		server.reply(sent.getId(), "谢谢您的支持");
		tabs.setCurrentTab(0);
		tabs.setCurrentTab(1);
		AppTestSupport.idle();
		list = (ListView) about.findViewById(R.id.list);
		TextView reply = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.subTitle);
		assertTrue(reply.getText().toString().contains("谢谢您的支持"));
		// A second message, not yet answered, shown in the reused row of the answered one.
		((EditText) about.findViewById(R.id.message)).setText("年检也能办吗");
		about.findViewById(R.id.send).performClick();
		AppTestSupport.idle();
		list = (ListView) about.findViewById(R.id.list);
		// The answered message is the one with children. If item 0 has none, item 0 is the new
		// message and answered is 1, so the row built for item 1 is passed as the reused view for
		// item 0.
		int answered = ((Feedback) list.getAdapter().getItem(0)).getChildren().isEmpty() ? 1 : 0;
		View row = list.getAdapter().getView(1 - answered, list.getAdapter().getView(answered, null, list), list);
		// The reused row's subTitle must be cleared rather than keep the reply.
		assertEquals("", ((TextView) row.findViewById(R.id.subTitle)).getText().toString());

		tabs.setCurrentTab(2);
		AppTestSupport.idle();
		about.findViewById(R.id.check_version).performClick();
		// The check only starts VersionSyncService; the service is then run by hand from that
		// intent so its prompt appears.
		Intent check = shadowOf(about).getNextStartedService();
		Robolectric.buildService(VersionSyncService.class, check).create().startCommand(0, 1);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(about.getString(R.string.confirm_install), shadowOf(prompt).getTitle().toString());
		// Confirming the install prompt starts a VIEW intent whose URL lies under
		// UrlConfig.BASE_URL.
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.idle();
		Intent download = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertTrue(download.getDataString().startsWith(UrlConfig.BASE_URL));
	}

	private static String text(AboutActivity about, int id) {
		return ((TextView) about.findViewById(id)).getText().toString();
	}
}
