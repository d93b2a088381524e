/*
 * Acts as the client's single entry point. It extends GraphTemplate and holds one handler per
 * service area (cars, emissions, violations, orders, products, inspections and others), each
 * returned through an ICar getter. initSubApis builds all fourteen handlers from the same three
 * arguments, so they all send their requests through this object and its RestTemplate. The getters
 * build nothing themselves; they return whatever initSubApis last stored.
 */
package come.on.api.impl;

import come.on.api.AddressApi;
import come.on.api.AndroidDeviceApi;
import come.on.api.AndroidVersionApi;
import come.on.api.CarApi;
import come.on.api.CarServiceAreaApi;
import come.on.api.EmissionApi;
import come.on.api.FeedbackApi;
import come.on.api.ICar;
import come.on.api.InspectionHelpProcessApi;
import come.on.api.InspectionHelpStationApi;
import come.on.api.InspectionProcessApi;
import come.on.api.OrderApi;
import come.on.api.ProductApi;
import come.on.api.ViolationApi;
import come.on.api.ViolationProcessApi;

public class ICarTemplate extends GraphTemplate implements ICar {
	
	/**
	 * Each handler field stays null until initSubApis assigns it, so a getter called before that
	 * returns null.
	 */
	private AddressApi addressApi;

	private ProductApi productApi;
	
	private AndroidDeviceApi androidDeviceApi;
	
	private CarApi carApi;

	/**
	 * Named carServiceApi, but it is returned by getCarServiceAreaApi and filled with a
	 * CarServiceAreaTemplate.
	 */
	private CarServiceAreaApi carServiceApi;
	
	private EmissionApi emissionApi;
	
	private ViolationApi violationApi;
	
	private FeedbackApi feedbackApi;
	
	private AndroidVersionApi androidVersionApi;
	
	private OrderApi orderApi;
	
	private ViolationProcessApi violationProcessApi;
	
	private InspectionProcessApi inspectionProcessApi;
	
	private InspectionHelpStationApi inspectionHelpStationApi;
	
	private InspectionHelpProcessApi inspectionHelpProcessApi;
	
	/**
	 * Leaves all setup to GraphTemplate's no-argument constructor; the next constructor passes
	 * accessToken on to GraphTemplate instead.
	 */
	public ICarTemplate() {
		super();
	}
	
	public ICarTemplate(String accessToken) {
		super(accessToken);
	}	
	
	@Override
	public AddressApi getAddressApi() {
		return addressApi;
	}
	
	@Override
	public AndroidDeviceApi getAndroidDeviceApi() {
		return androidDeviceApi;
	}

	@Override
	public AndroidVersionApi getAndroidVersionApi() {
		return androidVersionApi;
	}	
	
	@Override
	public CarApi getCarApi() {
		return carApi;
	}

	@Override
	public CarServiceAreaApi getCarServiceAreaApi() {
		return carServiceApi;
	}
	
	@Override
	public EmissionApi getEmissionApi() {
		return emissionApi;
	}	

	@Override
	public FeedbackApi getFeedbackApi() {
		return feedbackApi;
	}
	
	@Override
	public OrderApi getOrderApi() {
		return orderApi;
	}	
	
	@Override
	public ProductApi getProductApi() {
		return productApi;
	}	
	
	@Override
	public ViolationApi getViolationApi() {
		return violationApi;
	}

	@Override
	public ViolationProcessApi getViolationProcessApi() {
		return violationProcessApi;
	}
	
	@Override
	public InspectionProcessApi getInspectionProcessApi() {
		return inspectionProcessApi;
	}

	@Override
	public InspectionHelpStationApi getInspectionHelpStationApi() {
		return inspectionHelpStationApi;
	}
	
	@Override
	public InspectionHelpProcessApi getInspectionHelpProcessApi() {
		return inspectionHelpProcessApi;
	}

	/**
	 * Passes every handler the same three arguments. This object is the GraphApi through which the
	 * handler issues its JSON GETs and POSTs. getRestTemplate() shares one HTTP client.
	 * isAuthorized() is evaluated afresh for each handler, and its current boolean value is handed
	 * over. Running this method again replaces all fourteen handlers with new instances.
	 */
	@Override
	protected void initSubApis() {
		carApi = new CarTemplate(this, getRestTemplate(), isAuthorized());
		emissionApi = new EmissionTemplate(this, getRestTemplate(), isAuthorized());
		violationApi = new ViolationTemplate(this, getRestTemplate(), isAuthorized());
		feedbackApi = new FeedbackTemplate(this, getRestTemplate(), isAuthorized());
		androidVersionApi = new AndroidVersionTemplate(this, getRestTemplate(), isAuthorized());		
		addressApi = new AddressTemplate(this, getRestTemplate(), isAuthorized());
		carServiceApi = new CarServiceAreaTemplate(this, getRestTemplate(), isAuthorized());
		productApi = new ProductTemplate(this, getRestTemplate(), isAuthorized());
		orderApi = new OrderTemplate(this, getRestTemplate(), isAuthorized());
		violationProcessApi = new ViolationProcessTemplate(this, getRestTemplate(), isAuthorized());
		androidDeviceApi = new AndroidDeviceTemplate(this, getRestTemplate(), isAuthorized());
		inspectionProcessApi = new InspectionProcessTemplate(this, getRestTemplate(), isAuthorized());
		inspectionHelpStationApi = new InspectionHelpStationTemplate(this, getRestTemplate(), isAuthorized());
		inspectionHelpProcessApi = new InspectionHelpProcessTemplate(this, getRestTemplate(), isAuthorized());
	}
}
