/*
 * Picks a car from CarServiceImpl.findCars through PickerActivity. PickerActivity lists the cars
 * with CarListAdapter under car_history_title and returns the tapped one.
 */
package com.norvorio.user.ui.phone.help;

import android.widget.ListAdapter;

import com.norvorio.user.R;
import com.norvorio.user.ui.adapter.CarListAdapter;
import com.norvorio.user.service.impl.CarServiceImpl;

import come.on.domain.Car;

import java.util.List;

/**
 * The cars CarService keeps; a tap returns the car under "car".
 */
public class CarHistoryActivity extends PickerActivity<Car> {

	public CarHistoryActivity() {
		// The key must match what callers read; ViolationHandleFormActivity reads "car" from the
		// result.
		super(R.string.car_history_title, "car");
	}

	@Override
	protected List<Car> findItems() {
		// A new CarServiceImpl is made each time the list loads.
		return new CarServiceImpl(this).findCars();
	}

	@Override
	protected ListAdapter adapter(List<Car> items) {
		return new CarListAdapter(this, items);
	}
}
