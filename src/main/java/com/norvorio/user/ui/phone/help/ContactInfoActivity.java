/*
 * Picks a saved ContactInfo through PickerActivity. Rows come from ContactInfoSQLiteHelper and are
 * shown by ContactInfoAdapter; the title is contact_info_title.
 */
package com.norvorio.user.ui.phone.help;

import android.widget.ListAdapter;

import com.norvorio.user.R;
import com.norvorio.user.ui.adapter.ContactInfoAdapter;
import com.norvorio.user.model.ContactInfo;
import com.norvorio.user.sqlite.ContactInfoSQLiteHelper;

import java.util.List;

/**
 * The contacts saved by the order form; a tap returns the contact under "contactInfo".
 */
public class ContactInfoActivity extends PickerActivity<ContactInfo> {

	public ContactInfoActivity() {
		// Callers must read the result under "contactInfo", the key given here.
		super(R.string.contact_info_title, "contactInfo");
	}

	@Override
	protected List<ContactInfo> findItems() {
		// Loaded anew whenever the pane's activity is created, so newly saved contacts appear.
		return ContactInfoSQLiteHelper.getInstance(this).findContactInfos();
	}

	@Override
	protected ListAdapter adapter(List<ContactInfo> items) {
		return new ContactInfoAdapter(this, items);
	}
}
