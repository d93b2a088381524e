/*
 * Holds one saved car: its plate, type code, engine and frame numbers and a violation search area,
 * all strings, under an Integer id. It is Serializable, so PickerActivity can put one into a
 * Bundle under "carInfo". CarInfoSQLiteHelper.findCarInfos supplies the list that CarInfoActivity
 * shows.
 */
package com.norvorio.user.model;

import java.io.Serializable;

public class CarInfo implements Serializable {

	/**
	 * Boxed, so an unset id reads as null rather than 0.
	 */
	private Integer id;
	private String plateNumber;
	private String typeCode;
	private String engineNumber;
	private String frameNumber;
	/**
	 * Kept as a plain string here, not as a ViolationSearchArea object.
	 */
	private String violationSearchArea;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public String getEngineNumber() {
		return engineNumber;
	}

	public void setEngineNumber(String engineNumber) {
		this.engineNumber = engineNumber;
	}

	public String getFrameNumber() {
		return frameNumber;
	}

	public void setFrameNumber(String frameNumber) {
		this.frameNumber = frameNumber;
	}

	public String getViolationSearchArea() {
		return violationSearchArea;
	}

	public void setViolationSearchArea(String violationSearchArea) {
		this.violationSearchArea = violationSearchArea;
	}
}
