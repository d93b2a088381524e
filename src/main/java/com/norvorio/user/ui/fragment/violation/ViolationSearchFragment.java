/*
 * Collects a car's plate, engine and frame numbers, checks them against the rules of the selected
 * search area, saves the car locally and runs a remote violation search off the UI thread.
 * onCreateView binds the widgets; onActivityCreated then wires the handlers, loads a default area
 * and calls showViolationSearch, which decides which of the engine and frame rows are visible and
 * required and how long their input may be. The forward handler copies the form into fields, and
 * the background task reads those fields and stores its result in violationProcesses for
 * onPostExecute. The host feeds back chosen cars and areas through onReciveCarInfo and
 * onReciveViolationSearchArea and receives results through violationSearchFormListener.
 */
package com.norvorio.user.ui.fragment.violation;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.norvorio.user.model.ViolationSearchArea;
import com.norvorio.user.service.CarService;
import com.norvorio.user.service.ViolationProcessService;
import com.norvorio.user.service.impl.CarServiceImpl;
import com.norvorio.user.service.impl.ViolationProcessServiceImpl;
import com.norvorio.user.sqlite.CarInfoSQLiteHelper;
import com.norvorio.user.sqlite.ViolationSearchAreaSqliteHelper;
import com.norvorio.user.ui.base.AbstractAsyncFragment;
import com.norvorio.user.ui.listener.violation.ViolationSearchFormListener;

import come.on.api.exception.OperateFailException;
import come.on.domain.ViolationProcess;
import come.on.help.CarTypeHelp;

import java.util.List;

public class ViolationSearchFragment extends AbstractAsyncFragment {

	/**
	 * View
	 */
	TextView carHistoryLink_textView;
	TextView violationAreaLink_textView;

	Spinner carType_spinner;
	Spinner plateNumberPrefix_spinner;
	EditText plateNumber_editText;
	EditText frameNumber_editText;
	EditText engineNumber_editText;
	View frameNumber_row;
	View engineNumber_row;

	Button forward;

	/**
	 * Listener
	 */
	ViolationSearchFormListener violationSearchFormListener;

	/**
	 * Model
	 */
	ViolationSearchArea searchArea;

	/**
	 * The car last picked or saved; it stays null until one of those happens and is reused
	 * afterwards, so its id decides between insert and update on the next submit.
	 */
	CarInfo carInfo;

	/**
	 * Query values set on the UI thread at submit time from the area and the form; the background
	 * task reads these, not the widgets.
	 */
	String searchAreaName;
	String province;
	String city;
	String typeCode;
	String plateNumber;
	String frameNumber;
	String engineNumber;

	/**
	 * Set by showViolationSearch from the area's ein and vin values; a hidden row is never
	 * required.
	 */
	boolean frameNumber_required;
	boolean engineNumber_required;

	/**
	 * Service
	 */
	ViolationProcessService violationProcessService;

	CarService carService;

	/**
	 * Written by the background task and read in onPostExecute after it finishes.
	 */
	List<ViolationProcess> violationProcesses;

	public ViolationSearchFragment() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		violationProcessService = new ViolationProcessServiceImpl(getActivity());
		carService = new CarServiceImpl(getActivity());

		// The prefix spinner holds the plate's first character and this field takes the rest; the
		// two are joined at submit.
		plateNumber_editText.setFilters(InputHelp.getLength6());

		// 控件绑定事件
		carType_spinner.setSelection(1);

		carHistoryLink_textView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The link only notifies the listener; the form itself is not changed here.
				violationSearchFormListener.onCallCarHistory();
			}
		});

		violationAreaLink_textView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				violationSearchFormListener.onCallViolationArea();
			}
		});

		forward.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				String plateFirst = plateNumberPrefix_spinner
						.getSelectedItem().toString();
				plateNumber = plateNumber_editText.getText().toString();
				engineNumber = engineNumber_editText.getText().toString();
				frameNumber = frameNumber_editText
						.getText().toString();

				// 表单验证
				if (plateNumber == null || plateNumber.trim().equals("")) {
					Toast.makeText(getActivity(), R.string.plateNumber_required,
							Toast.LENGTH_SHORT).show();
					return;
				}
				// Engine and frame numbers are checked only when the current area asks for them;
				// otherwise blank values pass and are sent as empty strings.
				if (engineNumber_required
						&& (engineNumber == null || engineNumber.trim()
								.equals(""))) {
					Toast.makeText(getActivity(),
							R.string.engineNumberRequired, Toast.LENGTH_SHORT)
							.show();
					return;
				}

				if (frameNumber_required
						&& (frameNumber == null || frameNumber.trim()
								.equals(""))) {
					Toast.makeText(getActivity(),
							R.string.frameNumberRequired, Toast.LENGTH_SHORT)
							.show();
					return;
				}

				// searchArea must be non-null here. Its lineage, province and city go with the
				// query, and the lineage is also the key onReciveCarInfo later uses to look the
				// area up.
				searchAreaName = searchArea.getLineage();
				province = searchArea.getProvince();
				city = searchArea.getCity();
				// The stored plate includes the prefix: prefix "A" and entry "12345" give
				// "A12345", and onReciveCarInfo splits it back at the first character.
				plateNumber = plateFirst + plateNumber;
				typeCode = CarTypeHelp.getTypeCodeFromTypeName(carType_spinner
						.getSelectedItem().toString());

				
				//保存最后输入的表单
				if(carInfo== null) carInfo = new CarInfo();
				carInfo.setViolationSearchArea(searchAreaName);
				carInfo.setTypeCode(typeCode);
				carInfo.setPlateNumber(plateNumber);
				carInfo.setEngineNumber(engineNumber);
				carInfo.setFrameNumber(frameNumber);
				// A car without an id has never been stored, so it is inserted and replaced by
				// what insert returns; a car with an id is updated in place.
				if(carInfo.getId() == null){
					carInfo = CarInfoSQLiteHelper.getInstance(getActivity()).insert(carInfo);
				}else{
					CarInfoSQLiteHelper.getInstance(getActivity()).update(carInfo);
				}

				// 执行远程查询
				RemoteViolationSearchTask task = new RemoteViolationSearchTask();
				// A new task is made on each tap because an AsyncTask instance can be executed
				// only once.
				task.execute();
			}
		});

		
		//加载默认参数
		searchArea = ViolationSearchAreaSqliteHelper.getInstance(getActivity()).findViolationSearchArea("上海");
				
		// showViolationSearch dereferences searchArea, so the default area lookup just above must
		// find a row.
		showViolationSearch();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_violation_search,
				container, false);
		carHistoryLink_textView = (TextView) view
				.findViewById(R.id.car_history_link);
		violationAreaLink_textView = (TextView) view
				.findViewById(R.id.violationArea_link);

		carType_spinner = (Spinner) view.findViewById(R.id.carType_spinner);
		plateNumberPrefix_spinner = (Spinner) view
				.findViewById(R.id.plateNumberPrefix_spinner);
		plateNumber_editText = (EditText) view
				.findViewById(R.id.plateNumber);
		engineNumber_editText = (EditText) view
				.findViewById(R.id.engineNumber);
		frameNumber_editText = (EditText) view
				.findViewById(R.id.frameNumber);

		engineNumber_row = view.findViewById(R.id.engineNumber_row);
		frameNumber_row = view.findViewById(R.id.frameNumber_row);

		forward = (Button) view.findViewById(R.id.forward);

		return view;
	}

	/**
	 * Fills the form from a stored car. The area is reloaded by its saved lineage, and
	 * showViolationSearch runs before the texts are set, so the new length filters also apply to
	 * them.
	 */
	public void onReciveCarInfo(CarInfo carInfo) {

		this.carInfo = carInfo;
		if (carInfo != null) {
			searchArea = ViolationSearchAreaSqliteHelper.getInstance(getActivity()).findViolationSearchArea(carInfo.getViolationSearchArea());
			showViolationSearch();

			// The plate is split at its first character: "A12345" puts "12345" in the edit text
			// and selects the spinner entry equal to "A".
			plateNumber_editText.setText(carInfo.getPlateNumber().substring(1));
			engineNumber_editText.setText(carInfo.getEngineNumber());
			frameNumber_editText.setText(carInfo.getFrameNumber());

			if (carInfo.getPlateNumber() != null) {
				SpinnerAdapter adapter = plateNumberPrefix_spinner.getAdapter();
				for (int i = 0; i < adapter.getCount(); i++) {
					String mark = (String) adapter.getItem(i);
					if (carInfo.getPlateNumber().substring(0, 1).equals(mark)) {
						plateNumberPrefix_spinner.setSelection(i);
						break;
					}
				}
			}

			if (carInfo.getTypeCode() != null) {
				SpinnerAdapter adapter = carType_spinner.getAdapter();
				// Spinner entries are type names, so each is converted to a code before it is
				// compared with the stored code; the first match wins.
				for (int i = 0; i < adapter.getCount(); i++) {
					String typeName = (String) adapter.getItem(i);
					String typeCode = CarTypeHelp
							.getTypeCodeFromTypeName(typeName);
					if (carInfo.getTypeCode().equals(typeCode)) {
						carType_spinner.setSelection(i);
						break;
					}
				}
			}
		}

	}

	/**
	 * Replacing the area reruns showViolationSearch, so row visibility, required flags, hints and
	 * filters follow the new area while typed text stays.
	 */
	public void onReciveViolationSearchArea(ViolationSearchArea area) {

		this.searchArea = area;
		showViolationSearch();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("carInfo", carInfo);
	}

	public void setViolationSearchFormListener(
			ViolationSearchFormListener violationSearchFormListener) {
		this.violationSearchFormListener = violationSearchFormListener;
	}

	/**
	 * Applies one rule to ein for the engine row and to vin for the frame row. A blank value hides
	 * the row and drops the requirement. Values "3" to "6" pair the matching lastN hint with
	 * InputHelp.getLengthN, and any other value asks for the complete number with getLength16. For
	 * example, ein "4" shows the engine row with the engine hint followed by last4, plus the
	 * getLength4 filter.
	 */
	public void showViolationSearch() {
		violationAreaLink_textView.setText(searchArea.getLineage() + "»");

		// 发动机号
		String ein = searchArea.getEin();
		if (ein == null || ein.trim().equals("")) {
			// A hidden row keeps its text, and the forward handler still reads and sends it.
			engineNumber_row.setVisibility(View.GONE);
			engineNumber_required = false;
		} else {
			engineNumber_row.setVisibility(View.VISIBLE);
			engineNumber_required = true;
			String engineNumber_hint = getResources().getString(
					R.string.engineNumber_hint);
			if (ein.equals("3")) {
				engineNumber_hint += getResources().getString(R.string.last3);
				engineNumber_editText.setFilters(InputHelp.getLength3());
			} else if (ein.equals("4")) {
				engineNumber_hint += getResources().getString(R.string.last4);
				engineNumber_editText.setFilters(InputHelp.getLength4());
			} else if (ein.equals("5")) {
				engineNumber_hint += getResources().getString(R.string.last5);
				engineNumber_editText.setFilters(InputHelp.getLength5());
			} else if (ein.equals("6")) {
				engineNumber_hint += getResources().getString(R.string.last6);
				engineNumber_editText.setFilters(InputHelp.getLength6());
			} else {
				engineNumber_hint += getResources().getString(
						R.string.completeNumber);
				engineNumber_editText.setFilters(InputHelp.getLength16());
			}
			engineNumber_editText.setHint(engineNumber_hint);
		}

		// 车架号
		String vin = searchArea.getVin();
		if (vin == null || vin.trim().equals("")) {
			frameNumber_row.setVisibility(View.GONE);
			frameNumber_required = false;
		} else {
			frameNumber_row.setVisibility(View.VISIBLE);
			frameNumber_required = true;

			String frameNumber_hint = getResources().getString(
					R.string.frameNumber_hint);
			if (vin.equals("3")) {
				frameNumber_hint += getResources().getString(R.string.last3);
				frameNumber_editText.setFilters(InputHelp.getLength3());
			} else if (vin.equals("4")) {
				frameNumber_hint += getResources().getString(R.string.last4);
				frameNumber_editText.setFilters(InputHelp.getLength4());
			} else if (vin.equals("5")) {
				frameNumber_hint += getResources().getString(R.string.last5);
				frameNumber_editText.setFilters(InputHelp.getLength5());
			} else if (vin.equals("6")) {
				frameNumber_hint += getResources().getString(R.string.last6);
				frameNumber_editText.setFilters(InputHelp.getLength6());
			} else {
				frameNumber_hint += getResources().getString(
						R.string.completeNumber);
				frameNumber_editText.setFilters(InputHelp.getLength16());
			}
			frameNumber_editText.setHint(frameNumber_hint);
		}

	}

	/**
	 * Remote Search Task
	 */
	private class RemoteViolationSearchTask extends
			AsyncTask<Void, Void, String> {

		/**
		 * Taken when the task is made, on the UI thread, so the messages can still be read after
		 * the fragment is detached (the screen rotated) while the search runs.
		 */
		final Resources resources = getResources();

		@Override
		protected String doInBackground(Void... params) {

			String result = null;
			try {
				violationProcesses = violationProcessService
						.findViolationProcessesByZhizun(searchAreaName,
								province, city, plateNumber, typeCode,
								engineNumber, frameNumber);
				
				Log.e(getClass().getName(), searchAreaName+", "+province+", "+city+", "+plateNumber+", "+typeCode);
				
				// A null result means success with at least one violation; any non-null string is
				// the message to show instead of the list.
				if (violationProcesses.size() == 0)
					result = resources.getString(R.string.no_violation);
			} catch (OperateFailException e) {
				Log.e(getClass().getName(),
						"violation search fragment", e);
				result = resources.getString(R.string.search_fail);
			} catch (Exception e) {
				Log.e(getClass().getName(),
						"violation search fragment", e);
				result = resources.getString(R.string.search_fail);
			}
			return result;

		}

		@Override
		protected void onPostExecute(final String msg) {

			// A fragment detached while the search ran has no activity left to show the outcome;
			// its dialog went with that activity.
			if (getActivity() == null)
				return;
			dismissProgressDialog();
			// Only a null message leads to the list, so an empty result never reaches showList.
			if (msg != null)
				Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
			else
				violationSearchFormListener.showList(violationProcesses);
		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground; the dialog shown here is closed in
			// onPostExecute.
			showLoadingProgressDialog(getResources().getString(
					R.string.remote_search_loading));
		}
	}

}
