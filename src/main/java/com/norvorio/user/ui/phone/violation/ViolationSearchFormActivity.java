/*
 * Hosts the violation search form fragment and handles its requests. Picking a saved car or a
 * search area opens a helper activity for a result, and the chosen value is pushed back into the
 * fragment. Search results are copied into ViolationProcessService's shared static list before the
 * list activity opens. A link in the layout opens the manual handling form.
 */
package com.norvorio.user.ui.phone.violation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.norvorio.user.R;
import com.norvorio.user.model.CarInfo;
import com.norvorio.user.model.ViolationSearchArea;
import com.norvorio.user.service.ViolationProcessService;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.fragment.violation.ViolationSearchFragment;
import com.norvorio.user.ui.listener.violation.ViolationSearchFormListener;
import com.norvorio.user.ui.phone.help.CarInfoActivity;
import com.norvorio.user.ui.phone.help.ViolationSearchAreaActivity;

import come.on.domain.ViolationProcess;

import java.util.List;

public class ViolationSearchFormActivity extends BaseSinglePaneActivity implements ViolationSearchFormListener{
	/**
	 * Both helper activities are started with this one request code, so their results are told
	 * apart by which extra is present, not by the code.
	 */
	private final static int GET_CODE = 0;
	ViolationSearchFragment fragment = null;

	@Override
	public void finishFragment() {
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {  
		// Any result other than RESULT_CANCELED is read.
		if(requestCode == GET_CODE && resultCode != RESULT_CANCELED ){
			Bundle bundle = data.getExtras();
			// Each extra is checked on its own. A result carrying both a car and an area would
			// update the fragment with both.
			CarInfo carInfo = (CarInfo) bundle.getSerializable("carInfo");
			if(carInfo != null){
				fragment.onReciveCarInfo(carInfo);
			}
			ViolationSearchArea searchArea = (ViolationSearchArea) bundle.getSerializable("violationSearchArea");
			if(searchArea != null){
				fragment.onReciveViolationSearchArea(searchArea);
			}
		}
	} 


	@Override
	public void onCallCarHistory() {
		Intent nameIntent = new Intent(this, CarInfoActivity.class);
		startActivityForResult(nameIntent, GET_CODE);
	}


	@Override
	public void onCallViolationArea() {
		Intent nameIntent = new Intent(this, ViolationSearchAreaActivity.class);
		startActivityForResult(nameIntent, GET_CODE);		
	}

	@Override
	protected Fragment onCreatePane() {
		fragment = new ViolationSearchFragment();
		fragment.setViolationSearchFormListener(this);
		return fragment;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.violation_search_title));
		findViewById(R.id.manual_handle_link).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ViolationSearchFormActivity.this, ViolationHandleFormActivity.class));
			}
		});
	}

	@Override
	public void showList(List<ViolationProcess> processes) {
		// The shared list is refilled before startActivity, so the list activity sees these
		// results and their count when it is created. The list object itself is kept; only its
		// contents are replaced.
		ViolationProcessService.violationProcesses.clear();
		ViolationProcessService.violationProcesses.addAll(processes);
		Intent nameIntent = new Intent(this, ViolationProcessListActivity.class);
		startActivity(nameIntent);
	}

}
