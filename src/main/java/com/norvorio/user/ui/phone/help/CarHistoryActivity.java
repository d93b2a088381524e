package com.norvorio.user.ui.phone.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.adapter.CarListAdapter;
import com.norvorio.user.service.impl.CarServiceImpl;

import come.on.domain.Car;

import java.util.List;

/**
 * The cars CarService keeps; a tap returns the car under "car".
 */
public class CarHistoryActivity extends BaseSinglePaneActivity {

	@Override
	protected Fragment onCreatePane() {
		return new ListPane();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.car_history_title));
	}

	public static class ListPane extends ListFragment {
		List<Car> items;

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			items = new CarServiceImpl(getActivity()).findCars();
			setListAdapter(new CarListAdapter(getActivity(), items));
		}

		@Override
		public void onListItemClick(ListView l, View v, int position, long id) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("car", items.get(position));
			getActivity().setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
			getActivity().finish();
		}
	}
}
