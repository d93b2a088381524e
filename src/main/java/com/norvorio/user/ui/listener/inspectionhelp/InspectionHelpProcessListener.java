package com.norvorio.user.ui.listener.inspectionhelp;

import com.norvorio.user.model.CarInfo;

public interface InspectionHelpProcessListener {

	public void finishFragment();

	/**
	 * Unlike InspectionBasicListener, submit carries the area name alongside the CarInfo.
	 */
	public void onSubmitButtonClick(CarInfo carInfo, String areaName);

	public void onCallCarHistory();

}
