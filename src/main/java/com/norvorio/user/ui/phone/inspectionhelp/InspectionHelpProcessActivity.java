/*
 * Hosts the inspection-help entry screen as a single fragment pane and sends its callbacks on to
 * other screens. onCreatePane builds the fragment and registers this activity as its listener, so
 * the fragment field is set before any callback or result arrives. Submitting opens the station
 * list with the chosen car and area. Asking for car history opens the car picker. Both go out
 * through startActivityForResult with GET_CODE, and a returned car is handed back to the fragment
 * in onActivityResult.
 */
package com.norvorio.user.ui.phone.inspectionhelp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;
import com.norvorio.user.model.CarInfo;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.fragment.inspectionhelp.InspectionHelpProcessFragment;
import com.norvorio.user.ui.listener.inspectionhelp.InspectionHelpProcessListener;
import com.norvorio.user.ui.phone.help.CarInfoActivity;

public class InspectionHelpProcessActivity extends BaseSinglePaneActivity implements InspectionHelpProcessListener{

	private static final int GET_CODE = 0;
	InspectionHelpProcessFragment fragment;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// Both launched screens share GET_CODE, so any result other than RESULT_CANCELED is read as
		// a car choice carrying a "carInfo" extra.
		if(requestCode == GET_CODE && resultCode != RESULT_CANCELED){
	        // data is read without a null check, so a non-cancel result must come with an Intent
	        // that holds extras.
	        CarInfo carInfo = (CarInfo) data.getExtras().getSerializable("carInfo");      
	        
	        // A result with no "carInfo" extra leaves the fragment unchanged.
	        if(carInfo != null)
	        fragment.onReciveCarInfo(carInfo);
		}
    }
	
	@Override
	protected Fragment onCreatePane() {
		fragment = new InspectionHelpProcessFragment();
		fragment.setInspectionHelpProcessListener(this);
		return  fragment;
	}
	
	@Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getActivityHelper().setupSubActivity();
        getActivityHelper().setActionBarTitle(getResources().getString(R.string.inspection_help_title));
    }

	@Override
	public void finishFragment() {
		finish();
	}

	@Override
	public void onSubmitButtonClick(CarInfo carInfo,String areaName) {
		// carInfo must be non-null, since its plate number is read while the extras are built.
		Intent intent = new Intent(this, InspectionHelpProcessListActivity.class);
        Bundle bundle = new Bundle();        
        bundle.putString("plateNumber", carInfo.getPlateNumber());
        bundle.putSerializable("carInfo", carInfo);
        bundle.putString("areaName", areaName);
        
        intent.putExtras(bundle);
        // Launched for a result so that a car sent back by the list screen reaches the same
        // onActivityResult path as the car picker.
        startActivityForResult(intent,GET_CODE);
	}

	@Override
	public void onCallCarHistory() {
		Intent intent = new Intent(this,CarInfoActivity.class);
		startActivityForResult(intent,GET_CODE);
	}

}
