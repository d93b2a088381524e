/*
 * Shows the address map layout under a fixed inspection-station title and closes when the action
 * bar's home item is pressed.
 */
package com.norvorio.user.ui.phone;

import android.os.Bundle;
import android.view.MenuItem;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseActivity;

public class AddressMapActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_map);	
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();	
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.inspection_station_title));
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
	    // Home is handled by finishing; any other item leaves handled false and goes to the base
	    // class.
	    return handled || super.onOptionsItemSelected(item);
	  }



}
