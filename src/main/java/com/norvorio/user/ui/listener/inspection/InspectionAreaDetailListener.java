/*
 * Declares one next-step click callback carrying a Car together with an InspectionProcess.
 */
package com.norvorio.user.ui.listener.inspection;

import come.on.domain.Car;
import come.on.domain.InspectionProcess;

public interface InspectionAreaDetailListener {

	public void onNextStepButtonClick(Car car, InspectionProcess inspectionProcess);

}
