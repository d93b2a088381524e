/*
 * Shows the details of one address: its name, street address, phone number and working time.
 * onCreateView inflates the layout and keeps the four text views. onActivityCreated runs after
 * that, reads the Address from the hosting activity's launch intent and fills the views, so both
 * steps must have run first. After that, getAddress returns the address being shown.
 */
package com.norvorio.user.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvorio.user.R;
import com.norvorio.user.ui.listener.AddressDetailListener;

import come.on.domain.Address;

public class AddressDetailFragment extends Fragment {
	TextView name_textView;
	TextView address_textView;
	TextView phoneNumber_textView;
	TextView workingHours_textView;
	Address address;
	AddressDetailListener addressDetailListener;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The Address comes from the activity's intent extras under the key "address", not from
		// the fragment's arguments, so every activity hosting this fragment must be started with
		// that extra.
		address = (Address)this.getActivity().getIntent().getExtras().getSerializable("address");
		name_textView.setText(address.getName());
		address_textView.setText(address.getAddress());
		phoneNumber_textView.setText(address.getPhoneNumber());
		workingHours_textView.setText(address.getWorkingTime());
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Without a parent container no layout is inflated and no text view is found.
		if (container == null) {
			return null;
		}

		View view = inflater.inflate(
				R.layout.fragment_address_detail,
				container, false);
		
		this.name_textView = (TextView) view.findViewById(R.id.inspectionStationName);
		this.address_textView = (TextView) view.findViewById(R.id.inspectionStationAddress);
		this.phoneNumber_textView = (TextView) view.findViewById(R.id.phoneNumber);
		this.workingHours_textView = (TextView) view.findViewById(R.id.workingHours);
		
		return view;
	}

	public void setAddressDetailListener(AddressDetailListener l) {
		this.addressDetailListener = l;
	}
	
	public Address getAddress(){
		return this.address;
	}
}
