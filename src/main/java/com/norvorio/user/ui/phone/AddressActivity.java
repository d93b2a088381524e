/*
 * Hosts an AddressFragment and turns its events and the menu into navigation. Picking another area
 * starts AreaActivity for a result, and the returned name goes to the fragment and the action bar
 * title. Selecting an address opens its detail screen with the Address as the serializable extra
 * "address". The map item copies the fragment's current list into MapMark before opening the map
 * screen. The result, menu and title handlers all read the fragment field assigned in
 * onCreatePane.
 */
package com.norvorio.user.ui.phone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.fragment.AddressFragment;
import com.norvorio.user.ui.listener.AddressListener;
import com.norvorio.user.ui.map.MapMark;

import come.on.domain.Address;

import java.util.List;

public class AddressActivity extends BaseSinglePaneActivity implements AddressListener{
	/**
	 * Request code for the area picker; results with any other code are ignored.
	 */
	private static final int GET_CODE=0;
	AddressFragment fragment;
	/**
	 * Backing out of the area picker (RESULT_CANCELED) changes nothing.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {   
		if(requestCode==GET_CODE){
			if(resultCode==RESULT_CANCELED) return;
			// A non-cancelled result is read through its extras; when areaName is absent, neither
			// the fragment nor the title changes.
			String areaName=data.getExtras().getString("areaName");
			if(areaName!=null){
				fragment.onReceivedArea(areaName);
				getActivityHelper().setActionBarTitle(areaName);
			}
		}    
    } 
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menu_location_found, menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	protected Fragment onCreatePane() {
		fragment=new AddressFragment();
		fragment.setAddressListener(this);
		return fragment;
	}
	public void onItemSelected(Address address) {
		Intent intent = new Intent(this, AddressDetailActivity.class);		
		Bundle bundle=new Bundle();
		bundle.putSerializable("address", address);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch(item.getItemId()){
			case android.R.id.home:
				finish();
				handled = true;
				break;
			case R.id.menu_location_found:
				Intent intentAreaActivity=new Intent(this,AreaActivity.class);
				startActivityForResult(intentAreaActivity, GET_CODE);
				handled = true;	
				break;
			case R.id.menu_place:
				List<Address> addresses=fragment.getAddresses();
				// A null or empty list only shows a toast; handled stays false, so false is
				// returned and the base class is not asked.
				if(addresses == null || addresses.size() == 0){
					Toast.makeText(this, R.string.no_data, Toast.LENGTH_SHORT).show();	
				} else{
					// The list reaches the map screen through MapMark's static fields rather than
					// the Intent, after reset and setZoom(12) are called.
					MapMark.reset();
					MapMark.setZoom(12);
					MapMark.addresses.addAll(addresses);
					Intent intent = new Intent(this, AddressMapActivity.class);	
					startActivity(intent);
					handled = true;
				}
				break;
			default:
				handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();	
		// String.valueOf turns a null area name into "null" instead of throwing; the suffix is
		// appended to the name.
		getActivityHelper().setActionBarTitle(String.valueOf(fragment.getAreaName())+" 检测站");
	}

	
}
