/*
 * Queries traffic violation processes through the remote ViolationProcessApi. Each method reads
 * the device access token from AndroidDeviceServiceImpl, builds an ICarTemplate, and passes its
 * arguments unchanged to the matching API method. The searches work by area and plate number, by
 * violation content, through the Zhizun variant, or by business number. Area lookups can also
 * fetch a verification image. Nothing is cached, so every call reaches the remote API.
 */
package com.norvorio.user.service.impl;

import android.content.Context;

import com.norvorio.user.service.ViolationProcessService;

import come.on.api.ViolationProcessApi;
import come.on.api.impl.ICarTemplate;
import come.on.domain.ViolationProcess;

import java.util.List;

public class ViolationProcessServiceImpl extends BaseServiceImpl implements
		ViolationProcessService {

	public ViolationProcessServiceImpl(Context context) {
		super(context);
	}

	/**
	 * The service method name is spelled differently from the API method it calls. All seven
	 * arguments, including verifyCode, are passed through in the same order.
	 */
	@Override
	public List<ViolationProcess> findViolaitonProcessesByAreaNameAndPlateNumber(
			String areaName, String plateNumber, String typeCode,
			String engineNumber, String frameNumber, String registerNumber,
			String verifyCode) {
		
		String accessToken = new AndroidDeviceServiceImpl(context)
				.getAccessToken();
		ViolationProcessApi violationProcessApi = new ICarTemplate(accessToken)
				.getViolationProcessApi();
		return violationProcessApi.findViolationProcessesByAreaNameAndPlateNumber(
				areaName, plateNumber, typeCode, engineNumber, frameNumber,
				registerNumber, verifyCode);
	}

	/**
	 * Argument order matters: areaName, violationContent, fineCode, typeCode, plateNumber,
	 * engineNumber and frameNumber are forwarded positionally as the same seven strings.
	 */
	@Override
	public List<ViolationProcess> findViolationProcessesByAreaNameAndViolationContent(
			String areaName, String violationContent, String fineCode, String typeCode,
			String plateNumber, String engineNumber, String frameNumber) {
		String accessToken = new AndroidDeviceServiceImpl(context)
				.getAccessToken();
		ViolationProcessApi violationProcessApi = new ICarTemplate(accessToken)
				.getViolationProcessApi();
		return violationProcessApi
				.findViolationProcessesByAreaNameAndViolationContent(areaName, violationContent, fineCode, typeCode, plateNumber, engineNumber, frameNumber);
	}

	/**
	 * Forwards the area, province and city along with the vehicle identifiers, in the order the
	 * API method declares them.
	 */
	@Override
	public List<ViolationProcess> findViolationProcessesByZhizun(String areaName,
			String province, String city, String plateNumber,
			String typeCode, String engineNumber, String frameNumber) {
		String accessToken = new AndroidDeviceServiceImpl(context)
				.getAccessToken();
		ViolationProcessApi violationProcessApi = new ICarTemplate(accessToken)
				.getViolationProcessApi();
		return violationProcessApi
				.findViolationProcessesByZhizun(areaName, province, city, plateNumber, typeCode, engineNumber, frameNumber);
	}

	/**
	 * Returns a single process for one business number, unlike the list-returning searches above.
	 */
	@Override
	public ViolationProcess getViolationProcess(String businessNumber) {
		String accessToken = new AndroidDeviceServiceImpl(context)
				.getAccessToken();
		ViolationProcessApi violationProcessApi = new ICarTemplate(accessToken)
				.getViolationProcessApi();
		return violationProcessApi
				.findViolationProcessByBusinessNumber(businessNumber);
	}

	/**
	 * Returns the raw image bytes the API gives for the area, without decoding them.
	 */
	@Override
	public byte[] getVerifyImage(String areaName) {
		String accessToken = new AndroidDeviceServiceImpl(context)
				.getAccessToken();
		ViolationProcessApi violationProcessApi = new ICarTemplate(accessToken)
				.getViolationProcessApi();
		return violationProcessApi.getVerifyImage(areaName);
	}
}
