/*
 * Renders ViolationProcess records as list_item_violation rows with an address, a violation time,
 * the fine content, a fine amount, a processing fee and a checkbox. Each optional field is shown
 * or hidden per record. Every view's visibility is set on each bind, so the visibility a recycled
 * row had does not carry over. The fine amount prefers the product cost price and falls back to
 * the fine. The fee and checkbox appear only when the record has a business number.
 */
package com.norvorio.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvorio.user.R;
import com.norvorio.user.util.TimeHelp;

import come.on.domain.ViolationProcess;

import java.util.List;

public class ViolationProcessListAdapter extends BaseAdapter {
	private final LayoutInflater layoutInflater;
	private List<ViolationProcess> violationProcesses = null;
	
	public ViolationProcessListAdapter(Context context, List<ViolationProcess> violationProcesses){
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
			convertView = layoutInflater.inflate(R.layout.list_item_violation, parent, false);
		}
		ViolationProcess violationProcess = getItem(position);
		if ( violationProcess != null ) {
			TextView violationAddress = (TextView)convertView.findViewById(R.id.violatoinAddress);
			String addr = violationProcess.getViolationAddress();
			// A null address hides the view instead of showing an empty line.
			if (addr == null) {
				violationAddress.setVisibility(View.GONE);
			} else {
				// Example: a 20-character address shows its first 15 characters plus "..".
				if (addr.length() > 15) {
					addr = addr.substring(0, 15)+"..";
				}
				violationAddress.setText(addr);
				violationAddress.setVisibility(View.VISIBLE);
			}
			
			TextView violationProcessTime = (TextView)convertView.findViewById(R.id.violationTime);
			// A missing violation time hides its view; otherwise it is formatted without seconds.
			if (violationProcess.getViolationTime() != null) {
				violationProcessTime.setText(TimeHelp.getDateTimeNoSecondsString(violationProcess.getViolationTime()));
				violationProcessTime.setVisibility(View.VISIBLE);
			} else {
				violationProcessTime.setVisibility(View.GONE);
			}
			
			TextView violationContent = (TextView)convertView.findViewById(R.id.violationContent);
			String content = violationProcess.getFineContent();
			// Fine content follows the same rule as the address: hidden when null, truncated to 15
			// characters plus ".." when longer.
			if (content == null) {
				violationContent.setVisibility(View.GONE);
			} else {
				if (content.length() > 15) {
					content = content.substring(0, 15)+"..";
				}
				violationContent.setText(content);
				violationContent.setVisibility(View.VISIBLE);
			}
			
			TextView productCostPrice = (TextView)convertView.findViewById(R.id.productCostPrice);
			TextView processFee = (TextView)convertView.findViewById(R.id.processFee);
			CheckBox checkbox = (CheckBox)convertView.findViewById(R.id.checkbox);
			// Records whether a fine amount was shown; the fee text is filled only when this is
			// true.
			boolean hasPrice = false;
			// Made visible first, so the final else below is the only path that leaves it hidden.
			productCostPrice.setVisibility(View.VISIBLE);
			// The product cost price wins over the fine: when both are set, only the cost price is
			// shown, as its integer part, while the fine is printed as it is.
			if (violationProcess.getProductCostPrice() != null) {
				productCostPrice.setText("违章罚金 ￥"+violationProcess.getProductCostPrice().intValue());
				hasPrice = true;
			} else if (violationProcess.getFine() != null) {
				productCostPrice.setText("违章罚金 ￥"+violationProcess.getFine());
				hasPrice = true;
			} else {
				productCostPrice.setVisibility(View.GONE);
			}
			
			// A reused row shows the fee and checkbox again, its fee text emptied.
			processFee.setVisibility(View.VISIBLE);
			checkbox.setVisibility(View.VISIBLE);
			processFee.setText("");
			// Without a business number there is no processing offer to show
			if (violationProcess.getBusinessNumber() == null) {
				processFee.setVisibility(View.GONE);
				checkbox.setVisibility(View.GONE);
			} else if (hasPrice) {
				if (violationProcess.getProductPrice() != null) {
					processFee.setText("代办价格 ￥"+violationProcess.getProductPrice().intValue());
				}
			}
		}
		// No position tag is set on these rows.
		return convertView;
	}
}
