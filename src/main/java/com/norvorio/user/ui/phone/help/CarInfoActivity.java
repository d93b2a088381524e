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
import com.norvorio.user.ui.adapter.CarInfoAdapter;
import com.norvorio.user.model.CarInfo;
import com.norvorio.user.sqlite.CarInfoSQLiteHelper;

import java.util.List;

/**
 * The cars saved by the search forms; a tap returns the car under "carInfo".
 */
public class CarInfoActivity extends BaseSinglePaneActivity {

	@Override
	protected Fragment onCreatePane() {
		return new ListPane();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.car_info_title));
	}

	public static class ListPane extends ListFragment {
		List<CarInfo> items;

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			items = CarInfoSQLiteHelper.getInstance(getActivity()).findCarInfos();
			setListAdapter(new CarInfoAdapter(getActivity(), items));
		}

		@Override
		public void onListItemClick(ListView l, View v, int position, long id) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("carInfo", items.get(position));
			getActivity().setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
			getActivity().finish();
		}
	}
}
