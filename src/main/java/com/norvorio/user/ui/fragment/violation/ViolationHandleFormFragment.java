/*
 * Form where the user enters a car and a violation so it can be handled. On activity creation it
 * creates the services, caps input lengths and fills the area spinner from a static cache,
 * downloading the areas in the background first if the cache is empty. Pressing forward checks the
 * fields and saves the car, creating or updating it. It then builds a manual ViolationProcess from
 * the form and runs a remote search. A match becomes the only entry of the service's shared list
 * and is handed, with the car, to the listener. onReciveCar prefills the form from an existing
 * car.
 */
package com.norvorio.user.ui.fragment.violation;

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
import com.norvorio.user.service.CarService;
import com.norvorio.user.service.CarServiceAreaService;
import com.norvorio.user.service.ViolationProcessService;
import com.norvorio.user.service.impl.CarServiceAreaServiceImpl;
import com.norvorio.user.service.impl.CarServiceImpl;
import com.norvorio.user.service.impl.ViolationProcessServiceImpl;
import com.norvorio.user.ui.adapter.SimpleListAdapter;
import com.norvorio.user.ui.base.AbstractAsyncFragment;
import com.norvorio.user.ui.listener.violation.ViolationHandleFormListener;

import come.on.domain.Car;
import come.on.domain.CarServiceArea;
import come.on.domain.ViolationProcess;
import come.on.help.CarTypeHelp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViolationHandleFormFragment extends AbstractAsyncFragment{
	Spinner plateNumberPrefix_spinner;
	Spinner carType_spinner;
	EditText plateNumber_editText;
	EditText engineNumber_editText;
	EditText frameNumber_editText;
	EditText punishmentNumber_editText;
	Spinner violationArea_spinner;
	Spinner violationContent_spinner;
	
	Button forward_btn;
	ViolationHandleFormListener violationHandleFormListener;
	/**
	 * Car being edited: set by onReciveCar (possibly to null), and created on submit if still
	 * null. Its uuid decides between create and update.
	 */
	Car car;
	/**
	 * Built anew on each submit, then completed by the remote search before being passed on.
	 */
	ViolationProcess violationProcess;
	CarService carService;
	ViolationProcessService violationProcessService;
	CarServiceAreaService carServiceAreaService;
	TextView carHistoryLink_textView;
	String searchAreaName;
	
	/**
	 * Shared by every instance of this fragment. A null or empty list makes the next creation
	 * download again.
	 */
	static List<CarServiceArea> areas;//static 只加载一次
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		violationProcessService = new ViolationProcessServiceImpl(getActivity());
		carServiceAreaService = new CarServiceAreaServiceImpl(getActivity());
		carService = new CarServiceImpl(getActivity());
		plateNumber_editText.setFilters(InputHelp.getLength6());
		engineNumber_editText.setFilters(InputHelp.getLength16());
		frameNumber_editText.setFilters(InputHelp.getLength16());
		punishmentNumber_editText.setFilters(InputHelp.getLength16());
		// Preselects the second car type entry; onReciveCar may move it to the car's own type.
		carType_spinner.setSelection(1);
		String[] contents = getResources().getStringArray(R.array.violation_content); 
		List<String> list = Arrays.asList(contents);
		// Content entries must read like "(code)text", because submit splits the chosen entry at
		// its first "(" and ")".
		violationContent_spinner.setAdapter(new SimpleListAdapter(getActivity(), list));
		// Downloads only when the static cache is null or empty; otherwise the spinner is filled
		// straight from the cache with no network call.
		if(areas == null || areas.size() == 0){
			new CarServiceAreaDownlaodTask().execute();
		}else{
			setAreaList();
		}
		forward_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// All four spinners must hold items here, since toString is called on each
				// selection.
				String prefix = plateNumberPrefix_spinner.getSelectedItem().toString();
				String plateNumber = plateNumber_editText.getText().toString();
				String engineNumber = engineNumber_editText.getText().toString();
				String frameNumber = frameNumber_editText.getText().toString();
				String punishmentNumber = punishmentNumber_editText.getText().toString();
				String violationArea = violationArea_spinner.getSelectedItem().toString();
				String violationContent = violationContent_spinner.getSelectedItem().toString();
				
				// Checks run in the order plate, engine, frame, area, content. The first blank one
				// (empty or spaces only) shows its message and stops the submit. The punishment
				// number may stay empty.
				if (plateNumber == null || plateNumber.trim().equals("")) {
                    Toast.makeText(getActivity(), R.string.plateNumber_required, Toast.LENGTH_SHORT).show();
                    return;
                }
				if (engineNumber == null || engineNumber.trim().equals("")) {
                    Toast.makeText(getActivity(), R.string.engineNumberRequired, Toast.LENGTH_SHORT).show();
                    return;
                }
				if (frameNumber == null || frameNumber.trim().equals("")) {
                    Toast.makeText(getActivity(), R.string.frameNumberRequired, Toast.LENGTH_SHORT).show();
                    return;
                }
				
				if (violationArea == null || violationArea.trim().equals("")) {
                    Toast.makeText(getActivity(), R.string.violationAreaRequired, Toast.LENGTH_SHORT).show();
                    return;
                }
				if (violationContent == null || violationContent.trim().equals("")) {
                    Toast.makeText(getActivity(), R.string.violationContentRequired, Toast.LENGTH_SHORT).show();
                    return;
                }
				
				// The type name is mapped to its code through CarTypeHelp, the same mapping
				// onReciveCar uses to pick the spinner entry.
				String carType_val = carType_spinner.getSelectedItem().toString();
				String typeCode = CarTypeHelp.getTypeCodeFromTypeName(carType_val);
				// Reuses the car given to onReciveCar, so its uuid is kept and a car picked from
				// history is updated rather than stored again.
				if(car == null){
					car = new Car();
				}
				
				// The prefix goes in front: prefix "X" and typed "12345" give "X12345".
				// onReciveCar splits it back at the first character, so prefixes must be one
				// character long.
				plateNumber = prefix + plateNumber;
				
				car.setTypeCode(typeCode);
				car.setPlateNumber(plateNumber);
				car.setEngineNumber(engineNumber);
				car.setFrameNumber(frameNumber);
				
				// A null uuid means the car was never stored. Saving runs on the UI thread, before
				// the search starts.
				if(car.getUuid() == null){
					carService.createCar(car);
				}else{
					carService.updateCar(car);
				}
				
				// A fresh process on each submit, marked manual. The selected area fills both the
				// area name and the address.
				violationProcess = new ViolationProcess();
				violationProcess.setManual(true);
				violationProcess.setPlateNumber(plateNumber);
				violationProcess.setEngineNumber(engineNumber);
				violationProcess.setFrameNumber(frameNumber);
				violationProcess.setViolationNumber(punishmentNumber);
				violationProcess.setAreaName(violationArea);
				violationProcess.setViolationAddress(violationArea);
				// Example: "(1234)Speeding" gives fine content "Speeding" here and fine code
				// "1234" below. The search may later replace both with the server's values.
				violationProcess.setFineContent(violationContent.substring(violationContent.indexOf(")") + 1));
				
				String violationCode = violationContent.substring(violationContent.indexOf("(")+1, violationContent.indexOf(")"));
				
				violationProcess.setFineCode(violationCode);
				
				// The search reads the car and violationProcess fields, so both are filled in
				// before it starts.
				new RemoteViolationSearchTask().execute();
				

			}
		});
		
		carHistoryLink_textView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v){
				// Only forwards the tap to the listener; the form changes nothing itself.
				violationHandleFormListener.onCarHistoryLinkClick();
			}

		});
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views are looked up here, so onActivityCreated and onReciveCar rely on this having run
		// first.
		View view = inflater.inflate(R.layout.fragment_violation_handle_form,
				container, false);
		plateNumberPrefix_spinner = (Spinner) view.findViewById(R.id.plateNumberPrefix_spinner);
		carType_spinner = (Spinner) view.findViewById(R.id.carType_spinner);
		violationArea_spinner = (Spinner) view.findViewById(R.id.violationArea_spinner);
		violationContent_spinner = (Spinner) view.findViewById(R.id.violationContent_spinner);
		
		plateNumber_editText = (EditText) view.findViewById(R.id.plateNumber);
		engineNumber_editText = (EditText) view.findViewById(R.id.engineNumber);
		frameNumber_editText = (EditText) view.findViewById(R.id.frameNumber);
		punishmentNumber_editText = (EditText) view.findViewById(R.id.punishmentNumber);
		
		forward_btn = (Button) view.findViewById(R.id.forward);
		carHistoryLink_textView = (TextView) view.findViewById(R.id.car_history_link);
		
		return view;
	}

	/**
	 * Prefills the form from a chosen car. The car is stored even when null, so the next submit
	 * then creates a new car. The plate is split at its first character: "X12345" puts "12345" in
	 * the text field and selects the prefix item equal to "X". If no item matches, the prefix
	 * spinner keeps its current selection.
	 */
	public void onReciveCar(Car car){
		this.car = car;
		if(car != null){
			if(car.getPlateNumber() != null){
				plateNumber_editText.setText(car.getPlateNumber().substring(1));
			}
			engineNumber_editText.setText(car.getEngineNumber());
			frameNumber_editText.setText(car.getFrameNumber());
			
			if(car.getPlateNumber() != null){
				SpinnerAdapter adapter = plateNumberPrefix_spinner.getAdapter();
				for(int i = 0 ; i < adapter.getCount(); i++){
					String mark = (String) adapter.getItem(i);
					if(car.getPlateNumber().substring(0, 1).equals(mark)){
						plateNumberPrefix_spinner.setSelection(i);
						break;
					}
				}
			}
			
			// Selects the first type entry whose name maps through CarTypeHelp to the car's type
			// code. If none matches, the current selection stays.
			if(car.getTypeCode() != null){
				SpinnerAdapter adapter = carType_spinner.getAdapter();
				for(int i = 0 ; i < adapter.getCount(); i++){
					String typeName = (String) adapter.getItem(i);
					String typeCode = CarTypeHelp.getTypeCodeFromTypeName(typeName);
					if(car.getTypeCode().equals(typeCode)){
						carType_spinner.setSelection(i);
						break;
					}
				}
			}
		
		}

	}
    /**
     * Area names go to the spinner in cache order. A null or empty cache shows no_data and asks
     * the listener to close the form instead.
     */
    public void setAreaList() {
           if (areas != null && areas.size() > 0) {
                    List<String> list = new ArrayList<String>();
                    for (CarServiceArea area : areas) {
                           list.add(area.getAreaName());
                    }
                    violationArea_spinner.setAdapter(new SimpleListAdapter(getActivity(),list));
           } else {
                    Toast.makeText(getActivity(), R.string.no_data, Toast.LENGTH_SHORT).show();
                    //在页面中，通知启动pager页面的ViolationHandleFormListener 调用handleFormFragment关闭自己
                    violationHandleFormListener.finishFragment();
                    
           }

    }

	/**
	 * Must be set before the history link is tapped or any task completes, since those paths call
	 * the listener without a null check.
	 */
	public void setViolationHandleFormListener(
			ViolationHandleFormListener violationHandleFormListener) {
		this.violationHandleFormListener = violationHandleFormListener;
	}



    /**
     * Stores the downloaded areas in the shared static cache. An empty result returns a message,
     * skips setAreaList and finishes the fragment. An exception is only logged, so setAreaList
     * still runs, shows no_data and finishes the fragment.
     */
    private class CarServiceAreaDownlaodTask extends AsyncTask<Void, Void, String>{
		// Read while attached, so the task's messages outlive a detach (the screen turned).
		final Resources resources = getResources();

		@Override
		protected String doInBackground(Void... params) {
			try {
			    // Writes straight into the static cache, so other instances reuse this result. An
			    // empty list leaves the cache empty, and the next creation downloads again.
			    areas = carServiceAreaService.findViolationHandleArea();
			    if(areas.size() == 0){
			    	return resources.getString(R.string.no_support);
			    }
			} catch (Exception e) {
				Log.e("station fragment", "get error", e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String msg) {
			// Detached while the task ran (the screen turned): no activity is left to report to.
			if (getActivity() == null)
				return;
			dismissProgressDialog();
			if(msg != null){
			    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
			    violationHandleFormListener.finishFragment();
            }else{
            	setAreaList(); 
            }
		}

		@Override
		protected void onPreExecute() {
			// The dialog shown here is dismissed in onPostExecute only while the fragment is still
			// attached.
			showLoadingProgressDialog(getResources().getString(R.string.remote_search_loading));
		}
    	
    }
    
    private class RemoteViolationSearchTask extends AsyncTask<Void, Void, String>{
		// Read while attached, so the task's messages outlive a detach (the screen turned).
		final Resources resources = getResources();

		@Override
		protected String doInBackground(Void... params) {
			try {
				// Sends the form's area, content and code, plus the saved car's type, full plate,
				// engine and frame numbers.
				List<ViolationProcess> vps = violationProcessService.findViolationProcessesByAreaNameAndViolationContent(violationProcess.getAreaName(), violationProcess.getFineContent(), violationProcess.getFineCode(), car.getTypeCode(), car.getPlateNumber(), car.getEngineNumber(), car.getFrameNumber());
				// No match returns no_violation and any exception returns search_fail. Both show a
				// toast and leave the form open.
				if(vps == null || vps.size()==0){
					return resources.getString(R.string.no_violation);
			    }
				
				// Only the first match is used. Its business number, fine and product fields
				// replace the form's values; plate, engine, frame, punishment number and area stay
				// as entered.
				ViolationProcess vp = vps.get(0);
				violationProcess.setBusinessNumber(vp.getBusinessNumber());
				violationProcess.setFineContent(vp.getFineContent());
				violationProcess.setFineCode(vp.getFineCode());
				violationProcess.setProductId(vp.getProductId());
				violationProcess.setProductName(vp.getProductName());
				violationProcess.setProductPrice(vp.getProductPrice());
				violationProcess.setProductCostPrice(vp.getProductCostPrice());
				
                // The shared static list is emptied and given only this process, so its next
                // reader sees exactly one entry.
                ViolationProcessService.violationProcesses.clear();
				ViolationProcessService.violationProcesses.add(violationProcess);
				
			} catch (Exception e) {
				Log.e("violation handle form fragment", "get error "+e);
				return resources.getString(R.string.search_fail);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String msg) {
			// Detached while the task ran (the screen turned): no activity is left to report to.
			if (getActivity() == null)
				return;
			dismissProgressDialog();
			if(msg != null){
			    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }else{
            	// On success the car and the completed process go to the listener's showList.
            	violationHandleFormListener.showList(car,violationProcess); 
            }
		}

		@Override
		protected void onPreExecute() {
			showLoadingProgressDialog(getResources().getString(R.string.remote_search_loading));
		}
    	
    }

}
