/*
 * Bundles getters for each per-resource API, covering cars, products, emissions, violations,
 * service areas, addresses, orders, inspections, app versions, feedback and devices, so callers
 * reach every service through one object.
 */
package come.on.api;

public interface ICar {
	CarApi getCarApi();
	
	ProductApi getProductApi();
	
	EmissionApi getEmissionApi();
	
	ViolationApi getViolationApi();
	
	ViolationProcessApi getViolationProcessApi();
	
	CarServiceAreaApi getCarServiceAreaApi();
	
	AddressApi getAddressApi();
	
	OrderApi getOrderApi();
	
	InspectionProcessApi getInspectionProcessApi();
	
	AndroidVersionApi getAndroidVersionApi();
	
	FeedbackApi getFeedbackApi();
	
	AndroidDeviceApi getAndroidDeviceApi();
	
	InspectionHelpStationApi getInspectionHelpStationApi();
	
	InspectionHelpProcessApi getInspectionHelpProcessApi();

}
