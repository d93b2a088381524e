/*
 * Collects what is needed to look up a car inspection: the plate number from a prefix spinner and
 * a text field, the registration area chosen elsewhere through the listener, and the inspection
 * area from a spinner filled with downloaded service areas. Views are bound in onCreateView before
 * onActivityCreated wires the clicks, and the listener must be set before any click or task result
 * arrives. Forward validates the input and stores the CarInfo in SQLite. It then puts a new
 * InspectionProcess into the static list on InspectionProcessService and runs a background search
 * that replaces that entry with the server's result before passing carInfo to the listener.
 * Service areas are cached in a static field, so they are downloaded only while that cache is null
 * or empty.
 */
package com.norvorio.user.ui.fragment.inspection;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.norvorio.user.R;
import com.norvorio.user.help.InputHelp;
import com.norvorio.user.model.CarInfo;
import com.norvorio.user.service.CarService;
import com.norvorio.user.service.CarServiceAreaService;
import com.norvorio.user.service.InspectionProcessService;
import com.norvorio.user.service.impl.CarServiceAreaServiceImpl;
import com.norvorio.user.service.impl.CarServiceImpl;
import com.norvorio.user.service.impl.InspectionProcessServiceImpl;
import com.norvorio.user.sqlite.CarInfoSQLiteHelper;
import com.norvorio.user.ui.adapter.SimpleListAdapter;
import com.norvorio.user.ui.base.AbstractAsyncFragment;
import com.norvorio.user.ui.listener.inspection.InspectionBasicListener;

import come.on.domain.CarServiceArea;
import come.on.domain.InspectionProcess;
import come.on.help.PlateNumberPrefix;

import java.util.ArrayList;
import java.util.List;

public class InspectionProcessFragment extends AbstractAsyncFragment {


	Spinner plateNumberPrefix_spinner;
	Spinner inspectionArea_spinner;
	EditText plateNumber_editText;
	Button censusRegisterArea_btn;
	TextView carHistoryLink_textView;
	Button forward_btn;

	String censusRegisterAreaName;

	CarService carService;
	CarServiceAreaService carServiceAreaService;
	InspectionProcessService	 inspectionProcessService;
	InspectionProcess inspectionProcess;
	CarInfo carInfo;
	
	/**
	 * Static, so one downloaded area list is shared by every instance of this fragment and
	 * survives a new instance being created; onActivityCreated downloads only while it is null or
	 * empty.
	 */
	static List<CarServiceArea> areas;



	InspectionBasicListener inspectionBasicListener;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		plateNumber_editText.setFilters(InputHelp.getLength6());
		carService = new CarServiceImpl(getActivity());
		carServiceAreaService = new CarServiceAreaServiceImpl(getActivity());
		inspectionProcessService = new InspectionProcessServiceImpl(getActivity());


		censusRegisterArea_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				inspectionBasicListener.onCensusRegisterBttonClick();
			}
		});

		forward_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The prefix and the typed number are joined below, so a prefix "A" and input
				// "12345" give the stored plate "A12345".
				String plateNumberPrefix = plateNumberPrefix_spinner.getSelectedItem().toString();
				String plateNumber = plateNumber_editText.getText().toString();
				if (plateNumber == null || plateNumber.trim().equals("")) {
					Toast.makeText(getActivity(), R.string.plateNumber_required, Toast.LENGTH_SHORT).show();
					return;
				}
				// Stays null until onReceivedCensusRegisterArea delivers a choice, so forward is
				// refused until the user has picked an area.
				if (censusRegisterAreaName == null) {
					Toast.makeText(getActivity(), R.string.censusRegisterArea_required, Toast.LENGTH_SHORT).show();
					return;
				}
				if(carInfo == null){
					carInfo = new CarInfo();
				}
				plateNumber = plateNumberPrefix + plateNumber;

				String inspectionAreaName = inspectionArea_spinner.getSelectedItem().toString();
				// Derives an area from the full plate; when it equals the chosen inspection area
				// the flow stops here and nothing is saved or searched.
				String censusAreaName = PlateNumberPrefix.getAreaName(plateNumber);


				if (censusAreaName != null && censusAreaName.equals(inspectionAreaName)) {
					Toast.makeText(getActivity(), "此车牌在" + censusAreaName + "年检不需要开委托书", Toast.LENGTH_SHORT).show();
					return;
				}

				carInfo.setPlateNumber(plateNumber);

				// A null id means the car is not stored yet. The inserted record replaces
				// carInfo, so a later click updates it instead of inserting again.
				if(carInfo.getId() == null){
					carInfo = CarInfoSQLiteHelper.getInstance(getActivity()).insert(carInfo);
				}else{
					CarInfoSQLiteHelper.getInstance(getActivity()).update(carInfo);
				}
				
				// Static list shared with InspectionProcessListFragment, which reads its first
				// entry. The entry added here holds the user's choices for the search; on success
				// the task clears the list and keeps only the server's result.
				List<InspectionProcess> inspectionProcesses = InspectionProcessService.inspecitonProcesses;
				inspectionProcess	 = new InspectionProcess();
				inspectionProcesses.add(inspectionProcess);
				
				inspectionProcess.setPlateNumber(plateNumber);
				inspectionProcess.setCensusRegisterAreaName(censusRegisterAreaName);
				inspectionProcess.setInspectionAreaName(inspectionAreaName);

				new RemoteInspectionSearchTask().execute();

			}
		});

		carHistoryLink_textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				inspectionBasicListener.onCallCarHistory();
			}
		});

		// A cached list fills the spinner at once; otherwise the download task fills it when it
		// finishes.
		if(areas == null || areas.size() == 0){
			new CarServiceAreaDownlaodTask().execute();
		}else{
			setAreaList();
		}
	}





	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no container nothing is inflated and no view fields are bound.
		if (container == null) {
			return null;
		}
		View root = inflater.inflate(R.layout.fragment_inspection, container,
				false);

		plateNumberPrefix_spinner = (Spinner) root.findViewById(R.id.plateNumberPrefix);
		inspectionArea_spinner = (Spinner) root.findViewById(R.id.inspectionArea_spinner);
		plateNumber_editText = (EditText) root.findViewById(R.id.plateNumber);

		censusRegisterArea_btn = (Button) root.findViewById(R.id.censusRegisterArea_btn);
		carHistoryLink_textView = (TextView) root.findViewById(R.id.car_history_link);
		forward_btn = (Button) root.findViewById(R.id.forward);


		return root;
	}


	public void onReciveCarInfo(CarInfo carInfo) {
		this.carInfo = carInfo;
		if (carInfo != null) {
			// The plate is stored as a one-character prefix plus the number, so "A12345" puts
			// "12345" in the field and selects the spinner item "A".
			plateNumber_editText.setText(carInfo.getPlateNumber().substring(1));

			SpinnerAdapter adapter = plateNumberPrefix_spinner.getAdapter();
			for (int i = 0; i < adapter.getCount(); i++) {
				String s = (String) adapter.getItem(i);
				if (carInfo.getPlateNumber().substring(0, 1).equals(s)) {
					plateNumberPrefix_spinner.setSelection(i);
					return;
				}
			}
		}
	}

	public void onReceivedCensusRegisterArea(String areaName) {
		censusRegisterAreaName = areaName;
		censusRegisterArea_btn.setText(areaName);
	}


	/**
	 * A null or empty area list shows a no-data message and asks the listener to close the
	 * fragment, because there is nothing to choose.
	 */
	public void setAreaList(){

		if(areas == null || areas.size() <= 0){
			Toast.makeText(getActivity(), R.string.no_data, Toast.LENGTH_SHORT).show();
			inspectionBasicListener.finishFragment();
		}else{
			List<String> areaNames = new ArrayList<String>();
			for(CarServiceArea area: areas){
				areaNames.add(area.getAreaName());
			}
			SimpleListAdapter adapter = new SimpleListAdapter(getActivity(), areaNames);
			inspectionArea_spinner.setAdapter(adapter);
		}

	}















	public void setInspectionBasicListener(InspectionBasicListener inspectionBasicListener) {
		this.inspectionBasicListener = inspectionBasicListener;
	}


	/**
	 * Runs the remote search for the process built on forward. doInBackground returns null on
	 * success and an error message otherwise, and onPostExecute uses that to choose between a
	 * toast and moving on.
	 */
	private class RemoteInspectionSearchTask extends AsyncTask<Void, Void, String>{
		// Read while attached, so the task's messages outlive a detach (the screen turned).
		final Resources resources = getResources();




		@Override
		protected String doInBackground(Void... params) {
			try {
				InspectionProcess p = inspectionProcessService.findInspectionProcesses(
						inspectionProcess.getPlateNumber(), 
						inspectionProcess.getInspectionAreaName(), 
						inspectionProcess.getCensusRegisterAreaName());

				// A null result leaves the placeholder entry in the shared list and reports no
				// data instead of moving on.
				if(p == null){
					return resources.getString(R.string.no_data);
				}
				List<InspectionProcess> inspectionProcesses = InspectionProcessService.inspecitonProcesses;
				inspectionProcesses.clear();
				inspectionProcesses.add(p);
				
			} catch (Exception e) {
				Log.e("inspection fragment", "get error " +e);
				return resources.getString(R.string.search_fail);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String errorMsg) {
		// Detached while the task ran (the screen turned): no activity is left to report to.
		if (getActivity() == null)
			return;


		// Closes the dialog opened in onPreExecute before either outcome is shown.
		dismissProgressDialog();
		if(errorMsg != null){
			Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
		}else{
			// Only reached on success, with carInfo being the record just inserted or updated.
			inspectionBasicListener.onSubmitButtonClick(carInfo);
		}
		}

		@Override
		protected void onPreExecute() {

		showLoadingProgressDialog(getResources().getString(R.string.remote_search_loading));
		}
	}
	
	
	
	
	private class CarServiceAreaDownlaodTask extends AsyncTask<Void, Void, String>{
		// Read while attached, so the task's messages outlive a detach (the screen turned).
		final Resources resources = getResources();

		@Override
		protected void onPreExecute() {
			showLoadingProgressDialog(getResources().getString(R.string.remote_search_loading));
		}
		@Override
		protected String doInBackground(Void... params) {
			try {
				// The result replaces the static cache for every instance. On an exception the
				// message is only logged and null is returned, so onPostExecute calls setAreaList,
				// which treats a null or empty list as no data.
				areas = carServiceAreaService.findInspecionHandleArea();
				// An empty result shows the message and skips setAreaList; the fragment is then
				// finished, as there is no area to choose.
				if(areas.size() == 0){
					return resources.getString(R.string.no_data);
				}
			} catch (Exception e) {
				Log.e("station fragment", "get error", e);
			}
			
			
			return null;
		}
		@Override
		protected void onPostExecute(String errorMsg) {
			// Detached while the task ran (the screen turned): no activity is left to report to.
			if (getActivity() == null)
				return;
			dismissProgressDialog();
			if(errorMsg != null){
				Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
				// Unlike the search task, a failure here closes the fragment, since the form
				// cannot be used without areas.
				inspectionBasicListener.finishFragment();
			}else{
				setAreaList();
			}
		}
	}
	
}
