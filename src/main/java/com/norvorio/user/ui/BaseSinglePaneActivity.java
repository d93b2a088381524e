/*
 * Builds the screen from activity_singlepane_empty and puts the subclass's fragment into
 * root_container. The fragment gets the intent extras as its arguments. The pending transaction is
 * run before onCreate returns, so the pane is attached by the time the subclass's onPostCreate
 * runs.
 */
package com.norvorio.user.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;

/**
 * An activity of one fragment, made by onCreatePane, with the intent's extras as its arguments.
 */
public abstract class BaseSinglePaneActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_singlepane_empty);

		Fragment fragment = onCreatePane();
		// Arguments must be set before the fragment is added. The extras are copied, so the pane
		// reads the intent's data through getArguments.
		fragment.setArguments(intentToFragmentArguments(getIntent()));
		// replace, so a fragment restored with the activity gives way to the new one, whose
		// listener is set; at once, before the restored one reaches its activity-created step.
		getSupportFragmentManager().beginTransaction().replace(R.id.root_container, fragment).commit();
		getSupportFragmentManager().executePendingTransactions();
	}

	/**
	 * Called on every onCreate, including after re-creation. It must return a new, non-null
	 * fragment, because setArguments is called on it right away.
	 */
	protected abstract Fragment onCreatePane();
}
