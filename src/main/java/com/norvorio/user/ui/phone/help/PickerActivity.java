/*
 * Generic picker built on BaseSinglePaneActivity. Its ListPane, in onActivityCreated, asks the
 * activity to load the items through the subclass's findItems and adapter. A tap then calls pick,
 * which looks up the same list by position, sets it as an OK result and finishes.
 */
package com.norvorio.user.ui.phone.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.norvorio.user.ui.BaseSinglePaneActivity;

import java.io.Serializable;
import java.util.List;

/**
 * A list of saved things under a title with the up button; a tap returns the thing under the key.
 */
public abstract class PickerActivity<T extends Serializable> extends BaseSinglePaneActivity {

	private final int titleId;
	private final String key;
	/**
	 * Set by load and read by pick. Positions index this list, so the adapter must show the items
	 * in the same order.
	 */
	private List<T> items;

	/**
	 * Subclasses pass their title and key from public no-argument constructors, since the platform
	 * creates activities itself.
	 */
	protected PickerActivity(int titleId, String key) {
		this.titleId = titleId;
		this.key = key;
	}

	protected abstract List<T> findItems();

	protected abstract ListAdapter adapter(List<T> items);

	@Override
	protected Fragment onCreatePane() {
		return new ListPane();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();
		getActivityHelper().setActionBarTitle(getResources().getString(titleId));
	}

	private ListAdapter load() {
		// Called from ListPane.onActivityCreated, so findItems runs during this activity's
		// onCreate, once the pending transaction has run.
		items = findItems();
		return adapter(items);
	}

	private void pick(int position) {
		Bundle bundle = new Bundle();
		// The tapped position indexes the loaded list; for example, the third row returns
		// items.get(2).
		bundle.putSerializable(key, items.get(position));
		// Leaving with back instead of a tap gives the caller the default RESULT_CANCELED and no
		// data.
		setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
		finish();
	}

	/**
	 * Public and static so the FragmentManager can re-create it. It reaches its host by cast, so
	 * it works only inside a PickerActivity.
	 */
	public static class ListPane extends ListFragment {

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			setListAdapter(((PickerActivity<?>) getActivity()).load());
		}

		@Override
		public void onListItemClick(ListView l, View v, int position, long id) {
			((PickerActivity<?>) getActivity()).pick(position);
		}
	}
}
