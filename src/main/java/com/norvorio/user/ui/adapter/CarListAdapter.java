package com.norvorio.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvorio.user.R;

import come.on.domain.Car;

import java.util.List;

/**
 * Shows each Car in a list_item_car row with plate number, contact name, engine and frame numbers,
 * census register area name, contact phone and contact address. A null list gives zero rows, and
 * item ids equal positions.
 */
public class CarListAdapter extends BaseAdapter {

	private List<Car> cars;
	private final LayoutInflater layoutInflater;
	
	public CarListAdapter(Context context, List<Car> cars) {
		this.cars = cars;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return cars != null ? cars.size() : 0;
	}

	@Override
	public Car getItem(int position) {
		return cars.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is refilled in place. For a non-null car all seven text views are set
		// again, so no text from an earlier car survives.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_item_car, parent, false);
		}

		Car car = getItem(position);

		if (car != null) {
			final TextView plateNumber = (TextView)convertView.findViewById(R.id.plateNumber);
			plateNumber.setText(car.getPlateNumber());	
			final TextView contactPeopleName = (TextView)convertView.findViewById(R.id.contactPeopleName);
			contactPeopleName.setText(car.getContactPeopleName());
			final TextView engineNumber = (TextView)convertView.findViewById(R.id.engineNumber);
			engineNumber.setText(car.getEngineNumber());
			final TextView frameNumber = (TextView)convertView.findViewById(R.id.frameNumber);
			frameNumber.setText(car.getFrameNumber());
			final TextView censusRegisterAreaName = (TextView)convertView.findViewById(R.id.censusRegisterAreaName);
			censusRegisterAreaName.setText(car.getCensusRegisterAreaName());	
			final TextView contactPhoneNumber = (TextView)convertView.findViewById(R.id.contactPhoneNumber);
			contactPhoneNumber.setText(car.getContactPhoneNumber());
			final TextView contactAddress = (TextView)convertView.findViewById(R.id.contactAddress);
			contactAddress.setText(car.getContactAddress());	

			// The row's tag holds its adapter position and is set only when the car is not null.
			convertView.setTag(position);
		}
		
		return convertView;
	}

}
