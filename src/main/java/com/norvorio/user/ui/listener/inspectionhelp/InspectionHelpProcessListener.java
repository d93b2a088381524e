package com.norvorio.user.ui.listener.inspectionhelp;

import com.norvorio.user.model.CarInfo;

public interface InspectionHelpProcessListener {

	public void finishFragment();

	/**
	 * Unlike InspectionBasicListener, submit carries a memo string alongside the CarInfo.
	 */
	public void onSubmitButtonClick(CarInfo carInfo, String memo);

	public void onCallCarHistory();

}
