/*
 * Hosts the emission list fragment and turns its callbacks into navigation. showDetails opens
 * EmissionDetailActivity with the chosen Emission as the serializable extra "emission". showForm
 * swaps this screen for EmissionFormActivity. Together with that form, the list and form replace
 * each other rather than stacking.
 */
package com.norvorio.user.ui.phone.emission;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.fragment.emission.EmissionListFragment;
import com.norvorio.user.ui.listener.emission.EmissionListListener;

import come.on.domain.Emission;

public class EmissionListActivity extends BaseSinglePaneActivity implements EmissionListListener{
	EmissionListFragment fragment;
	@Override
	protected Fragment onCreatePane() {
		fragment=new EmissionListFragment();
		fragment.setEmissionListListener(this);
		return fragment;
	}
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();	
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.emission_title));
	}
	@Override
	public void showDetails(int mCurCheckPosition, Emission emission) {
		Intent intent = new Intent(this, EmissionDetailActivity.class);		
		Bundle bundle=new Bundle();
		bundle.putSerializable("emission", emission);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	@Override
	public void showForm() {
		Intent intent=new Intent(this,EmissionFormActivity.class);
		startActivity(intent);
		// Finishing keeps the list from staying beneath the form, matching the form's own finish
		// in showList.
		finish();		
	}
	
	

}
