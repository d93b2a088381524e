/*
 * Shows one violation record in detail. The record arrives as a Serializable under
 * "violationProcess" in the fragment arguments, and its fields are written into the TextViews of
 * fragment_violation_list_item. Missing text fields show as empty strings, and amounts carry a
 * currency sign.
 */
package com.norvorio.user.ui.fragment.violation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvorio.user.R;
import com.norvorio.user.util.TimeHelp;

import come.on.domain.ViolationProcess;

import java.io.Serializable;

public class ViolationProcessListItemFragment extends Fragment {

	ViolationProcess violationProcess;

	/**
	 * Returns the "index" argument, or 0 when there are no arguments or the key is absent, so 0
	 * cannot tell a first entry from a missing one.
	 */
	public int getShownIndex() {
		Bundle args = getArguments();
		if (args != null) {
			return args.getInt("index", 0);
		} else
			return 0;
	}

	/**
	 * Returns null both when no arguments were set and when the key holds nothing; the cast
	 * assumes the stored value is a ViolationProcess.
	 */
	public ViolationProcess getShownViolation() {
		Bundle args = getArguments();
		if (args != null) {
			Serializable serializable = args
					.getSerializable("violationProcess");
			if (serializable != null)
				return (ViolationProcess) serializable;
			else
				return null;
		} else
			return null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// we only return the inflated layout if we get a container
		if (container == null) {
			return null;
		} else {

			// inflate the layout
			View view = inflater.inflate(R.layout.fragment_violation_list_item,
					container, false);

			ViolationProcess v = getShownViolation();
			if (v != null) {
				// bind values
				TextView violationTime = (TextView) view
						.findViewById(R.id.violationTime);
				violationTime
						.setText(TimeHelp.getDateTimeString(v.getViolationTime()));

				TextView violationAddress = (TextView) view
						.findViewById(R.id.violationAddress);
				violationAddress
						.setText(v.getViolationAddress() == null ? ""
								: v.getViolationAddress());

				TextView violationFineContent = (TextView) view
						.findViewById(R.id.violationFineContent);
				violationFineContent
						.setText(v.getFineContent() == null ? ""
								: v.getFineContent());

				TextView violationFineCode = (TextView) view
						.findViewById(R.id.violationFineCode);
				// A fine code of "0" shows as blank, just like a missing one.
				violationFineCode
						.setText((v.getFineCode() == null || v
								.getFineCode().equals("0")) ? "" : v
								.getFineCode());

				TextView violationOffice = (TextView) view
						.findViewById(R.id.violationOffice);
				violationOffice.setText(v.getOfficeName());

				TextView violationNumber = (TextView) view
						.findViewById(R.id.violationNumber);
				violationNumber.setText(v.getViolationNumber());
				
				
				TextView violationFine = (TextView) view
						.findViewById(R.id.violationFine);
				TextView processFee = (TextView) view
						.findViewById(R.id.processFee);
				// The cost price takes precedence over the fine; when neither is set, the fine
				// field keeps its layout text and hasPrice stays false.
				boolean hasPrice = false;
				if(v.getProductCostPrice() != null){
					violationFine.setText("￥"+v.getProductCostPrice());
					hasPrice = true;
				}else if(v.getFine() != null){
					violationFine.setText("￥"+v.getFine());
					hasPrice = true;
				}
				
				// The processing fee appears only beside a fine amount and only for orderable
				// entries, which is the same price and business number test the list fragment
				// applies for the cart; intValue drops any fraction, so 25.9 shows as ￥25.
				if(hasPrice && v.getProductPrice() != null && v.getBusinessNumber() != null){
					processFee.setText("￥"+v.getProductPrice().intValue());
				}
			}
			return view;
		}
	}
}
