/*
 * Collects a car model number and an engine model number, checks them, and runs a remote search
 * for the matching emission record on a background task. onCreate gets the emission service and
 * onCreateView binds the two inputs and the search button. onActivityCreated then adds length
 * filters, which relies on the views already existing. A search click builds a Car that the task
 * reads from the car field. When the task ends it either reports success and asks the listener to
 * show the list, or shows the returned message resource.
 */
package com.norvorio.user.ui.fragment.emission;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.norvorio.user.R;
import com.norvorio.user.help.InputHelp;
import com.norvorio.user.service.EmissionService;
import com.norvorio.user.service.ServiceFactory;
import com.norvorio.user.ui.base.AbstractAsyncFragment;
import com.norvorio.user.ui.listener.emission.EmissionFormListener;

import come.on.domain.Car;
import come.on.domain.Emission;

/**
 * 车辆车辆车型车牌信息
 */
public class EmissionFormFragment  extends AbstractAsyncFragment implements View.OnClickListener  {

    public static String fragmentTagName = "EmissionFormFragment";

    EditText modelNumber_editText;
    EditText engineModelNumber_editText;
    Button search;
    // 业务对象
    Emission emission;
    Car car;

    EmissionService emissionService;
    EmissionFormListener emissionFormListener;


    public static EmissionFormFragment newInstance(){
        EmissionFormFragment emissionFormFragment = new EmissionFormFragment();
        return emissionFormFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both inputs get the filters from InputHelp.getLength16; this runs after onCreateView, so
        // the fields are already bound.
        modelNumber_editText.setFilters(InputHelp.getLength16());
        engineModelNumber_editText.setFilters(InputHelp.getLength16());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.search:
                // 获取输入参数
                String carModelNumber = modelNumber_editText.getText().toString();
                String engineModelNumber = engineModelNumber_editText.getText().toString();

                // getText().toString() yields a string, so the trimmed check does the work: an
                // input of "  " trims to "" and is rejected with a toast before any request is
                // sent.
                if (carModelNumber == null || carModelNumber.trim().equals("")) {
                    Toast.makeText(getActivity(), R.string.carModelNumber_required,  Toast.LENGTH_SHORT).show();
                    return;
                }

                if (engineModelNumber == null || engineModelNumber.trim().equals("")) {
                    Toast.makeText(getActivity(), R.string.engineModelNumber_required, Toast.LENGTH_SHORT).show();
                    return;
                }

                // A new Car is built for each search and kept in the field, because the task takes
                // no parameters and reads it from here.
                car =new Car();
                car.setCarModelNumber(carModelNumber);
                car.setEngineModelNumber(engineModelNumber);

                // execute runs onPreExecute on the UI thread, doInBackground off it, then
                // onPostExecute back on the UI thread.
                new RemoteSearchTask().execute();

                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emissionService = ServiceFactory.getEmissionService(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_emission_form, container, false);

        modelNumber_editText = (EditText)view.findViewById(R.id.carModelNumber);
        engineModelNumber_editText = (EditText)view.findViewById(R.id.engineModelNumber);
        search = (Button)view.findViewById(R.id.search);
        search.setOnClickListener(this);

        return view;
    }

    // 绑定监听
    public void setEmissionFormListener(EmissionFormListener emissionFormListener) {
        // This must be set before a search succeeds, because onPostExecute calls showList on it
        // with no null check.
        this.emissionFormListener = emissionFormListener;
    }

    /**
     * 远程搜索
     */
    private class RemoteSearchTask  extends AsyncTask<Void, Void, Integer> {

        @Override
        protected void onPreExecute() {
            showLoadingProgressDialog(getResources().getString(R.string.remote_search_loading));
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // Runs off the UI thread. onPostExecute treats a null result as success and any other
            // value as the id of a string resource to show.
            return emissionService.findEmissionRemote(car);
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Detached while the task ran (the screen turned): no activity is left to report to.
            if (getActivity() == null)
                return;
            // The dialog opened in onPreExecute is closed before either outcome is reported.
            dismissProgressDialog();
            if (result == null) {
                Toast.makeText(getActivity(), R.string.search_success,  Toast.LENGTH_SHORT).show();
                emissionFormListener.showList();
            } else {
                // The Integer goes to Toast.makeText as a string resource id, so it must name an
                // existing string.
                Toast.makeText(getActivity(), result.intValue(),  Toast.LENGTH_SHORT).show();
            }
        }
    }
}
