package com.norvorio.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvorio.user.R;

import come.on.domain.InspectionProcess;

import java.util.List;

/**
 * Lists inspection processes in list_item_inspection rows showing the registration area name,
 * product name and price, each with a checkbox. The checkbox carries the row's InspectionProcess
 * as its tag, so code reading the checkboxes can reach the item behind each one without the
 * position.
 */
public class InspectionProcessListAdapter extends BaseAdapter {

	private List<InspectionProcess> inspectionProcesses;
	private final LayoutInflater layoutInflater;
	
	public InspectionProcessListAdapter(Context context, List<InspectionProcess> inspectionProcesses) {
		this.inspectionProcesses = inspectionProcesses;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty. getItem does no such check and reads the list directly.
		return inspectionProcesses != null ? inspectionProcesses.size() : 0;
	}

	@Override
	public InspectionProcess getItem(int position) {
		return inspectionProcesses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused row keeps its checkbox state, because binding sets the texts and the tag but
		// not the checked flag.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_item_inspection, parent, false);
		}

		InspectionProcess inspectionProcess = getItem(position);

		if (inspectionProcess != null) {
			final CheckBox cb = (CheckBox)convertView.findViewById(R.id.checkbox);	
			final TextView carRegisterAreaName = (TextView)convertView.findViewById(R.id.carRegisterAreaName);
			carRegisterAreaName.setText(inspectionProcess.getCarRegisterAreaName());
			final TextView productName = (TextView)convertView.findViewById(R.id.productName);
			productName.setText(inspectionProcess.getProductName());
			final TextView productPrice =  (TextView)convertView.findViewById(R.id.productPrice);
			// The price label is set only when a price exists, truncated by intValue, so 99.9
			// shows 99. Otherwise the label is emptied, so a reused row drops the earlier price.
			if (inspectionProcess.getProductPrice() != null)	{		
				productPrice.setText("代缴价格 ￥" + inspectionProcess.getProductPrice().intValue());
			} else {
				productPrice.setText("");
			}

			// The tag is replaced on each bind of a non-null item, so a recycled checkbox points
			// at the item now shown, not at one from an earlier position.
			cb.setTag(inspectionProcess);
		}
		
		return convertView;
	}

}
