/*
 * Renders one station's details into a list-item layout from the serializable
 * "inspectionHelpStation" fragment argument. getShownIndex and getShownStation read the arguments,
 * and onCreateView fills the text views only when a station is present. The processing fee is
 * derived as product price minus cost price.
 */
package com.norvorio.user.ui.fragment.inspectionhelp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvorio.user.R;

import come.on.domain.InspectionHelpStation;

import java.io.Serializable;

public class InspectionHelpStationListItemFragment extends Fragment {

    /**
     * Gives 0 both when there are no arguments and when "index" is absent, so 0 alone can't tell
     * these cases apart.
     */
    public int getShownIndex() {
        Bundle args = getArguments();
        if(args!=null){
            return args.getInt("index", 0);
        }else
            return 0;
    }

    public InspectionHelpStation getShownStation(){
        Bundle args = getArguments();
        if(args!=null){
         Serializable serializable = args.getSerializable("inspectionHelpStation");
         if(serializable!=null)
            return (InspectionHelpStation)serializable;
         else
            return null;
        }else
           return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With no container the fragment has no place in the layout, so no view is built.
        if(container==null){
            return null;
        }



        View view = inflater.inflate(R.layout.fragment_inspection_help_list_item, container, false);
        InspectionHelpStation station = getShownStation();

        if(station!=null){

            TextView stationName = (TextView)view.findViewById(R.id.stationName);
            stationName.setText(station.getStationName());

            TextView stationAddress = (TextView)view.findViewById(R.id.stationAddress);
            stationAddress.setText(station.getStationAddress());

            TextView workingTime = (TextView)view.findViewById(R.id.workingTime);
            workingTime.setText(station.getWorkingTime());

            TextView productName = (TextView)view.findViewById(R.id.productName);
            productName.setText(station.getProductName());

            TextView productCostPrice = (TextView)view.findViewById(R.id.productCostPrice);
            // intValue drops the fraction, so a cost price of 99.5 shows as "￥99".
            productCostPrice.setText("￥"+ station.getProductCostPrice().intValue());


            TextView processFee = (TextView)view.findViewById(R.id.processFee);
            // For example, a price of 150 and a cost price of 120 show "￥30", and a cost above the
            // price gives a negative fee.
            processFee.setText("￥"+ station.getProductPrice().subtract(station.getProductCostPrice()).intValue());
        }
        return view;
    }

}
