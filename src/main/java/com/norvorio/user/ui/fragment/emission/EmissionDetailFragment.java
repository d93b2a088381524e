/*
 * Shows one emission record passed in through the fragment's arguments. onCreateView inflates the
 * detail layout and gets the record from the serialized "emission" entry through getShownEmission.
 * It then copies the car model number, engine model number, company name and emission grade into
 * four text views. When no record was passed, the layout is returned with its fields as inflated.
 */
package com.norvorio.user.ui.fragment.emission;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvorio.user.R;

import come.on.domain.Emission;
import come.on.domain.EmissionType;

import java.io.Serializable;

public class EmissionDetailFragment extends Fragment{
	
	public static String fragmentTagName = "EmissionDetailFragment";
	
	Emission emission;

	
	/**
	 * Returns null when there are no arguments or no "emission" entry; a value of another type
	 * under that key fails the cast.
	 */
	public Emission getShownEmission() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			Serializable temp = bundle.getSerializable("emission");
			if (temp != null) {
				return (Emission) temp;
			}
		}
		return null;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no parent container no view is built, so the fragment shows nothing.
		if (container == null) {
            return null;
        }
		View view =  inflater.inflate(R.layout.fragment_emission_detail, container, false);
		// 显示数据
		emission = getShownEmission();
		if (emission!=null) {
			TextView modelNumber = (TextView) view.findViewById(R.id.carModelNumber);
			TextView engineModelNumber = (TextView) view.findViewById(R.id.engineModelNumber);
			TextView company = (TextView) view.findViewById(R.id.carCompanyName);
			TextView emissionTxt = (TextView) view.findViewById(R.id.emission);
			
			modelNumber.setText(emission.getCarModelNumber());
			engineModelNumber.setText(emission.getEngineModelNumber());
			company.setText(emission.getCompanyName());
			// Only type G3 maps to the emission_3 string; every other type shows emission_4. A
			// null type throws here.
			emissionTxt.setText(emission.getType().equals(EmissionType.G3)? getResources().getString(R.string.emission_3):getResources().getString(R.string.emission_4));
		}
		return view;
	}

}
