/*
 * Shows the first InspectionProcess in the static list on InspectionProcessService, which the
 * inspection search fills. It displays the two area names, the product and its price, and a row
 * for each of three documents. A row is hidden when that document's type is notRequire; otherwise
 * it shows the type's name and description, and its link reports a fixed key and the type to the
 * listener. Add to cart turns the process into an OrderItem, appends it to the static
 * OrderService.cart and asks the listener to open the cart. onCreateView binds the views that
 * onActivityCreated then fills.
 */
package com.norvorio.user.ui.fragment.inspection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvorio.user.R;
import com.norvorio.user.help.CarDocumentTypeHelp;
import com.norvorio.user.service.InspectionProcessService;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.ui.listener.inspection.InspectionProcessListListener;

import come.on.domain.CarDocumentType;
import come.on.domain.InspectionProcess;
import come.on.domain.OrderItem;

import java.util.List;

public class InspectionProcessListFragment extends Fragment {

	InspectionProcess inspectionProcess;
	List<InspectionProcess> inspectionProcesses;

	TextView carRegisterAreaName_textView;
	TextView inspectionAreaName_textView;
	TextView productName_textView;
	TextView productPrice_textView;
	TextView idCard_textView;
	TextView drivingLicense_textView;
	TextView insurancePolicy_textView;

	TextView idCard_link;
	TextView drivingLicense_link;
	TextView insurancePolicy_link;
	
	RelativeLayout idCard_row; 
	RelativeLayout drivingLicense_row;
	RelativeLayout insurancePolicy_row;
	
	
	Button add_to_cart;

	InspectionProcessListListener inspectionProcessListListener;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The fragment cannot report link or cart clicks without a listener, so it asks the host
		// activity to finish.
		if (inspectionProcessListListener == null) {
			getActivity().finish();
		}

		inspectionProcesses = InspectionProcessService.inspecitonProcesses;
		// Reads the entry left by the inspection search; on success that task leaves the server's
		// process as the only item.
		inspectionProcess = inspectionProcesses.get(0);

		// Without a product name or price this shows no data and returns, leaving the views empty
		// and the cart button without a click listener.
		if (inspectionProcess.getProductName() == null
				|| inspectionProcess.getProductPrice() == null) {
			Toast.makeText(getActivity(),
					getResources().getString(R.string.no_data),
					Toast.LENGTH_SHORT).show();
			return;
		}

		inspectionAreaName_textView
				.setText(inspectionProcess.getInspectionAreaName());
		carRegisterAreaName_textView.setText(inspectionProcess
				.getCarRegisterAreaName());
		productName_textView.setText(inspectionProcess.getProductName());
		// intValue drops any fraction, so a price of 199.5 is shown as "￥199".
		productPrice_textView.setText("￥"
				+ inspectionProcess.getProductPrice().intValue());

		// A hidden row gets no text and no click listener; a shown one displays
		// "name(description)" for the document type.
		if (inspectionProcess.getIdCardType() == CarDocumentType.notRequire) {
			idCard_row.setVisibility(View.GONE);
		} else {
			idCard_row.setVisibility(View.VISIBLE);
			idCard_textView.setText(CarDocumentTypeHelp.getCarDocumentTypeName(inspectionProcess
					.getIdCardType())+"("+CarDocumentTypeHelp.getCarDocumentTypeDescription(inspectionProcess
							.getIdCardType())+")");
			idCard_link.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The string key tells the listener which of the three documents was tapped,
					// and the type tells it which variant is needed.
					inspectionProcessListListener.onLinkClick("idCard",
							inspectionProcess.getIdCardType());

				}
			});
		}

		if (inspectionProcess.getDrivingLicenseType() == CarDocumentType.notRequire) {
			drivingLicense_row.setVisibility(View.GONE);
		} else {
			drivingLicense_row.setVisibility(View.VISIBLE);
			drivingLicense_textView.setText(CarDocumentTypeHelp.getCarDocumentTypeName(inspectionProcess
					.getDrivingLicenseType())+"("+CarDocumentTypeHelp.getCarDocumentTypeDescription(inspectionProcess
							.getDrivingLicenseType())+")");
			drivingLicense_link.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					inspectionProcessListListener.onLinkClick(
							"drivingLicense", inspectionProcess
									.getDrivingLicenseType());
				}
			});
		}

		if (inspectionProcess.getInsurancePolicyType() == CarDocumentType.notRequire) {
			insurancePolicy_row.setVisibility(View.GONE);
		} else {
			insurancePolicy_row.setVisibility(View.VISIBLE);
			insurancePolicy_textView.setText(CarDocumentTypeHelp.getCarDocumentTypeName(inspectionProcess
					.getInsurancePolicyType())+"("+CarDocumentTypeHelp.getCarDocumentTypeDescription(inspectionProcess
							.getInsurancePolicyType())+")");
			insurancePolicy_link.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					inspectionProcessListListener.onLinkClick("insurancePolicy",
							inspectionProcess.getInsurancePolicyType());

				}
			});
		}

		add_to_cart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each click appends a new item to the shared cart, so tapping twice adds the same
				// product twice.
				if (inspectionProcess != null) {

					OrderItem item = new OrderItem();
					item.setBusinessNumber(inspectionProcess
							.getBusinessNumber());
					item.setProductName(inspectionProcess.getProductName());
					item.setPrice(inspectionProcess.getProductPrice());
					item.setProductId(inspectionProcess.getProductId());

					OrderService.cart.add(item);

					inspectionProcessListListener.goCart();
				}
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_inspection_list,
				container, false);

		carRegisterAreaName_textView = (TextView) root
				.findViewById(R.id.carRegisterAreaName);
		inspectionAreaName_textView = (TextView) root
				.findViewById(R.id.inspectionAreaName);
		productName_textView = (TextView) root.findViewById(R.id.productName);
		productPrice_textView = (TextView) root
				.findViewById(R.id.productPrice);
		idCard_textView = (TextView) root.findViewById(R.id.idCard);
		drivingLicense_textView = (TextView) root
				.findViewById(R.id.drivingLicense);
		insurancePolicy_textView = (TextView) root
				.findViewById(R.id.insurancePolicy);
		idCard_link = (TextView) root.findViewById(R.id.idCard_link);
		drivingLicense_link = (TextView) root
				.findViewById(R.id.drivingLicense_link);
		insurancePolicy_link = (TextView) root
				.findViewById(R.id.insurancePolicy_link);
		idCard_row = (RelativeLayout) root.findViewById(R.id.idCard_row);
		drivingLicense_row = (RelativeLayout) root.findViewById(R.id.drivingLicense_row);
		insurancePolicy_row = (RelativeLayout) root.findViewById(R.id.insurancePolicy_row);
		add_to_cart = (Button) root.findViewById(R.id.add_to_cart);

		return root;
	}

	public void setInspectionProcessListListener(
			InspectionProcessListListener inspectionProcessListListener) {
		this.inspectionProcessListListener = inspectionProcessListListener;
	}
}
