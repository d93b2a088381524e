package com.norvorio.user.ui.phone.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.adapter.ContactInfoAdapter;
import com.norvorio.user.model.ContactInfo;
import com.norvorio.user.sqlite.ContactInfoSQLiteHelper;

import java.util.List;

/**
 * The contacts saved by the order form; a tap returns the contact under "contactInfo".
 */
public class ContactInfoActivity extends BaseSinglePaneActivity {

	@Override
	protected Fragment onCreatePane() {
		return new ListPane();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.contact_info_title));
	}

	public static class ListPane extends ListFragment {
		List<ContactInfo> items;

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			items = ContactInfoSQLiteHelper.getInstance(getActivity()).findContactInfos();
			setListAdapter(new ContactInfoAdapter(getActivity(), items));
		}

		@Override
		public void onListItemClick(ListView l, View v, int position, long id) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("contactInfo", items.get(position));
			getActivity().setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
			getActivity().finish();
		}
	}
}
