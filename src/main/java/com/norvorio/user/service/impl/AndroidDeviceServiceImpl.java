/*
 * Supplies a device access token, reusing the one kept by BaseServiceImpl and otherwise requesting
 * one from the remote device API with a description of the phone. That description combines
 * TelephonyManager readings, Build fields and the secure Android id.
 */
package com.norvorio.user.service.impl;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.norvorio.user.service.AndroidDeviceService;

import come.on.api.AndroidDeviceApi;
import come.on.api.impl.ICarTemplate;
import come.on.domain.AndroidDevice;

public class AndroidDeviceServiceImpl extends BaseServiceImpl implements
		AndroidDeviceService {

	public AndroidDeviceServiceImpl(Context context) {
		super(context);
	}

	@Override
	public String getAccessToken() {
		// A stored token is returned as is; only a null, empty or all-whitespace one triggers a
		// remote request.
		String token = getDeviceAccessToken();
		if (token == null || token.trim().equals("")) {
			// The template is built with the current token, which at this point is null or blank.
			AndroidDeviceApi device = new ICarTemplate(token)
					.getAndroidDeviceApi();
			AndroidDevice androidDevice = getAndroidDevice();
			if (androidDevice != null) {
				// The token the API returns is stored through setDeviceAccessToken and then
				// returned.
				token = device.getDeviceAccessToken(androidDevice);
				setDeviceAccessToken(token);
			}
		}
		return token;
	}

	/**
	 * Collects telephony and build properties into a new AndroidDevice; several TelephonyManager
	 * getters used here, such as getDeviceId, need the phone-state permission.
	 */
	public AndroidDevice getAndroidDevice() {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		AndroidDevice ad = new AndroidDevice();
		ad.setTelephony_deviceId(tm.getDeviceId());
		ad.setTelephony_deviceSoftwareVersion(tm.getDeviceSoftwareVersion());
		ad.setTelephony_line1Number(tm.getLine1Number());
		ad.setTelephony_networkCountryIso(tm.getNetworkCountryIso());
		ad.setTelephony_networkOperator(tm.getNetworkOperator());
		ad.setTelephony_networkOperatorName(tm.getNetworkOperatorName());
		ad.setTelephony_networkType(tm.getNetworkType());
		ad.setTelephony_phoneType(tm.getPhoneType());
		ad.setTelephony_simCountryIso(tm.getSimCountryIso());
		ad.setTelephony_simOperator(tm.getSimOperator());
		ad.setTelephony_simOperatorName(tm.getSimOperatorName());
		ad.setTelephony_simSerialNumber(tm.getSimSerialNumber());
		ad.setTelephony_simState(tm.getSimState());
		ad.setTelephony_subscriberId(tm.getSubscriberId());
		ad.setTelephony_voiceMailNumber(tm.getVoiceMailNumber());
		ad.setTelephony_voiceMailAlphaTag(tm.getVoiceMailAlphaTag());

		// Build's fields are static, so this instance only serves as a way to reach them.
		Build build = new Build();
		ad.setBuild_board(build.BOARD);
		ad.setBuild_bootloader(build.BOOTLOADER);
		ad.setBuild_brand(build.BRAND);
		ad.setBuild_cpu_abi(build.CPU_ABI);
		ad.setBuild_cpu_abi2(build.CPU_ABI2);
		ad.setBuild_device(build.DEVICE);
		ad.setBuild_display(build.DISPLAY);
		ad.setBuild_fingerprint(build.FINGERPRINT);
		ad.setBuild_hardware(build.HARDWARE);
		ad.setBuild_host(build.HOST);
		ad.setBuild_id(build.ID);
		ad.setBuild_manufacturer(build.MANUFACTURER);
		ad.setBuild_model(build.MODEL);
		ad.setBuild_product(build.PRODUCT);
		ad.setBuild_radio(build.RADIO);
		ad.setBuild_serial(build.SERIAL);
		ad.setBuild_tags(build.TAGS);
		ad.setBuild_time(build.TIME);
		ad.setBuild_type(build.TYPE);
		ad.setBuild_user(build.USER);

		String androidId = Settings.Secure.getString(
				context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Appending an empty string turns a null Android id into the text "null" rather than
		// leaving it null.
		ad.setAndroidId(androidId + "");
		return ad;
	}
}
