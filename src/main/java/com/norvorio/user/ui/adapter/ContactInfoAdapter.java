/*
 * Binds each ContactInfo to a list_item_contact_info row and reuses rows the list passes back. A
 * null list gives zero rows, and item ids are positions.
 */
package com.norvorio.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvorio.user.R;
import com.norvorio.user.model.ContactInfo;

import java.util.List;

/**
 * One row per ContactInfo showing name, phone and address.
 */
public class ContactInfoAdapter extends BaseAdapter {

	private List<ContactInfo> contactInfos;
	private final LayoutInflater layoutInflater;

	public ContactInfoAdapter(Context context, List<ContactInfo> contactInfos) {
		this.contactInfos = contactInfos;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return contactInfos != null ? contactInfos.size() : 0;
	}

	@Override
	public ContactInfo getItem(int position) {
		return contactInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating with the parent but without attaching lets the row take its layout params from
		// the list, while the list itself adds the row.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_item_contact_info,
					parent, false);
		}
		ContactInfo info = getItem(position);
		// The contact's name goes into the contactPeopleName view, and the phone and address go
		// into their own views. A null entry skips all three and leaves the row's earlier text.
		if (info != null) {
			final TextView contactPeopleName = (TextView) convertView.findViewById(R.id.contactPeopleName);
			contactPeopleName.setText(info.getContactName());
			final TextView contactPhoneNumber = (TextView) convertView.findViewById(R.id.contactPhoneNumber);
			contactPhoneNumber.setText(info.getContactPhoneNumber());
			final TextView contactAddress = (TextView) convertView.findViewById(R.id.contactAddress);
			contactAddress.setText(info.getContactAddress());
		}
		return convertView;
	}

}
