/*
 * Starts an inspection-help request: the user picks a plate prefix and an inspection area, then
 * types the plate number. onActivityCreated wires the buttons and fills the area spinner from the
 * static areas list, downloading it first through CarServiceAreaDownlaodTask when it is empty.
 * Pressing forward saves the car to the local SQLite store and appends a new InspectionHelpProcess
 * with the full plate to the shared static process list. It then runs
 * RemoteInspectionHelpStationTask, which fills the shared static station list for the chosen area
 * and passes the car and area name to the listener. onReciveCarInfo fills the form from a car
 * chosen through the history link.
 */
package com.norvorio.user.ui.fragment.inspectionhelp;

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
import com.norvorio.user.service.InspectionHelpProcessService;
import com.norvorio.user.service.InspectionHelpStationService;
import com.norvorio.user.service.impl.CarServiceAreaServiceImpl;
import com.norvorio.user.service.impl.CarServiceImpl;
import com.norvorio.user.service.impl.InspectionHelpProcessServiceImpl;
import com.norvorio.user.service.impl.InspectionHelpStationServiceImpl;
import com.norvorio.user.sqlite.CarInfoSQLiteHelper;
import com.norvorio.user.ui.adapter.SimpleListAdapter;
import com.norvorio.user.ui.base.AbstractAsyncFragment;
import com.norvorio.user.ui.listener.inspectionhelp.InspectionHelpProcessListener;

import come.on.domain.CarServiceArea;
import come.on.domain.InspectionHelpProcess;
import come.on.domain.InspectionHelpStation;

import java.util.ArrayList;
import java.util.List;

public class InspectionHelpProcessFragment extends AbstractAsyncFragment {

	CarService carService;

	InspectionHelpProcessService inspectionHelpProcessService;
	CarServiceAreaService carServiceAreaService;
	InspectionHelpStationService inspectionHelpStationService;

	InspectionHelpProcess inspectionHelpProcess;
	CarInfo carInfo;

	TextView carHistoryLink_textView;
	EditText plateNumber_editText;
	Spinner plateNumberPrefix_spinner;
	Spinner inspectionArea_spinner;

	Button forward_btn;

	InspectionHelpProcessListener inspectionHelpProcessListener;

	/**
	 * Because this list is static, one download serves every instance of the fragment in the
	 * process, and later instances go straight to setAreaList.
	 */
	static List<CarServiceArea> areas;
	String areaName;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		plateNumber_editText.setFilters(InputHelp.getLength6());

		carService = new CarServiceImpl(getActivity());
		carServiceAreaService = new CarServiceAreaServiceImpl(getActivity());
		inspectionHelpStationService = new InspectionHelpStationServiceImpl(
				getActivity());
		inspectionHelpProcessService = new InspectionHelpProcessServiceImpl(
				getActivity());
		forward_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// The selected prefix item is read through toString. onReciveCarInfo later treats
				// the prefix as exactly one character of the stored plate.
				String prefix = plateNumberPrefix_spinner.getSelectedItem().toString();
				String plateNumber = plateNumber_editText.getText().toString();
				// Blank or whitespace-only input shows the plateNumber_required toast, and nothing
				// is saved or searched.
				if (plateNumber != null && !plateNumber.trim().equals("")) {
					
					if(carInfo==null){
						carInfo= new CarInfo();
					}
					// The saved car info gets the prefix plus number, as onReciveCarInfo splits it.
					carInfo.setPlateNumber(prefix + plateNumber);
					
					// The prefix and number are joined into the full plate. For example, prefix
					// "A" and number "12345" give "A12345", which goes both to the stored car and
					// to the new process.
					plateNumber = prefix + plateNumber;
					areaName = inspectionArea_spinner.getSelectedItem()
							.toString();
					// A null id marks a car not yet stored. insert returns the stored record, which
					// replaces carInfo so later clicks update it instead.
					if (carInfo.getId() == null) {
						carInfo = CarInfoSQLiteHelper.getInstance(getActivity())
								.insert(carInfo);
					} else {
						CarInfoSQLiteHelper.getInstance(getActivity()).update(
								carInfo);
					}
					
					// The new process goes into the shared list before the station lookup runs,
					// whatever that lookup returns.
					List<InspectionHelpProcess> processes = InspectionHelpProcessService.processes;
					inspectionHelpProcess = new InspectionHelpProcess();
					processes.add(inspectionHelpProcess);
					inspectionHelpProcess.setPlateNumber(plateNumber);
					new RemoteInspectionHelpStationTask().execute();

				} else {
					Toast.makeText(getActivity(), R.string.plateNumber_required,
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		carHistoryLink_textView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				inspectionHelpProcessListener.onCallCarHistory();
			}
		});
		// The download runs only while the static cache is null or empty.
		if (areas == null || areas.size() == 0) {
			new CarServiceAreaDownlaodTask().execute();
		} else {
			setAreaList();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		if (container == null) {
			return null;
		}

		view = inflater.inflate(R.layout.fragment_inspection_help, container,
				false);
		plateNumberPrefix_spinner = (Spinner) view
				.findViewById(R.id.plateNumberPrefix);
		inspectionArea_spinner = (Spinner) view
				.findViewById(R.id.inspectionArea_spinner);
		plateNumber_editText = (EditText) view.findViewById(R.id.plateNumber);
		carHistoryLink_textView = (TextView) view
				.findViewById(R.id.car_history_link);

		forward_btn = (Button) view.findViewById(R.id.forward);

		return view;
	}

	public void setAreaList() {
		// With no areas there is nothing to choose from, so a no_data toast is shown and the
		// listener closes the fragment.
		if (areas == null || areas.size() <= 0) {
			Toast.makeText(getActivity(), R.string.no_data, Toast.LENGTH_SHORT).show();
			inspectionHelpProcessListener.finishFragment();
		} else {

			// The names keep the order of areas, so spinner position i matches areas.get(i). The
			// selected name is what the station lookup receives as areaName.
			List<String> areaNames = new ArrayList<String>();
			for (CarServiceArea area : areas) {
				areaNames.add(area.getAreaName());
			}
			SimpleListAdapter adapter = new SimpleListAdapter(getActivity(),
					areaNames);
			inspectionArea_spinner.setAdapter(adapter);

		}

	}

	public void setInspectionHelpProcessListener(
			InspectionHelpProcessListener inspectionHelpProcessListener) {
		this.inspectionHelpProcessListener = inspectionHelpProcessListener;
	}

	public void onReciveCarInfo(CarInfo information) {
		this.carInfo = information;
		if (carInfo != null) {
			// The stored plate is a one-character prefix followed by the number. For example,
			// "A12345" puts "12345" in the text field and selects the first spinner item equal to
			// "A"; if no item matches, the selection is left as it was.
			plateNumber_editText.setText(carInfo.getPlateNumber().substring(1));
			SpinnerAdapter adapter = plateNumberPrefix_spinner.getAdapter();
			int n = adapter.getCount();
			for (int i = 0; i < n; i++) {
				// The cast assumes every item in the prefix adapter is a String.
				String mark = (String) adapter.getItem(i);
				if (carInfo.getPlateNumber().substring(0, 1).equals(mark)) {
					plateNumberPrefix_spinner.setSelection(i);
					break;
				}
			}
		}
	}

	private class CarServiceAreaDownlaodTask extends
			AsyncTask<Void, Void, String> {
		// Read while attached, so the task's messages outlive a detach (the screen turned).
		final Resources resources = getResources();

		@Override
		protected void onPreExecute() {
			showLoadingProgressDialog(getResources().getString(
					R.string.remote_search_loading));
		}

		protected String doInBackground(Void... voids) {

			String result = null;
			try {
				// Exceptions leave result null, so onPostExecute still calls setAreaList, which
				// closes the fragment if areas is still null or empty. An empty download sets
				// result, and onPostExecute closes the fragment after its toast.
				InspectionHelpProcessFragment.areas = carServiceAreaService
						.findInspecionHelpArea();
				if (areas.size() == 0) {
					result = resources.getString(R.string.no_data);
				}
			} catch (Exception exception) {
				Log.e("inspection help fragment", "get error", exception);
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// Detached while the task ran (the screen turned): no activity is left to report to.
			if (getActivity() == null)
				return;
			dismissProgressDialog();
			if (result != null) {
				Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT)
						.show();
				inspectionHelpProcessListener.finishFragment();
			} else {
				setAreaList();
			}
		}
	}

	private class RemoteInspectionHelpStationTask extends
			AsyncTask<Void, Void, String> {
		// Read while attached, so the task's messages outlive a detach (the screen turned).
		final Resources resources = getResources();

		@Override
		protected void onPreExecute() {
			showLoadingProgressDialog(getResources().getString(
					R.string.remote_search_loading));
		}

		protected String doInBackground(Void... voids) {
			String result = null;
			try {
				List<InspectionHelpStation> temp = inspectionHelpStationService
						.findStationsByAreaName(areaName);
				// A null or empty result reports no_data and leaves the shared station list
				// untouched. Otherwise the whole list is replaced with the new stations.
				if (temp == null || temp.size() == 0) {
					result = resources.getString(R.string.no_data);
				} else {
					InspectionHelpStationService.stations.clear();
					InspectionHelpStationService.stations.addAll(temp);
				}
			} catch (Exception exception) {
				Log.e("inspection help fragment",
						"get error " + exception);
				result = resources.getString(R.string.search_fail);
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// Detached while the task ran (the screen turned): no activity is left to report to.
			if (getActivity() == null)
				return;
			dismissProgressDialog();
			if (result != null) {
				Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT)
						.show();
			} else {
				// carInfo and areaName are the values stored by the most recent forward click.
				inspectionHelpProcessListener.onSubmitButtonClick(carInfo,
						areaName);
			}
		}
	}

}
