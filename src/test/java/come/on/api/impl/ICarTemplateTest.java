/*
 * Each test talks HTTP to ServerStub through ICarTemplate and checks the answers against the
 * stub's seeded tables, so a change to the seed changes these expectations. setUp gets a token for
 * the seed's device id, which owns the seeded orders and processes. me() builds a template that
 * carries that token, while a template without one can reach only routes outside me/ and car.
 * Within a test the calls build on each other: processes made earlier are ordered, canceled or
 * looked up later, and every new number comes from one growing sequence in the stub.
 */
package come.on.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import come.on.api.CarApi;
import come.on.api.ICar;
import come.on.api.OrderApi;
import come.on.api.ViolationApi;
import come.on.api.ViolationProcessApi;
import come.on.api.exception.AreaNotSupportException;
import come.on.api.exception.EngineNumberRequiredException;
import come.on.api.exception.FrameNumberRequiredException;
import come.on.api.exception.NotFoundException;
import come.on.api.exception.PlateNumberRequiredException;
import come.on.api.exception.RegisterNumberRequiredException;
import come.on.api.json.Page;
import come.on.domain.Address;
import come.on.domain.AndroidDevice;
import come.on.domain.Car;
import come.on.domain.CarDocumentType;
import come.on.domain.CarServiceArea;
import come.on.domain.Emission;
import come.on.domain.EmissionType;
import come.on.domain.Feedback;
import come.on.domain.InspectionHelpProcess;
import come.on.domain.InspectionHelpStation;
import come.on.domain.InspectionProcess;
import come.on.domain.InspectionProcessStatus;
import come.on.domain.Order;
import come.on.domain.OrderItem;
import come.on.domain.OrderStatus;
import come.on.domain.SyncDeleted;
import come.on.domain.SyncStatus;
import come.on.domain.Violation;
import come.on.domain.ViolationProcess;
import come.on.stub.ServerStub;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.springframework.social.MissingAuthorizationException;
import org.springframework.social.UncategorizedApiException;

/**
 * Every come.on.api interface through ICarTemplate against the server stand-in, reset to its seed
 * before each test.
 */
@RunWith(RobolectricTestRunner.class)
public class ICarTemplateTest {

	/**
	 * start() returns one ServerStub per JVM, so every test shares this instance and relies on
	 * reset() for fresh data.
	 */
	ServerStub server;
	String token;

	@Before
	public void setUp() throws Exception {
		server = ServerStub.start();
		// reset() restores the seed but keeps the token map, so the same device id gets back the
		// same token in every test.
		server.reset();
		token = tokenOf(server.deviceId());
	}

	/**
	 * Posts the device to androidDevice/accessToken. The stub returns the token it already issued
	 * for that id or makes a new one, and it answers 400 when the id is blank.
	 */
	String tokenOf(String deviceId) {
		AndroidDevice device = new AndroidDevice();
		device.setTelephony_deviceId(deviceId);
		return new ICarTemplate().getAndroidDeviceApi().getDeviceAccessToken(device);
	}

	ICar me() {
		return new ICarTemplate(token);
	}

	static Car car(String plateNumber) {
		Car car = new Car();
		car.setPlateNumber(plateNumber);
		return car;
	}

	@Test
	public void deviceTokenAndAuthorization() {
		assertEquals(token, tokenOf(server.deviceId()));
		// A different device id gets a token of its own, which ownership checks later in this
		// class rely on.
		assertNotEquals(token, tokenOf("860000000000002"));
		// A device with no id makes the stub answer 400, and the template is expected to turn that
		// into null rather than throw.
		assertNull(new ICarTemplate().getAndroidDeviceApi().getDeviceAccessToken(new AndroidDevice()));
		// With no Bearer token the stub refuses every me/ path with a 401 and this message, and
		// the template is expected to pass that text on untyped.
		UncategorizedApiException refused = assertThrows(UncategorizedApiException.class,
				() -> new ICarTemplate().getInspectionProcessApi().findInspectionProcesses("IP201211050001"));
		assertEquals("the access token is required", refused.getMessage());
		// The order API is expected to refuse the unauthorized call with Spring Social's
		// MissingAuthorizationException instead.
		assertThrows(MissingAuthorizationException.class, () -> new ICarTemplate().getOrderApi().findMyOrders());
	}

	@Test
	public void versionAreasAddressesProductsAndStations() {
		// None of these routes lies under me/ or car, so the stub answers them whatever token is
		// sent.
		ICar api = new ICarTemplate("");
		// The stub picks the seed's version row whose apkName equals the query parameter, and
		// answers 404 when there is none.
		assertEquals(2, api.getAndroidVersionApi().getLastAndroidVersion("NorvorioUser").getVersionCode().intValue());
		List<String> names = new ArrayList<String>();
		// The stub keeps the areas whose flag, named "c" plus the finder name minus its first
		// three characters, is true. It returns them in seed order, which is the order the list
		// below compares.
		for (CarServiceArea area : api.getCarServiceAreaApi().getInspecionHelpArea()) {
			names.add(area.getAreaName());
		}
		assertEquals(List.of("上海", "广东-广州"), names);
		assertEquals(3, api.getCarServiceAreaApi().getViolationQueryArea().size());
		// The category finder keeps rows whose areaName is like the one asked, meaning either name
		// contains the other, and whose category is equal.
		List<Address> stations = api.getAddressApi().findAddressesByAreaNameAndTagsAndCategoryEquals("上海", "机动车检测站");
		assertEquals(2, stations.size());
		// Index 1 is expected to have no coordinates yet, so posting them is what gives this row a
		// fresh updatedTime.
		Address unplaced = stations.get(1);
		assertNull(unplaced.getLatitude());
		unplaced.setLatitude(31.2336);
		unplaced.setLongitude(121.6105);
		// The stub changes a seed row only when the ids match and both latitude and longitude are
		// sent, and it stamps the row with the current time.
		api.getAddressApi().postAddress(List.of(unplaced));
		// Only rows whose updatedTime is after the given instant come back, so the single expected
		// row is the one postAddress just stamped.
		List<Address> changed = api.getAddressApi().findAddressesByAreaNameAndTagsAndUpdatedTimeGreaterThen("上海",
				Set.of("inspection"), new Date(1338600000000L));
		assertEquals(1, changed.size());
		assertEquals(31.2336, changed.get(0).getLatitude(), 0);
		// Tags match when the row's comma-separated tags share at least one entry with the
		// requested ones.
		assertEquals(210, api.getProductApi().findProductsByAreaNameLikeAndTags("上海", Set.of("violation1018")).get(0)
				.getPrice().intValue());
		// Because the area match runs both ways, a query for a short name also finds rows whose
		// name contains it.
		assertEquals(1, api.getProductApi().findProductsByAreaNameLikeAndCategoryEquals("北京", "机动车年检").size());
		assertEquals(2, api.getInspectionHelpStationApi().findStationsByAreaName("上海").size());
	}

	@Test
	public void emissionFoundOrNotFound() {
		Car car = car("沪A12345");
		car.setCarModelNumber("SVW7182QQD");
		car.setEngineModelNumber("CEA");
		// The stub matches model and engine model numbers case-insensitively against the trimmed
		// sent values and returns the first matching row.
		Emission emission = me().getEmissionApi().findEmissionByCar(car);
		assertEquals(EmissionType.G4, emission.getType());
		assertEquals("上海大众汽车有限公司", emission.getCompanyName());
		car.setEngineModelNumber("LDE");
		// No row matches the changed engine model, so the stub answers 404, which the template
		// raises as NotFoundException.
		assertThrows(NotFoundException.class, () -> me().getEmissionApi().findEmissionByCar(car));
	}

	@Test
	public void violationsAndTheirTypedErrors() {
		ViolationApi api = me().getViolationApi();
		Car car = car("沪A12345");
		car.setEngineNumber("123456");
		// Violations match on area likeness and on the plate trimmed and upper-cased. Each row's
		// violationNumber is copied into bussinessNumber, the value compared here.
		List<Violation> found = api.findViolationsByCarAndAreaName(car, "上海");
		assertEquals(List.of("3101041200123456", "3101041200123789"),
				List.of(found.get(0).getBussinessNumber(), found.get(1).getBussinessNumber()));
		// This area is expected to have no row with canViolationQuery set, so the stub sends the
		// not-supported text that the template types.
		assertThrows(AreaNotSupportException.class, () -> api.findViolationsByCarAndAreaName(car, "江苏-南京"));
		// The plate check runs after the area check, so an empty car in a supported area gets the
		// plate error.
		assertThrows(PlateNumberRequiredException.class, () -> api.findViolationsByCarAndAreaName(new Car(), "上海"));
		// The stub reports a missing number only when the sent car holds that key with a blank
		// value, so the template is expected to send unset fields as present keys.
		assertThrows(EngineNumberRequiredException.class, () -> api.findViolationsByCarAndAreaName(car("沪A12345"), "上海"));
		// 广东-广州 is expected to list frameNumber among its required numbers, so the engine number
		// set above no longer suffices.
		assertThrows(FrameNumberRequiredException.class, () -> api.findViolationsByCarAndAreaName(car, "广东-广州"));
		car.setFrameNumber("LSVAA2180E2000001");
		// Once the frame number is set, the next number in the area's list, the register number,
		// is reported.
		assertThrows(RegisterNumberRequiredException.class, () -> api.findViolationsByCarAndAreaName(car, "广东-广州"));
	}

	@Test
	public void violationProcessesByVerifyCodePlateAndFineCode() {
		ViolationProcessApi api = me().getViolationProcessApi();
		// The image is a PNG, whose signature starts with byte 0x89. The call also stores a new
		// code for this device and area.
		assertEquals((byte) 0x89, api.getVerifyImage("上海")[0]);
		// The stub removes the stored code before comparing it, so even this failed attempt uses
		// the code up.
		assertThrows(UncategorizedApiException.class, () -> api.findViolationProcessesByAreaNameAndPlateNumber("上海",
				"沪A12345", "02", "123456", null, null, "wrong"));
		// Issues a fresh code to replace the one the failed attempt consumed.
		api.getVerifyImage("上海");
		// verifyCode reads the code the stub last issued for this token's device and area, in
		// place of a person reading the image.
		List<ViolationProcess> found = api.findViolationProcessesByAreaNameAndPlateNumber("上海", "沪A12345", "02",
				"123456", null, null, server.verifyCode(token, "上海"));
		// For each violation of the plate, the stub reuses a process this device already owns with
		// that violation number. Otherwise it builds one, prices it from the area's product tagged
		// with the fine code, and keeps it under a new VP number.
		assertEquals(2, found.size());
		ViolationProcess first = found.get(0);
		assertTrue(first.getBusinessNumber().startsWith("VP"));
		assertEquals("1345", first.getFineCode());
		assertEquals(210, first.getProductPrice().intValue());
		// A lookup by number also checks that this device owns the process and that the path names
		// the process's class.
		assertEquals("沪A12345", api.findViolationProcessByBusinessNumber(first.getBusinessNumber()).getPlateNumber());
		// The z route skips the verify code. The same violation finds the process kept by the call
		// above, so the business numbers match.
		assertEquals(first.getBusinessNumber(), api.findViolationProcessesByZhizun("上海", "上海", "上海", "沪A12345", "02",
				"123456", null).get(0).getBusinessNumber());
		// A body carrying violationContent takes the manual path: there is no verify code, the
		// area must allow violation handling, and the fine code that is sent picks the product.
		ViolationProcess manual = api.findViolationProcessesByAreaNameAndViolationContent("上海", "驾驶人未按规定使用安全带的",
				"1101", "02", "沪B67890", null, null).get(0);
		// priced sets the fine from the product's cost price only when none was sent, so 50 is
		// either the sent fine or that cost price.
		assertEquals(50, manual.getFine().intValue());
		assertEquals(60, manual.getProductPrice().intValue());
		// No product carries the tag for this fine code, so priced never assigns a business number
		// and the stub returns an empty list.
		assertTrue(api.findViolationProcessesByAreaNameAndViolationContent("上海", "在高速公路上的车道内停车的", "4604", "02",
				"沪B67890", null, null).isEmpty());
	}

	@Test
	public void inspectionAndInspectionHelpProcesses() {
		// The stub takes the first 机动车年检 product of the inspection area and copies its id, name
		// and price. It derives the registration area from the plate prefix and keeps the process
		// under a new IP number.
		InspectionProcess process = me().getInspectionProcessApi().findInspectionProcesses("沪C11111", "上海", "北京");
		assertTrue(process.getBusinessNumber().startsWith("IP"));
		assertEquals(300, process.getProductPrice().intValue());
		assertEquals(CarDocumentType.original, process.getDrivingLicenseType());
		assertEquals("北京", me().getInspectionProcessApi().findInspectionProcesses(process.getBusinessNumber())
				.getCensusRegisterAreaName());
		// 广东-广州 is expected to lack an area that allows inspection handling, which gives a 400 the
		// template does not type.
		assertThrows(UncategorizedApiException.class,
				() -> me().getInspectionProcessApi().findInspectionProcesses("沪C11111", "广东-广州", "北京"));
		InspectionHelpStation station = me().getInspectionHelpStationApi().findStationsByAreaName("上海").get(1);
		// The stub matches a station by area likeness and exact station name, and builds the
		// process from that station's row.
		InspectionHelpProcess help = me().getInspectionHelpProcessApi().findProcessByStationName("沪C11111", "上海",
				station.getStationName());
		assertTrue(help.getBusinessNumber().startsWith("IH"));
		// Because the process is bound from the station row itself, it carries the station's
		// price.
		assertEquals(station.getProductPrice(), help.getProductPrice());
		assertEquals(station.getStationName(), me().getInspectionHelpProcessApi()
				.findProcessByBussinessNumber(help.getBusinessNumber()).getStationName());
		// A second device's token: owners maps this number to the test device, so the lookup
		// answers 404, which becomes NotFoundException.
		assertThrows(NotFoundException.class, () -> new ICarTemplate(tokenOf("860000000000002"))
				.getInspectionHelpProcessApi().findProcessByBussinessNumber(help.getBusinessNumber()));
	}

	/**
	 * Returns the order's item with that business number, or null when the order has none.
	 */
	static OrderItem item(Order order, String businessNumber) {
		for (OrderItem item : order.getItems()) {
			if (item.getBusinessNumber().equals(businessNumber)) {
				return item;
			}
		}
		return null;
	}

	@Test
	public void ordersCreatedListedCanceledAndConfirmed() {
		OrderApi api = me().getOrderApi();
		// The seed gives this device two orders.
		assertEquals(2, api.findMyOrders().size());
		String ip = me().getInspectionProcessApi().findInspectionProcesses("沪C11111", "上海", "北京").getBusinessNumber();
		String ih = me().getInspectionHelpProcessApi().findProcessByStationName("沪C11111", "上海", "闵行年检协助站")
				.getBusinessNumber();
		// The stub checks that this device owns every number and totals the item prices. With the
		// inspection price of 300, the total of 450 means the station item costs 150.
		Order order = api.createOrder(List.of(ip, ih), "李娜", "13900000000", "上海市徐汇区漕溪北路88号", null);
		assertEquals(OrderStatus.created, order.getStatus());
		assertEquals(450, order.getTotalAmount().intValue());
		// New orders go to the front of the device's list.
		assertEquals(order.getOrderNumber(), api.findMyOrders().get(0).getOrderNumber());
		// VP000 has no owner in the stub, so the ownership check answers 400.
		assertThrows(UncategorizedApiException.class, () -> api.createOrder(List.of("VP000"), "李娜", "13900000000", "", null));

		// Canceling an item marks both the item and its process canceled. The order stays created
		// because its other item still has a different status.
		Order canceled = api.cancelOrderItem(order.getOrderNumber(), ip);
		assertEquals(OrderStatus.canceled, item(canceled, ip).getStatus());
		assertEquals(OrderStatus.created, canceled.getStatus());
		assertEquals(InspectionProcessStatus.canceled, me().getInspectionProcessApi().findInspectionProcesses(ip).getStatus());
		// Only a created or paid item can be canceled, so a second cancel fails.
		assertThrows(UncategorizedApiException.class, () -> api.cancelOrderItem(order.getOrderNumber(), ip));
		// Confirm needs an item in succeed status, so a created item fails.
		assertThrows(UncategorizedApiException.class, () -> api.confirmOrderItem(order.getOrderNumber(), ih));
		// Once every item is canceled, the stub marks the order itself canceled too.
		assertEquals(OrderStatus.canceled, api.cancelOrderItem(order.getOrderNumber(), ih).getStatus());

		// The seeded order is expected to hold VP201211050001 in succeed status and IP201211050001
		// as created or paid.
		Order paid = api.confirmOrderItem("201211050001", "VP201211050001");
		assertEquals(OrderStatus.confirmed, item(paid, "VP201211050001").getStatus());
		assertEquals(OrderStatus.canceled, item(api.cancelOrderItem("201211050001", "IP201211050001"), "IP201211050001").getStatus());
	}

	@Test
	public void carsCreatedPagedSyncedAndDeleted() {
		CarApi api = me().getCarApi();
		// The stub gives a new car an id from its sequence, a uuid when none is sent, version 0
		// and noChange.
		Car first = api.createCar(car("沪D22222"));
		assertEquals(SyncStatus.noChange, first.getSyncStatus());
		Car second = api.createCar(car("沪E33333"));
		second.setCarName("帕萨特");
		// PUT keeps the stored created time and raises the version by one.
		api.updateCar(second);
		assertEquals("帕萨特", api.getCar(second.getId()).getCarName());
		// The total counts every car that is not deleted, while the list holds only the requested
		// slice.
		Page<Car> page = api.getMyCars(1, 1);
		assertEquals(2, page.getTotal().intValue());
		assertEquals(1, page.getList().size());

		Car local = car("沪F44444");
		local.setUuid(UUID.randomUUID().toString());
		local.setSyncStatus(SyncStatus.change);
		local.setSyncDeleted(SyncDeleted.no);
		first.setSyncDeleted(SyncDeleted.yes);
		// local carries a new uuid and is not deleted, so it is added under a new id. first
		// matches a stored uuid and replaces that car, bringing its deleted flag along.
		List<Car> synced = api.syncMyCars(List.of(local, first), null);
		// With no last time, every car of the device comes back in stored order: first (now
		// deleted), second and local.
		assertEquals(3, synced.size());
		assertEquals(SyncDeleted.yes, synced.get(0).getSyncDeleted());
		// Deleted cars stay in sync answers but drop out of getMyCars, so 3 minus 1 gives 2.
		assertEquals(2, api.getMyCars(0, 10).getTotal().intValue());
		Date newest = synced.get(0).getUpdatedTime();
		for (Car car : synced) {
			newest = car.getUpdatedTime().after(newest) ? car.getUpdatedTime() : newest;
		}
		// Sync returns only cars updated strictly after the given time, so sending the newest time
		// it just returned gives none.
		assertTrue(api.syncMyCars(new ArrayList<Car>(), newest).isEmpty());

		// Delete only marks the car deleted. Lookups by id skip deleted cars, which gives the 404.
		api.deleteCar(second.getId());
		assertThrows(NotFoundException.class, () -> api.getCar(second.getId()));
		// Marks every remaining car of the device deleted, leaving a total of 0.
		api.deleteMyCars();
		assertEquals(0, api.getMyCars(0, 10).getTotal().intValue());
	}

	@Test
	public void feedbackRepliesComeFromTheOperator() {
		// Feedback lies outside me/, so no token is needed. The stub gives it an id from its
		// shared sequence.
		Feedback sent = new ICarTemplate("").getFeedbackApi().sendFeedback("违章查询很方便", "NorvorioUser");
		// The stub returns only replies added through its reply hook, matched on the parent id, so
		// none exist yet.
		assertTrue(new ICarTemplate("").getFeedbackApi().getReply(List.of(sent)).isEmpty());
		server.reply(sent.getId(), "谢谢您的支持");
		Feedback reply = new ICarTemplate("").getFeedbackApi().getReply(List.of(sent)).get(0);
		assertEquals("谢谢您的支持", reply.getMessage());
		assertEquals(sent.getId(), reply.getParent().getId());
	}
}
