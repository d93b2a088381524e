/*
 * Shows the violation processes found by a search in a single-pane list, titled with the size of
 * ViolationProcessService's shared static list. The list fragment reports back through this
 * activity. A tapped item is passed as a Serializable extra to the item activity, and a cart
 * request returns to the home screen on the cart tab. The action bar home button only finishes
 * this activity.
 */
package com.norvorio.user.ui.phone.violation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.norvorio.user.R;
import com.norvorio.user.service.ViolationProcessService;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.HomeActivity;
import com.norvorio.user.ui.fragment.violation.ViolationProcessListFragment;
import com.norvorio.user.ui.listener.violation.ViolationProcessListListener;

import come.on.domain.ViolationProcess;

public class ViolationProcessListActivity extends BaseSinglePaneActivity implements ViolationProcessListListener{
	ViolationProcessListFragment fragment = null;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected Fragment onCreatePane() {
		fragment = new ViolationProcessListFragment();
		fragment.setViolationProcessListListener(this);
		return fragment;
	}

	@Override
	public void onItemClick(ViolationProcess violationProcess) {
		Intent intent = new Intent(this, ViolationProcessListItemActivity.class);
		Bundle bundle = new Bundle();
		// The item activity must read the same "violationProcess" key. Because the object travels
		// through putSerializable, ViolationProcess has to stay Serializable.
		bundle.putSerializable("violationProcess", violationProcess);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:{
			finish();
			return true;
		}
		default:{
			return super.onOptionsItemSelected(item);
		}
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();
		// The count is read once, at creation. It therefore reflects the list as the search form
		// filled it just before starting this activity.
		getActivityHelper().setActionBarTitle(ViolationProcessService.violationProcesses.size()+"条违章");
	}

	@Override
	public void goCart() {
		Intent intent = new Intent(this, HomeActivity.class);
		HomeActivity.current_tab = HomeActivity.tab_cart;
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.home_enter, R.anim.home_exit);
		finish();
	}
}
