/*
 * Hosts an EmissionFormFragment and, when the fragment calls showList, replaces this screen with
 * EmissionListActivity.
 */
package com.norvorio.user.ui.phone.emission;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.fragment.emission.EmissionFormFragment;
import com.norvorio.user.ui.listener.emission.EmissionFormListener;

public class EmissionFormActivity extends BaseSinglePaneActivity implements EmissionFormListener{
	EmissionFormFragment fragment;
	@Override
	protected Fragment onCreatePane() {
		fragment=new EmissionFormFragment();
		// Registering this activity as the listener is what lets the fragment's showList call
		// reach it.
		fragment.setEmissionFormListener(this);
		return fragment;
	}
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();	
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.emissionForm_title));
	}

	@Override
	public void showList() {
		Intent intent=new Intent(this,EmissionListActivity.class);
		startActivity(intent);
		// Finishing after starting the list keeps the form off the back stack, so Back from the
		// list does not return here.
		finish();
	}

}
