/*
 * Declares four callbacks: finishFragment, submit with a CarInfo, and onCensusRegisterBttonClick
 * and onCallCarHistory, which take no arguments.
 */
package com.norvorio.user.ui.listener.inspection;

import com.norvorio.user.model.CarInfo;

public interface InspectionBasicListener {

	public void finishFragment();

	public void onSubmitButtonClick(CarInfo carInfo);

	public void onCensusRegisterBttonClick();

	public void onCallCarHistory();

}
