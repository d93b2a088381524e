package com.norvorio.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvorio.user.R;

import come.on.domain.Emission;
import come.on.domain.EmissionType;

import java.util.List;

/**
 * Lists emissions in list_item_title rows, with the car model number as title, the engine model
 * number as subtitle and an emission-standard label as value. The two labels are read from string
 * resources once, in the constructor, so binding a row does no resource lookup.
 */
public class EmissionListAdapter extends BaseAdapter {
	private List<Emission> emissions;
	private final LayoutInflater layoutInflater;
	
	private String emission_3;
	private String emission_4;

	public EmissionListAdapter(Context context, List<Emission> emissions) {
		this.emissions = emissions;
		layoutInflater = LayoutInflater.from(context);
		
		// Both labels come from the context passed to the constructor.
		this.emission_3 = context.getResources().getString(R.string.emission_3);
		this.emission_4 = context.getResources().getString(R.string.emission_4);
	}

	@Override
	public int getCount() {
		return emissions != null ? emissions.size() : 0;
	}

	@Override
	public Emission getItem(int position) {
		return emissions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_item_title, parent, false);		
		} 

		Emission emission = getItem(position);
		
		if (emission != null) {
			TextView title = (TextView)convertView.findViewById(R.id.title);
			title.setText(emission.getCarModelNumber());		
			TextView value = (TextView)convertView.findViewById(R.id.value);
			// Only an EmissionType.G3 entry shows the emission_3 label. Every other type shows
			// emission_4.
			value.setText(emission.getType().equals(EmissionType.G3) ? emission_3 : emission_4);		
			TextView subTitle = (TextView)convertView.findViewById(R.id.subTitle);
			subTitle.setText(emission.getEngineModelNumber());		
		}
		
		return convertView;
	}

}
