/*
 * Picks a saved CarInfo through PickerActivity. The rows come from CarInfoSQLiteHelper, are shown
 * by CarInfoAdapter, and the tapped one is returned under "carInfo".
 */
package com.norvorio.user.ui.phone.help;

import android.widget.ListAdapter;

import com.norvorio.user.R;
import com.norvorio.user.ui.adapter.CarInfoAdapter;
import com.norvorio.user.model.CarInfo;
import com.norvorio.user.sqlite.CarInfoSQLiteHelper;

import java.util.List;

/**
 * The cars saved by the search forms; a tap returns the car under "carInfo".
 */
public class CarInfoActivity extends PickerActivity<CarInfo> {

	public CarInfoActivity() {
		super(R.string.car_info_title, "carInfo");
	}

	@Override
	protected List<CarInfo> findItems() {
		// Read each time the pane's activity is created, so the list reflects what is stored at
		// that moment.
		return CarInfoSQLiteHelper.getInstance(this).findCarInfos();
	}

	@Override
	protected ListAdapter adapter(List<CarInfo> items) {
		return new CarInfoAdapter(this, items);
	}
}
