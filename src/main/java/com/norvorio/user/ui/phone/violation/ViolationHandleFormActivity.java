/*
 * Hosts the manual violation form and serves as its listener. Through the callbacks, the form can
 * open CarHistoryActivity for a car, open the process list, or close the screen. A picked car
 * comes back through onActivityResult and is handed to the form fragment held from onCreatePane.
 */
package com.norvorio.user.ui.phone.violation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.fragment.violation.ViolationHandleFormFragment;
import com.norvorio.user.ui.listener.violation.ViolationHandleFormListener;
import com.norvorio.user.ui.phone.help.CarHistoryActivity;

import come.on.domain.Car;
import come.on.domain.ViolationProcess;

/**
 * Manual handling of one violation the search does not find; opened from the violation search
 * form.
 */
public class ViolationHandleFormActivity extends BaseSinglePaneActivity implements ViolationHandleFormListener {
	/**
	 * Request code for CarHistoryActivity; onActivityResult matches on it.
	 */
	private static final int GET_CODE = 0;
	/**
	 * Assigned in onCreatePane, so after re-creation it refers to the new fragment, which replaced
	 * the restored one.
	 */
	ViolationHandleFormFragment fragment;

	@Override
	protected Fragment onCreatePane() {
		fragment = new ViolationHandleFormFragment();
		fragment.setViolationHandleFormListener(this);
		return fragment;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.violation_handle_title));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Back from the picker yields RESULT_CANCELED and no data, so only a tap on a car reaches
		// the line below.
		if (requestCode == GET_CODE && resultCode != RESULT_CANCELED) {
			// CarHistoryActivity returns the car under "car", the key PickerActivity was given.
			fragment.onReciveCar((Car) data.getExtras().getSerializable("car"));
		}
	}

	/**
	 * The fragment has already put the one process into ViolationProcessService.violationProcesses,
	 * which the list screen reads.
	 */
	@Override
	public void showList(Car car, ViolationProcess violationProcess) {
		startActivity(new Intent(this, ViolationProcessListActivity.class));
	}

	@Override
	public void finishFragment() {
		finish();
	}

	@Override
	public void onCarHistoryLinkClick() {
		// GET_CODE routes the picked car back through onActivityResult.
		startActivityForResult(new Intent(this, CarHistoryActivity.class), GET_CODE);
	}
}
