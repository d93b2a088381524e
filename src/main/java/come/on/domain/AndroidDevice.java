/*
 * Carries a snapshot of one Android device's properties as plain bean fields, with one getter and
 * one setter per field and no logic between them. Field names keep their build_ and telephony_
 * prefixes and underscores, and so do the accessors (getBuild_board). A bean-based mapper
 * therefore sees properties named exactly like the fields. The class does not extend Entity, so it
 * has no id, version or timestamps of its own.
 */
package come.on.domain;

import java.io.Serializable;

public class AndroidDevice implements Serializable {

	/**
	 * The one field without a group prefix; its accessors are plain getAndroidId and setAndroidId.
	 */
	private String androidId;
	/**
	 * Start of the build_ group; bean introspection turns getBuild_board into the property
	 * build_board with the underscore kept, so renaming a field's accessors renames the property a
	 * mapper reads and writes.
	 */
	private String build_board;
	private String build_bootloader;
	private String build_brand;
	private String build_cpu_abi;
	private String build_cpu_abi2;
	private String build_device;
	private String build_display;
	private String build_fingerprint;
	private String build_hardware;
	private String build_host;
	private String build_id;
	private String build_manufacturer;
	private String build_model;
	private String build_product;
	private String build_radio;
	private String build_serial;
	private String build_tags;
	/**
	 * The only non-text build_ field; as a boxed Long an unknown value stays null and is not
	 * confused with 0.
	 */
	private Long build_time;
	private String build_type;
	private String build_user;
	/**
	 * Start of the telephony_ group, mostly text values that stay null when not filled in.
	 */
	private String telephony_deviceId;
	private String telephony_deviceSoftwareVersion;
	private String telephony_line1Number;
	private String telephony_networkCountryIso;
	private String telephony_networkOperator;
	private String telephony_networkOperatorName;
	/**
	 * networkType, phoneType and simState are boxed Integer codes; null means unset and is
	 * distinct from any numeric code such as 0.
	 */
	private Integer telephony_networkType;
	private Integer telephony_phoneType;
	private String telephony_simCountryIso;
	private String telephony_simOperator;
	private String telephony_simOperatorName;
	/**
	 * Like every field here it is stored and passed on as-is; nothing in this class trims, masks
	 * or validates it.
	 */
	private String telephony_simSerialNumber;
	private Integer telephony_simState;
	private String telephony_subscriberId;
	private String telephony_voiceMailAlphaTag;
	private String telephony_voiceMailNumber;

	/**
	 * Each setter stores the value unchanged, null included, and each getter returns it as stored;
	 * no field depends on another.
	 */
	public String getAndroidId() {
		return androidId;
	}

	public void setAndroidId(String androidId) {
		this.androidId = androidId;
	}

	public String getBuild_board() {
		return build_board;
	}

	public void setBuild_board(String build_board) {
		this.build_board = build_board;
	}

	public String getBuild_bootloader() {
		return build_bootloader;
	}

	public void setBuild_bootloader(String build_bootloader) {
		this.build_bootloader = build_bootloader;
	}

	public String getBuild_brand() {
		return build_brand;
	}

	public void setBuild_brand(String build_brand) {
		this.build_brand = build_brand;
	}

	public String getBuild_cpu_abi() {
		return build_cpu_abi;
	}

	public void setBuild_cpu_abi(String build_cpu_abi) {
		this.build_cpu_abi = build_cpu_abi;
	}

	public String getBuild_cpu_abi2() {
		return build_cpu_abi2;
	}

	public void setBuild_cpu_abi2(String build_cpu_abi2) {
		this.build_cpu_abi2 = build_cpu_abi2;
	}

	public String getBuild_device() {
		return build_device;
	}

	public void setBuild_device(String build_device) {
		this.build_device = build_device;
	}

	public String getBuild_display() {
		return build_display;
	}

	public void setBuild_display(String build_display) {
		this.build_display = build_display;
	}

	public String getBuild_fingerprint() {
		return build_fingerprint;
	}

	public void setBuild_fingerprint(String build_fingerprint) {
		this.build_fingerprint = build_fingerprint;
	}

	public String getBuild_hardware() {
		return build_hardware;
	}

	public void setBuild_hardware(String build_hardware) {
		this.build_hardware = build_hardware;
	}

	public String getBuild_host() {
		return build_host;
	}

	public void setBuild_host(String build_host) {
		this.build_host = build_host;
	}

	public String getBuild_id() {
		return build_id;
	}

	public void setBuild_id(String build_id) {
		this.build_id = build_id;
	}

	public String getBuild_manufacturer() {
		return build_manufacturer;
	}

	public void setBuild_manufacturer(String build_manufacturer) {
		this.build_manufacturer = build_manufacturer;
	}

	public String getBuild_model() {
		return build_model;
	}

	public void setBuild_model(String build_model) {
		this.build_model = build_model;
	}

	public String getBuild_product() {
		return build_product;
	}

	public void setBuild_product(String build_product) {
		this.build_product = build_product;
	}

	public String getBuild_radio() {
		return build_radio;
	}

	public void setBuild_radio(String build_radio) {
		this.build_radio = build_radio;
	}

	public String getBuild_serial() {
		return build_serial;
	}

	public void setBuild_serial(String build_serial) {
		this.build_serial = build_serial;
	}

	public String getBuild_tags() {
		return build_tags;
	}

	public void setBuild_tags(String build_tags) {
		this.build_tags = build_tags;
	}

	/**
	 * May return null; unboxing it into a long throws NullPointerException when the value is
	 * unset.
	 */
	public Long getBuild_time() {
		return build_time;
	}

	public void setBuild_time(Long build_time) {
		this.build_time = build_time;
	}

	public String getBuild_type() {
		return build_type;
	}

	public void setBuild_type(String build_type) {
		this.build_type = build_type;
	}

	public String getBuild_user() {
		return build_user;
	}

	public void setBuild_user(String build_user) {
		this.build_user = build_user;
	}

	/**
	 * The accessor name keeps the underscore after telephony, so the property is
	 * telephony_deviceId, not telephonyDeviceId.
	 */
	public String getTelephony_deviceId() {
		return telephony_deviceId;
	}

	public void setTelephony_deviceId(String telephony_deviceId) {
		this.telephony_deviceId = telephony_deviceId;
	}

	public String getTelephony_deviceSoftwareVersion() {
		return telephony_deviceSoftwareVersion;
	}

	public void setTelephony_deviceSoftwareVersion(String telephony_deviceSoftwareVersion) {
		this.telephony_deviceSoftwareVersion = telephony_deviceSoftwareVersion;
	}

	public String getTelephony_line1Number() {
		return telephony_line1Number;
	}

	public void setTelephony_line1Number(String telephony_line1Number) {
		this.telephony_line1Number = telephony_line1Number;
	}

	public String getTelephony_networkCountryIso() {
		return telephony_networkCountryIso;
	}

	public void setTelephony_networkCountryIso(String telephony_networkCountryIso) {
		this.telephony_networkCountryIso = telephony_networkCountryIso;
	}

	public String getTelephony_networkOperator() {
		return telephony_networkOperator;
	}

	public void setTelephony_networkOperator(String telephony_networkOperator) {
		this.telephony_networkOperator = telephony_networkOperator;
	}

	public String getTelephony_networkOperatorName() {
		return telephony_networkOperatorName;
	}

	public void setTelephony_networkOperatorName(String telephony_networkOperatorName) {
		this.telephony_networkOperatorName = telephony_networkOperatorName;
	}

	/**
	 * May return null, so callers comparing against int codes must check for null before unboxing.
	 */
	public Integer getTelephony_networkType() {
		return telephony_networkType;
	}

	public void setTelephony_networkType(Integer telephony_networkType) {
		this.telephony_networkType = telephony_networkType;
	}

	public Integer getTelephony_phoneType() {
		return telephony_phoneType;
	}

	public void setTelephony_phoneType(Integer telephony_phoneType) {
		this.telephony_phoneType = telephony_phoneType;
	}

	public String getTelephony_simCountryIso() {
		return telephony_simCountryIso;
	}

	public void setTelephony_simCountryIso(String telephony_simCountryIso) {
		this.telephony_simCountryIso = telephony_simCountryIso;
	}

	public String getTelephony_simOperator() {
		return telephony_simOperator;
	}

	public void setTelephony_simOperator(String telephony_simOperator) {
		this.telephony_simOperator = telephony_simOperator;
	}

	public String getTelephony_simOperatorName() {
		return telephony_simOperatorName;
	}

	public void setTelephony_simOperatorName(String telephony_simOperatorName) {
		this.telephony_simOperatorName = telephony_simOperatorName;
	}

	public String getTelephony_simSerialNumber() {
		return telephony_simSerialNumber;
	}

	public void setTelephony_simSerialNumber(String telephony_simSerialNumber) {
		this.telephony_simSerialNumber = telephony_simSerialNumber;
	}

	/**
	 * Null when unset, like the other Integer fields; a switch on the unboxed value would throw
	 * NullPointerException.
	 */
	public Integer getTelephony_simState() {
		return telephony_simState;
	}

	public void setTelephony_simState(Integer telephony_simState) {
		this.telephony_simState = telephony_simState;
	}

	public String getTelephony_subscriberId() {
		return telephony_subscriberId;
	}

	public void setTelephony_subscriberId(String telephony_subscriberId) {
		this.telephony_subscriberId = telephony_subscriberId;
	}

	public String getTelephony_voiceMailAlphaTag() {
		return telephony_voiceMailAlphaTag;
	}

	public void setTelephony_voiceMailAlphaTag(String telephony_voiceMailAlphaTag) {
		this.telephony_voiceMailAlphaTag = telephony_voiceMailAlphaTag;
	}

	/**
	 * A new field needs a matching get/set pair in this same naming style, or a bean-based mapper
	 * will not see it.
	 */
	public String getTelephony_voiceMailNumber() {
		return telephony_voiceMailNumber;
	}

	public void setTelephony_voiceMailNumber(String telephony_voiceMailNumber) {
		this.telephony_voiceMailNumber = telephony_voiceMailNumber;
	}
}
