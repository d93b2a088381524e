/*
 * Lists stations for the inspection-help process of one car and opens a station's screen when one
 * is tapped. onPostCreate reads the serialized CarInfo from the launching intent's extras and
 * keeps it in carInfo. Both the title and the extras built in onItemClick take the plate number
 * from it, so the launching intent must carry a non-null "carInfo". The fragment, built in
 * onCreatePane with this activity as listener, can also call goCart to return home on the cart
 * tab.
 */
package com.norvorio.user.ui.phone.inspectionhelp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.norvorio.user.R;
import com.norvorio.user.model.CarInfo;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.HomeActivity;
import com.norvorio.user.ui.fragment.inspectionhelp.InspectionHelpProcessListFragment;
import com.norvorio.user.ui.listener.inspectionhelp.InspectionHelpProcessListListener;

import come.on.domain.InspectionHelpStation;

public class InspectionHelpProcessListActivity extends
		BaseSinglePaneActivity implements InspectionHelpProcessListListener {

	InspectionHelpProcessListFragment fragment = null;
	CarInfo carInfo;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only delegates to the superclass; no menu items are added here.
		boolean superReturnValue = super.onCreateOptionsMenu(menu);
		return superReturnValue;
	}

	@Override
	protected Fragment onCreatePane() {
		fragment = new InspectionHelpProcessListFragment();
		fragment.setInspectionHelpProcessListListener(this);

		return fragment;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The action-bar home button just closes this screen, going back to whatever started it.
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();
		carInfo = (CarInfo) getIntent().getExtras().getSerializable("carInfo");
		// The title is the plate number followed by a fixed suffix.
		getActivityHelper().setActionBarTitle(
				carInfo.getPlateNumber() + " 协助验车");
	}

	@Override
	public void goCart() {
		Intent intent = new Intent(this, HomeActivity.class);
		// Same route as the orders-tab exits elsewhere, but the static tab is set to the cart
		// first.
		HomeActivity.current_tab = HomeActivity.tab_cart;
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.home_enter, R.anim.home_exit);
		finish();
	}

	@Override
	public void onItemClick(InspectionHelpStation station) {
		Intent intent = new Intent(this,
				InspectionHelpStationListItemActivity.class);
		Bundle extra = new Bundle();
		extra.putSerializable("inspectionHelpStation", station);
		// The plate is stored with putSerializable, and the station screen reads it with
		// getString. Because the value is a String, that lookup still returns it.
		extra.putSerializable("plateNumber", carInfo.getPlateNumber());
		intent.putExtras(extra);

		startActivity(intent);
	}

}
