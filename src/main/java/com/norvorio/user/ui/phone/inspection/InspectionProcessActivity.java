/*
 * Hosts the inspection process form and opens three screens from it: the area picker, the car
 * history, and the inspection list on submit. All three are started with the same request code, so
 * onActivityResult cannot tell them apart. It uses whichever extras the result carries instead:
 * areaName becomes the census register area and carInfo is handed to the fragment. finishFragment
 * lets the fragment close the activity.
 */
package com.norvorio.user.ui.phone.inspection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;
import com.norvorio.user.model.CarInfo;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.fragment.inspection.InspectionProcessFragment;
import com.norvorio.user.ui.listener.inspection.InspectionBasicListener;
import com.norvorio.user.ui.phone.AreaActivity;
import com.norvorio.user.ui.phone.help.CarInfoActivity;

public class InspectionProcessActivity  extends BaseSinglePaneActivity implements InspectionBasicListener{
	/**
	 * Shared by the area picker, car history and list launches, so results from all three pass
	 * through the same branch.
	 */
	private static final int GET_CODE=0;
	InspectionProcessFragment fragment;
	
    @Override
    public void onCensusRegisterBttonClick() {
    	Intent intentAreaActivity=new Intent(this,AreaActivity.class);
		startActivityForResult(intentAreaActivity, GET_CODE);    	
    } 
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {   
    	if(requestCode==GET_CODE){
    		// RESULT_CANCELED is ignored whichever screen sent it.
    		if(resultCode==RESULT_CANCELED) return;
    		// One bundle is read for both keys; a non-cancelled result is expected to carry
    		// extras.
    		Bundle bundle=data.getExtras();
    		String areaName=bundle.getString("areaName");
    		if(areaName!=null){
    			fragment.onReceivedCensusRegisterArea(areaName);
    		}
    		// The two extras are checked independently, so one result carrying both updates the
    		// fragment twice, area first.
    		CarInfo carInfo=(CarInfo) bundle.getSerializable("carInfo");
    		if(carInfo!=null){
    			fragment.onReciveCarInfo(carInfo);
    		}
    	}    
    } 
	
	@Override
	protected Fragment onCreatePane() {
		fragment=new InspectionProcessFragment();
		fragment.setInspectionBasicListener(this);
		return fragment;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();	
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.inspection_title));
	}


	@Override
	public void finishFragment() {
		finish();
	}


	@Override
	public void onSubmitButtonClick(CarInfo carInfo) {
		Intent intent = new Intent(this, InspectionProcessListActivity.class);
		Bundle bundle=new Bundle();
		bundle.putSerializable("carInfo", carInfo);
		intent.putExtras(bundle);
		// Because this uses the shared request code, any areaName or carInfo the list screen
		// returns is applied to the form.
		startActivityForResult(intent, GET_CODE);
	}


	@Override
	public void onCallCarHistory() {
		Intent intent=new Intent(this,CarInfoActivity.class);
		startActivityForResult(intent, GET_CODE);
	}


}
