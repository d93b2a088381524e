package com.norvorio.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvorio.user.R;
import com.norvorio.user.model.CarInfo;

import java.util.List;

/**
 * Shows each CarInfo in a list_item_car_info row with its plate number, violation search area,
 * engine number and frame number. A null list gives zero rows, getItem reads the list directly,
 * and item ids are plain positions.
 */
public class CarInfoAdapter extends BaseAdapter {

	private List<CarInfo> carInfos;
	private final LayoutInflater layoutInflater;

	public CarInfoAdapter(Context context, List<CarInfo> carInfos) {
		this.carInfos = carInfos;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return carInfos != null ? carInfos.size() : 0;
	}

	@Override
	public CarInfo getItem(int position) {
		return carInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated only when the list has none to recycle. A reused row keeps its views,
		// and the four texts below overwrite what it showed for an earlier item.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_item_car_info,
					parent, false);
		}
		CarInfo info = getItem(position);
		// A null entry is skipped, leaving the row's views untouched.
		if (info != null) {
			final TextView plateNumber = (TextView) convertView.findViewById(R.id.plateNumber);
			plateNumber.setText(info.getPlateNumber());	
			final TextView searchArea = (TextView) convertView.findViewById(R.id.searchArea);
			searchArea.setText(info.getViolationSearchArea());	
			final TextView engineNumber = (TextView) convertView.findViewById(R.id.engineNumber);
			engineNumber.setText(info.getEngineNumber());
			final TextView frameNumber = (TextView) convertView.findViewById(R.id.frameNumber);
			frameNumber.setText(info.getFrameNumber());
		}
		return convertView;
	}

}
