/*
 * Previews ViolationProcess records in list_item_title rows, each showing the fine content cut to
 * 15 characters and the product price as a whole number after a currency sign. Unlike the full
 * violation list, it hides nothing. Both values are read without null checks, so every record
 * given to it needs fine content and a product price.
 */
package com.norvorio.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvorio.user.R;

import come.on.domain.ViolationProcess;

import java.util.List;

public class ViolationProcessPreviewAdapter extends BaseAdapter {
	private final LayoutInflater layoutInflater;
	private List<ViolationProcess> violationProcesses = null;
	
	public ViolationProcessPreviewAdapter(Context context, List<ViolationProcess> violationProcesses){
		this.violationProcesses = violationProcesses;
		layoutInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty.
		return violationProcesses!=null?violationProcesses.size():0;
	}

	@Override
	public ViolationProcess getItem(int position) {
		return violationProcesses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_item_title, parent, false);
		}
		ViolationProcess violationProcess = getItem(position);
		if ( violationProcess != null ) {
			String content = violationProcess.getFineContent();
			// Example: a 20-character content string becomes its first 15 characters plus "..".
			if (content.length() > 15) {
				content = content.substring(0, 15)+"..";
			}
			TextView violationContent = (TextView)convertView.findViewById(R.id.title);
			violationContent.setText(content);
			
			TextView productPrice = (TextView)convertView.findViewById(R.id.subTitle);
			// intValue drops any fractional part, so 120.5 is shown as 120.
			productPrice.setText("￥"+violationProcess.getProductPrice().intValue());
		}
		// No position tag is set.
		return convertView;
	}
}
