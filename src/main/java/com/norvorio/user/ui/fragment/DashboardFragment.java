/*
 * Home screen of six buttons. Each button logs an analytics event under "Home Screen Dashboard" /
 * "Click" with its own label, then starts its own activity. All handlers are attached in
 * onCreateView, and the fragment keeps no state.
 */
package com.norvorio.user.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvorio.user.R;
import com.norvorio.user.ui.base.AbstractAsyncFragment;
import com.norvorio.user.ui.phone.AboutActivity;
import com.norvorio.user.ui.phone.AddressActivity;
import com.norvorio.user.ui.phone.emission.EmissionListActivity;
import com.norvorio.user.ui.phone.inspection.InspectionProcessActivity;
import com.norvorio.user.ui.phone.inspectionhelp.InspectionHelpProcessActivity;
import com.norvorio.user.ui.phone.violation.ViolationSearchFormActivity;
import com.norvorio.user.util.AnalyticsUtils;

public class DashboardFragment extends AbstractAsyncFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Without a container nothing is inflated and no button gets a handler.
		if (container == null) {
			return null;
		}

		View view = inflater.inflate(R.layout.fragment_dashboard, container,
				false);

		view.findViewById(R.id.home_btn_inspection_help).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The event is sent first, then the screen is opened.
						fireTrackerEvent("InspectionHelp");
						startActivity(new Intent(getActivity(),
								InspectionHelpProcessActivity.class));
					}
				});

		view.findViewById(R.id.home_btn_inspection).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						fireTrackerEvent("Inspection");
						startActivity(new Intent(getActivity(),
								InspectionProcessActivity.class));
					}
				});

		view.findViewById(R.id.home_btn_violation).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						fireTrackerEvent("Violation");
						startActivity(new Intent(getActivity(), ViolationSearchFormActivity.class));
					}
				});

		view.findViewById(R.id.home_btn_emission).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						fireTrackerEvent("Emission");
						startActivity(new Intent(getActivity(), EmissionListActivity.class));
					}
				});

		view.findViewById(R.id.home_btn_address).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						fireTrackerEvent("Address");
						startActivity(new Intent(getActivity(), AddressActivity.class));
					}
				});

		// The button with this id logs the label "About" and opens AboutActivity.
		view.findViewById(R.id.home_btn_announcements).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						fireTrackerEvent("About");
						startActivity(new Intent(getActivity(), AboutActivity.class));
					}
				});
		return view;
	}
	
	/**
	 * Uses getActivity() as the context, so it needs the fragment to be attached. The event value
	 * is always 0.
	 */
	public void fireTrackerEvent(String label){
		AnalyticsUtils.getInstance(getActivity()).trackEvent("Home Screen Dashboard", "Click", label, 0);
	}
}
