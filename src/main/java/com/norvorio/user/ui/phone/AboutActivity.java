/*
 * Runs three tabs whose tags are fragment class names. onTabChanged uses each tag both to create
 * the fragment by reflection and to find it again in the FragmentManager, so a fragment restored
 * after re-creation is reattached rather than duplicated. The upgrade tab registers itself with
 * VersionSyncService and starts that service. When the service reports a newer version, the tab
 * offers the download in a dialog.
 */
package com.norvorio.user.ui.phone;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseActivity;
import com.norvorio.user.ui.fragment.FeedbackFragment;
import com.norvorio.user.ui.service.VersionListener;
import com.norvorio.user.ui.service.VersionSyncService;

import come.on.config.UrlConfig;
import come.on.domain.AndroidVersion;

/**
 * Tabs about (the company's details), feedback and upgrade (the version check).
 */
public class AboutActivity extends BaseActivity implements TabHost.OnTabChangeListener,
		TabHost.TabContentFactory {
	TabHost tabHost;
	Fragment shownFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		// The tag is the class name, which onTabChanged passes to Fragment.instantiate and reuses
		// as the fragment tag.
		addTab(AboutFragment.class.getName(), R.string.about_tab_title);
		addTab(FeedbackFragment.class.getName(), R.string.feedback_tab_title);
		addTab(UpgradeFragment.class.getName(), R.string.upgrade_tab_title);
		tabHost.setOnTabChangedListener(this);
		// The first tab is current once tabs are added, but no change event fires for it, so it is
		// shown here directly.
		onTabChanged(tabHost.getCurrentTabTag());
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.about_title));
	}

	/**
	 * Each tab is named by its fragment's class; the fragment goes into root_container, made once
	 * and then detached and attached, so a list still loading keeps its activity.
	 */
	@Override
	public void onTabChanged(String tabId) {
		// Re-selecting the tab already shown does nothing.
		if (shownFragment != null && tabId.equals(shownFragment.getTag())) {
			return;
		}
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		if (shownFragment != null) {
			ft.detach(shownFragment);
		}
		// Finds a fragment the manager restored after re-creation, so it is reattached instead of
		// added a second time.
		shownFragment = fm.findFragmentByTag(tabId);
		if (shownFragment == null) {
			// instantiate needs a public no-argument constructor, which is why AboutFragment and
			// UpgradeFragment are public static classes.
			shownFragment = Fragment.instantiate(this, tabId);
			// Tagged with tabId so the lookup above finds it next time.
			ft.add(R.id.root_container, shownFragment, tabId);
		} else {
			ft.attach(shownFragment);
		}
		ft.commit();
	}

	@Override
	public View createTabContent(String tag) {
		// Every tab's own content is an empty view; the fragments in root_container carry the real
		// content.
		return new View(this);
	}

	private void addTab(String tag, int label) {
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(getString(label)).setContent(this));
	}

	/**
	 * Static content only: it inflates fragment_about and adds no behaviour.
	 */
	public static class AboutFragment extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			return inflater.inflate(R.layout.fragment_about, container, false);
		}
	}

	/**
	 * The check asks VersionSyncService for the last version; a newer one is offered for download.
	 */
	public static class UpgradeFragment extends Fragment implements VersionListener {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.fragment_upgrade, container, false);
			view.findViewById(R.id.check_version).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is set before the service starts, so the result reaches this
					// fragment. Because it is a static setter, the most recent registrant receives
					// the callback.
					VersionSyncService.setVersionListener(UpgradeFragment.this);
					getActivity().startService(new Intent(getActivity(), VersionSyncService.class));
				}
			});
			return view;
		}

		@Override
		public void onCheckedNewVersion(AndroidVersion androidVersion) {
			// Uses getActivity(), so the fragment must still be attached when the service calls
			// back.
			new AlertDialog.Builder(getActivity()).setTitle(R.string.confirm_install)
					.setMessage(R.string.confirm_install_hint)
					.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlConfig.BASE_URL + apk_name)));
						}
					}).setNegativeButton(R.string.no, null).show();
		}
	}
}
