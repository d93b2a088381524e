package com.norvorio.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.norvorio.user.R;

import come.on.domain.InspectionHelpStation;

import java.util.List;

/**
 * Lists inspection help stations in list_item_inspection_help rows with a shortened name and
 * address, cost and fee amounts, and a checkbox that appears only when the station has a product
 * name. Checking one row's box unchecks the boxes of the other rows on screen, so at most one
 * visible row stays checked.
 */
public class InspectionHelpStationListAdapter extends BaseAdapter {

	private List<InspectionHelpStation> inspectionStations;
	private final LayoutInflater layoutInflater;
	
	public InspectionHelpStationListAdapter(Context context, List<InspectionHelpStation> inspectionStations) {
		this.inspectionStations = inspectionStations;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return inspectionStations != null ? inspectionStations.size() : 0;
	}

	@Override
	public InspectionHelpStation getItem(int position) {
		return inspectionStations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_item_inspection_help, parent, false);
		}

		InspectionHelpStation inspectionStation = getItem(position);

		if (inspectionStation != null) {
			String stationName = inspectionStation.getStationName();
			// A name or address longer than 15 characters is cut to its first 15 and followed by
			// "..", so a 20-character name shows as 17 characters. Text of 15 characters or fewer
			// is kept whole.
			if (stationName.length() > 15)
				stationName = stationName.substring(0, 15) + "..";	
			
			String stationAddress = inspectionStation.getStationAddress();
			if (stationAddress.length() > 15)
				stationAddress = stationAddress.substring(0, 15) + "..";	
			
			final TextView t_stationName = (TextView)convertView.findViewById(R.id.stationName);
			t_stationName.setText(stationName);
			final TextView t_stationAddress = (TextView)convertView.findViewById(R.id.stationAddress);
			t_stationAddress.setText(stationAddress);			
			final TextView t_productCostPrice = (TextView)convertView.findViewById(R.id.productCostPrice);
			t_productCostPrice.setText("金额 ￥" + String.valueOf(inspectionStation.getProductCostPrice()));
			final TextView t_processFee =  (TextView)convertView.findViewById(R.id.processFee);			
			// The fee is the product price minus the cost price, with the difference truncated by
			// intValue, so 120.5 minus 100 shows 20.
			t_processFee.setText("协助费 ￥" + inspectionStation.getProductPrice().subtract(inspectionStation.getProductCostPrice()).intValue());
            final CheckBox checkbox = (CheckBox)convertView.findViewById(R.id.checkbox);  
            if (inspectionStation.getProductName() == null)
            	checkbox.setVisibility(View.GONE);
            else
            	checkbox.setVisibility(View.VISIBLE);
            
            // The parent is cast to ListView, so this adapter must back a ListView. Child i on
            // screen is at adapter position getFirstVisiblePosition() + i. With first visible 5,
            // child 2 is position 7, and checking position 7 unchecks every other visible child.
            // Unchecking fires their listeners with false, which do nothing. A new listener is set
            // on each bind, so a recycled checkbox captures its current position.
            final ListView listView = (ListView)parent;
            // checking one station unchecks the checkboxes of the other visible rows
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if (isChecked) {
						for(int i=0;i<listView.getChildCount();i++){
							CheckBox cb = (CheckBox)listView.getChildAt(i).findViewById(R.id.checkbox);
						    if (position != listView.getFirstVisiblePosition() + i) {
						    	cb.setChecked(false);
						    }
						} 
					}
				}
            });
		}
		
		return convertView;
	}

}
