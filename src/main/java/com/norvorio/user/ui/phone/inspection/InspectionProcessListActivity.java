/*
 * Lists the inspection steps for the car passed in as the "carInfo" extra, and uses its plate
 * number in the title. A link click opens InspectionDocumentActivity with the link type and
 * document type. goCart returns to HomeActivity on the cart tab, clearing the screens above it.
 */
package com.norvorio.user.ui.phone.inspection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.norvorio.user.R;
import com.norvorio.user.model.CarInfo;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.HomeActivity;
import com.norvorio.user.ui.fragment.inspection.InspectionProcessListFragment;
import com.norvorio.user.ui.listener.inspection.InspectionProcessListListener;

import come.on.domain.CarDocumentType;

public class InspectionProcessListActivity extends BaseSinglePaneActivity implements InspectionProcessListListener{
	InspectionProcessListFragment fragment=null;
	/**
	 * Read from the launching Intent in onPostCreate; the caller must supply a CarInfo under
	 * "carInfo", since getPlateNumber is called without a null check.
	 */
	CarInfo carInfo;
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only delegates; this screen inflates no menu of its own.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected Fragment onCreatePane() {
		fragment=new InspectionProcessListFragment();
		fragment.setInspectionProcessListListener(this);
		return fragment;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch(item.getItemId()){
			case android.R.id.home:
				finish();
				handled = true;
				break;		
		}
	    // Home finishes the screen; any other item falls through to the base class.
	    return handled || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();	
		Intent intent=getIntent();
		Bundle bundle=intent.getExtras();
		carInfo=(CarInfo) bundle.getSerializable("carInfo");
		// String.valueOf turns a null plate number into "null" rather than throwing.
		getActivityHelper().setActionBarTitle(String.valueOf(carInfo.getPlateNumber())+" 异地验车");
	}

	@Override
	public void onLinkClick(String type, CarDocumentType carDocumentType) {
		Intent intent=new Intent(this,InspectionDocumentActivity.class);
		Bundle bundle=new Bundle();
		// The keys "type" and "carDocumentType" must match what InspectionDocumentActivity reads.
		bundle.putString("type", type);
		bundle.putSerializable("carDocumentType", carDocumentType);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void goCart() {
		Intent intent=new Intent(this,HomeActivity.class);
		// As in the detail screen, the static current_tab picks the cart tab before HomeActivity
		// is brought forward.
		HomeActivity.current_tab=HomeActivity.tab_cart;
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.home_enter,R.anim.home_exit);
		finish();
	}
	
	
}
