/*
 * Shows the inspection-help stations from a list shared through InspectionHelpStationService and
 * turns the checked station into a cart item. A row tap hands that station to the listener. The
 * add-to-cart button finds the checked row, then a background task looks up the process for the
 * plate number, area and station name and appends an OrderItem built from it to the shared
 * OrderService.cart before asking the listener to open the cart. onCreateView must bind listView
 * and add_to_cart before onActivityCreated uses them, and the listener must be set before any tap
 * or task completion.
 */
package com.norvorio.user.ui.fragment.inspectionhelp;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import com.norvorio.user.R;
import com.norvorio.user.service.InspectionHelpProcessService;
import com.norvorio.user.service.InspectionHelpStationService;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.service.impl.InspectionHelpProcessServiceImpl;
import com.norvorio.user.ui.adapter.InspectionHelpStationListAdapter;
import com.norvorio.user.ui.base.AbstractAsyncFragment;
import com.norvorio.user.ui.listener.inspectionhelp.InspectionHelpProcessListListener;
import com.norvorio.user.util.Utility;

import come.on.domain.InspectionHelpProcess;
import come.on.domain.InspectionHelpStation;
import come.on.domain.OrderItem;

import java.util.List;

public class InspectionHelpProcessListFragment extends AbstractAsyncFragment implements ListView.OnItemClickListener{

    InspectionHelpProcessListListener inspectionHelpProcessListListener;

    ListView listView;

    InspectionHelpStation station;

    String plateNumber;

    String areaName;

    String stationName;

    List<InspectionHelpStation> stations;

    InspectionHelpProcess process;

    Button add_to_cart;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The plate number and area come from the hosting activity's intent extras, not from
        // fragment arguments.
        Bundle bundle = this.getActivity().getIntent().getExtras();
        plateNumber = bundle.getString("plateNumber");
        areaName = bundle.getString("areaName");

        // This is the same list object the static field holds, so adapter positions index straight
        // into it for both onItemClick and the checkbox loop.
        stations = InspectionHelpStationService.stations;
        listView.setAdapter(new InspectionHelpStationListAdapter(getActivity(), stations));
        Utility.setListViewHeightBasedOnChildren(listView);
        listView.setOnItemClickListener(this);

        add_to_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset on each click so a station chosen on an earlier click is not reused when
                // nothing is checked now.
                station = null;
                // Only rows currently on screen are inspected, and if several are checked the last
                // one wins. For example, with first visible position 3 and child 2 checked,
                // stations.get(5) is chosen.
                for(int i=0;i<listView.getChildCount();i++){
                    // Child view i shows the station at the first visible position plus i.
                    CheckBox cb = (CheckBox)listView.getChildAt(i).findViewById(R.id.checkbox);
                    if(cb.isChecked()){
                        station = stations.get(listView.getFirstVisiblePosition() + i);
                    }
                }
                if(station==null){
                    Toast.makeText(getActivity(),R.string.please_select_volation_process_item,Toast.LENGTH_SHORT).show();
                }else{
                    // The background task reads this field, so it is set before execute.
                    stationName = station.getStationName();
                    new InspectionHelpProcessTask().execute();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inspection_help_list, container, false);

        listView = (ListView)view.findViewById(R.id.list);
        add_to_cart = (Button)view.findViewById(R.id.add_to_cart);


        return view;
    }

    public void setInspectionHelpProcessListListener(InspectionHelpProcessListListener inspectionHelpProcessListListener) {
        this.inspectionHelpProcessListListener = inspectionHelpProcessListListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is an adapter position, which matches an index in stations; the listener
        // must already be set.
        inspectionHelpProcessListListener.onItemClick(stations.get(position));
    }

    /**
     * Returns null on success or an error message on failure, and leaves the looked-up process in
     * the outer field for onPostExecute.
     */
    private class InspectionHelpProcessTask extends AsyncTask<Void,Void,String> {
        // Read while attached, so the task's messages outlive a detach (the screen turned).
        final Resources resources = getResources();

        @Override
        protected String doInBackground(Void... params) {
            String errMsg=null;
            try{

                InspectionHelpProcessService inspectionHelpProcessService = new InspectionHelpProcessServiceImpl(getActivity());
                // Uses the plate number and area from the intent and the station name set on the
                // click.
                process = inspectionHelpProcessService.getInspectionHelpProcess(plateNumber, areaName, stationName);

            }catch(Exception e){
                Log.e(getClass().getName(), "violation search fragment", e);
                // Every kind of failure ends in the same search-failed message.
                errMsg = resources.getString(R.string.search_fail);
            }
            return errMsg;
        }

        @Override
        protected void onPostExecute(String errMsg) {
            // Detached while the task ran (the screen turned): no activity is left to report to.
            if (getActivity() == null)
                return;
            dismissProgressDialog();
            if(errMsg!=null){
                Toast.makeText(getActivity(),errMsg,Toast.LENGTH_SHORT).show();
            }else{
                // Copies the business number, product name, price and product id from the process
                // into a new cart item.
                OrderItem item = new OrderItem();
                item.setBusinessNumber(process.getBusinessNumber());
                item.setProductName(process.getProductName());
                item.setPrice(process.getProductPrice());
                item.setProductId(process.getProductId());
                // This static cart is what OrderCartFragment and OrderContactFragment later read.
                OrderService.cart.add(item);
                inspectionHelpProcessListListener.goCart();
            }
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the dialog shows for the whole
            // lookup.
            showLoadingProgressDialog(getResources().getString(R.string.remote_search_loading));
        }
    }
}
