/*
 * Stand-in for the app's server behind come.on.api: the JDK's HttpServer on the loopback at the
 * address come.on.config.UrlConfig names (property come.on.baseUrl), flexjson bodies in the shapes
 * of come.on.domain, its data seeded from stubs/server/seed.json and kept in memory. "me/" paths
 * (and cars) belong to the device whose token androidDevice/accessToken issued.
 */
package come.on.stub;

import come.on.api.json.Page;
import come.on.domain.AndroidDevice;
import come.on.domain.AndroidVersion;
import come.on.domain.Address;
import come.on.domain.Car;
import come.on.domain.CarServiceArea;
import come.on.domain.Emission;
import come.on.domain.Feedback;
import come.on.domain.InspectionHelpProcess;
import come.on.domain.InspectionHelpStation;
import come.on.domain.InspectionProcess;
import come.on.domain.Order;
import come.on.domain.OrderItem;
import come.on.domain.OrderStatus;
import come.on.domain.Product;
import come.on.domain.SyncDeleted;
import come.on.domain.SyncStatus;
import come.on.domain.Violation;
import come.on.domain.ViolationProcess;
import come.on.domain.ViolationProcessStatus;
import come.on.help.PlateNumberPrefix;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;
import flexjson.ObjectBinder;
import flexjson.ObjectFactory;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.imageio.ImageIO;

public class ServerStub implements HttpHandler {

	static final String SEED = "stubs/server/seed.json";
	static ServerStub running;

	/** Seed dates are written "yyyy-MM-dd HH:mm:ss", the app's dates travel as milliseconds. */
	static final ObjectFactory DATES = (binder, value, type, cls) -> value instanceof Number
			? new Date(((Number) value).longValue()) : value instanceof Date ? value : time((String) value, "yyyy-MM-dd HH:mm:ss");

	final HttpServer server;
	final String base;
	final Map<String, String> tokens = new HashMap<String, String>();
	Map<String, Object> seed;
	Map<String, List<Car>> cars;
	Map<String, Object> processes;
	Map<String, String> owners;
	Map<String, List<Order>> orders;
	Map<String, String> verifyCodes;
	List<Feedback> feedbacks;
	List<Feedback> replies;
	final SecureRandom random = new SecureRandom();
	/** Test hook: "GET path" answered with its value instead, or failed where the value is an exception. */
	public final Map<String, Object> answers = new java.util.concurrent.ConcurrentHashMap<String, Object>();
	long sequence = 1000;

	/** Starts the stand-in once per JVM at UrlConfig's address; later calls return the same one. */
	public static synchronized ServerStub start() throws IOException {
		if (running == null) {
			running = new ServerStub(URI.create(System.getProperty("come.on.baseUrl", "http://127.0.0.1:18080/")));
		}
		// Robolectric loads this class again in each sandbox: the copy started last answers.
		if (System.getProperties().get(ServerStub.class.getName()) != running) {
			try {
				running.server.removeContext(running.base);
			} catch (IllegalArgumentException none) {
			}
			running.server.createContext(running.base, running);
			System.getProperties().put(ServerStub.class.getName(), running);
		}
		return running;
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("server stand-in at http://" + running.server.getAddress().getHostString() + ":"
				+ running.server.getAddress().getPort() + running.base + " (device id " + running.deviceId() + ")");
		Thread.currentThread().join();
	}

	ServerStub(URI uri) throws IOException {
		reset();
		String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
		base = path.endsWith("/") ? path : path + "/";
		HttpServer shared = (HttpServer) System.getProperties().get(HttpServer.class.getName());
		if (shared == null) {
			shared = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
			shared.start();
			System.getProperties().put(HttpServer.class.getName(), shared);
		}
		server = shared;
	}

	/** Test hook: back to the seed's data, forgetting what the app sent; issued tokens stay. */
	@SuppressWarnings("unchecked")
	public synchronized void reset() throws IOException {
		seed = new JSONDeserializer<Map<String, Object>>().deserialize(
				new String(Files.readAllBytes(new File(SEED).toPath()), StandardCharsets.UTF_8));
		cars = new HashMap<String, List<Car>>();
		processes = new LinkedHashMap<String, Object>();
		owners = new HashMap<String, String>();
		orders = new HashMap<String, List<Order>>();
		verifyCodes = new HashMap<String, String>();
		feedbacks = new ArrayList<Feedback>();
		replies = new ArrayList<Feedback>();
		for (String table : new String[] { "violationProcesses", "inspectionProcesses", "inspectionHelpProcesses" }) {
			for (Map<String, Object> row : rows(table)) {
				String number = (String) row.get("businessNumber");
				processes.put(number, bind(row, (Class<?>) (number.startsWith("VP") ? ViolationProcess.class
						: number.startsWith("IP") ? InspectionProcess.class : InspectionHelpProcess.class)));
				owners.put(number, deviceId());
			}
		}
		for (Map<String, Object> row : rows("orders")) {
			Order order = bind(row, Order.class);
			order.setItems(new ArrayList<OrderItem>());
			for (String number : (List<String>) row.get("businessNumbers")) {
				order.getItems().add(item(processes.get(number)));
			}
			order.setTotalAmount(total(order.getItems()));
			orders(deviceId()).add(0, order);
		}
	}

	/** The telephony device id whose orders and processes the seed holds. */
	public String deviceId() {
		return (String) seed.get("deviceId");
	}

	/** Test hook: an operator's answer to a stored feedback, sent back by feedback/reply. */
	public synchronized Feedback reply(Long feedbackId, String message) {
		Feedback parent = new Feedback();
		parent.setId(feedbackId);
		Feedback reply = feedback(message);
		reply.setShowPeopleName("客服");
		reply.setParent(parent);
		replies.add(reply);
		return reply;
	}

	/** Test hook: the code of the verify image last issued to the token's device for the area. */
	public synchronized String verifyCode(String token, String areaName) {
		return verifyCodes.get(tokens.get(token) + "|" + areaName);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String type = "application/json;charset=UTF-8";
		byte[] out;
		try {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String path = exchange.getRequestURI().getPath().substring(base.length()).replaceFirst("^/+", "");
			String auth = exchange.getRequestHeaders().getFirst("Authorization");
			Object answer;
			synchronized (this) {
				answer = route(exchange.getRequestMethod(), path, query(exchange.getRequestURI().getRawQuery()), body,
						auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null);
			}
			if (answer instanceof byte[]) {
				out = (byte[]) answer;
				type = "image/png";
			} else {
				out = (answer == null ? "" : new JSONSerializer().exclude("*.class").deepSerialize(answer))
						.getBytes(StandardCharsets.UTF_8);
			}
		} catch (Answer e) {
			status = e.status;
			type = "text/plain;charset=UTF-8";
			out = e.getMessage().getBytes(StandardCharsets.UTF_8);
		} catch (RuntimeException e) {
			status = 400;
			type = "text/plain;charset=UTF-8";
			out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	@SuppressWarnings("unchecked")
	Object route(String method, String path, Map<String, String> q, String body, String device) {
		if ((path.startsWith("me/") || path.equals("car") || path.startsWith("car/")) && device == null) {
			throw new Answer(401, "the access token is required");
		}
		Map<String, Object> m = body.trim().startsWith("{") ? map(body) : new HashMap<String, Object>();
		if (answers.get(method + " " + path) instanceof RuntimeException) {
			throw (RuntimeException) answers.get(method + " " + path);
		} else if (answers.containsKey(method + " " + path)) {
			return answers.get(method + " " + path);
		}
		switch (method + " " + path) {
		case "POST androidDevice/accessToken":
			return token(bind(m, AndroidDevice.class).getTelephony_deviceId());
		case "GET androidVersion/last":
			for (Map<String, Object> row : rows("versions")) {
				if (row.get("apkName").equals(q.get("apkName"))) {
					return bind(row, AndroidVersion.class);
				}
			}
			throw new Answer(404, "no version of " + q.get("apkName"));
		case "GET address":
			return list(find("addresses", q), Address.class);
		case "POST address":
			for (Map<String, Object> sent : (List<Map<String, Object>>) m.get("list")) {
				for (Map<String, Object> row : rows("addresses")) {
					if (row.get("id").equals(sent.get("id")) && sent.get("latitude") != null && sent.get("longitude") != null) {
						row.put("latitude", sent.get("latitude"));
						row.put("longitude", sent.get("longitude"));
						row.put("updatedTime", new Date());
					}
				}
			}
			return null;
		case "GET carServiceArea":
			List<CarServiceArea> areas = new ArrayList<CarServiceArea>();
			for (Map<String, Object> row : rows("areas")) {
				if (Boolean.TRUE.equals(row.get("c" + q.get("find").substring(3)))) {
					areas.add(bind(row, CarServiceArea.class));
				}
			}
			return areas;
		case "POST car":
			Car created = bind(m, Car.class);
			created.setId(++sequence);
			created.setUuid(created.getUuid() == null ? UUID.randomUUID().toString() : created.getUuid());
			created.setCreatedTime(new Date());
			cars(device).add(saved(created, 0));
			return created;
		case "PUT car":
			Car sent = bind(m, Car.class);
			Car old = car(device, sent.getId());
			sent.setCreatedTime(old.getCreatedTime());
			cars(device).set(cars(device).indexOf(old), saved(sent, old.getVersion() + 1));
			return null;
		case "DELETE me/cars":
			for (Car car : cars(device)) {
				if (car.getSyncDeleted() == SyncDeleted.no) {
					car.setSyncDeleted(SyncDeleted.yes);
					saved(car, car.getVersion() + 1);
				}
			}
			return null;
		case "GET me/cars":
			List<Car> kept = new ArrayList<Car>();
			for (Car car : cars(device)) {
				if (car.getSyncDeleted() == SyncDeleted.no) {
					kept.add(car);
				}
			}
			int offset = Math.min(Integer.parseInt(q.get("offset")), kept.size());
			Page<Car> page = new Page<Car>();
			page.setTotal((long) kept.size());
			page.setList(new ArrayList<Car>(kept.subList(offset, Math.min(kept.size(), offset + Integer.parseInt(q.get("limit"))))));
			return page;
		case "POST me/cars/sync":
			return sync(device, m);
		case "POST emission":
			Car asked = bind(m, Car.class);
			for (Map<String, Object> row : rows("emissions")) {
				if (same(row.get("carModelNumber"), asked.getCarModelNumber())
						&& same(row.get("engineModelNumber"), asked.getEngineModelNumber())) {
					return bind(row, Emission.class);
				}
			}
			throw new Answer(404, "no emission label for " + asked.getCarModelNumber() + " " + asked.getEngineModelNumber());
		case "POST feedback":
			if (blank(m.get("message"))) {
				throw new Answer(400, "the message is required");
			}
			Feedback feedback = feedback((String) m.get("message"));
			feedbacks.add(feedback);
			return feedback;
		case "POST feedback/reply":
			List<Feedback> answers = new ArrayList<Feedback>();
			for (Map<String, Object> asking : new JSONDeserializer<List<Map<String, Object>>>().deserialize(body)) {
				for (Feedback reply : replies) {
					if (reply.getParent().getId().equals(((Number) asking.get("id")).longValue())) {
						answers.add(reply);
					}
				}
			}
			return answers;
		case "GET product":
			return list(find("products", q), Product.class);
		case "POST violation":
			Map<String, Object> car = m.get("car") == null ? new HashMap<String, Object>() : (Map<String, Object>) m.get("car");
			checkViolationRequest((String) m.get("areaName"), car);
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> row : violations((String) m.get("areaName"), (String) car.get("plateNumber"))) {
				Map<String, Object> violation = new HashMap<String, Object>(row);
				violation.put("bussinessNumber", row.get("violationNumber"));
				found.add(violation);
			}
			return list(found, Violation.class);
		case "POST me/violationProcess":
			if (m.containsKey("violationContent")) {
				return manualProcess(device, m);
			}
			String code = verifyCodes.remove(device + "|" + m.get("areaName"));
			if (code == null || !code.equalsIgnoreCase(String.valueOf(m.get("verifyCode")))) {
				throw new Answer(400, "the verify code is wrong");
			}
			return violationProcesses(device, m);
		case "POST me/violationProcess/z":
			return violationProcesses(device, m);
		case "GET me/violationProcess":
		case "GET me/inspectionProcess":
		case "GET me/inspectionHelpProcess":
			Object process = processes.get(q.get("businessNumber"));
			if (process == null || !device.equals(owners.get(q.get("businessNumber")))
					|| !process.getClass().getSimpleName().equalsIgnoreCase(path.substring(3))) {
				throw new Answer(404, "no process " + q.get("businessNumber"));
			}
			return process;
		case "POST me/violationProcess/verifyImage":
			return verifyImage(device, (String) m.get("areaName"));
		case "POST me/inspectionProcess":
			return inspectionProcess(device, m);
		case "GET inspectionHelpStation":
			List<InspectionHelpStation> stations = new ArrayList<InspectionHelpStation>();
			for (Map<String, Object> row : rows("stations")) {
				if (like(row.get("areaName"), q.get("areaName"))) {
					stations.add(bind(row, InspectionHelpStation.class));
				}
			}
			return stations;
		case "POST me/inspectionHelpProcess":
			return inspectionHelpProcess(device, m);
		case "POST me/order":
			return order(device, m);
		case "GET me/order":
			return orders(device);
		case "POST me/order/operate":
			return operate(device, m);
		}
		if (path.matches("car/\\d+") && (method.equals("GET") || method.equals("DELETE"))) {
			Car found = car(device, Long.valueOf(path.substring(4)));
			if (method.equals("DELETE")) {
				found.setSyncDeleted(SyncDeleted.yes);
				saved(found, found.getVersion() + 1);
				return null;
			}
			return found;
		}
		throw new Answer(404, "no resource " + method + " " + path);
	}

	String token(String deviceId) {
		if (blank(deviceId)) {
			throw new Answer(400, "the telephony device id is required");
		}
		for (Map.Entry<String, String> e : tokens.entrySet()) {
			if (e.getValue().equals(deviceId)) {
				return e.getKey();
			}
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, deviceId);
		return token;
	}

	/** Rows of a seed table whose area is like areaName and whose tags or category match. */
	List<Map<String, Object>> find(String table, Map<String, String> q) {
		boolean byTags = "ByAreaNameLikeAndTags".equals(q.get("find"));
		if (!byTags && !"ByAreaNameLikeAndCategoryEquals".equals(q.get("find"))) {
			throw new Answer(400, "unknown finder " + q.get("find"));
		}
		Date after = q.get("updatedTime") == null ? null : time(q.get("updatedTime"), "yyyyMMddHHmmss");
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : rows(table)) {
			if (like(row.get("areaName"), q.get("areaName"))
					&& (byTags ? !Collections.disjoint(List.of(String.valueOf(row.get("tags")).split(",")), List.of(String.valueOf(q.get("tags")).split(",")))
							: Objects.equals(row.get("category"), q.get("category")))
					&& (after == null || ((Date) DATES.instantiate(null, row.get("updatedTime"), null, null)).after(after))) {
				found.add(row);
			}
		}
		return found;
	}

	@SuppressWarnings("unchecked")
	List<Car> sync(String device, Map<String, Object> m) {
		Date last = m.get("lastUpdatedTime") == null ? null : new Date(((Number) m.get("lastUpdatedTime")).longValue());
		for (Map<String, Object> row : (List<Map<String, Object>>) m.get("list")) {
			Car sent = bind(row, Car.class);
			Car old = null;
			for (Car car : cars(device)) {
				if (car.getUuid().equals(sent.getUuid())) {
					old = car;
				}
			}
			if (old != null) {
				sent.setId(old.getId());
				sent.setCreatedTime(old.getCreatedTime());
				cars(device).set(cars(device).indexOf(old), saved(sent, old.getVersion() + 1));
			} else if (sent.getSyncDeleted() != SyncDeleted.yes) {
				sent.setId(++sequence);
				cars(device).add(saved(sent, 0));
			}
		}
		List<Car> changed = new ArrayList<Car>();
		for (Car car : cars(device)) {
			if (last == null || car.getUpdatedTime().after(last)) {
				changed.add(car);
			}
		}
		return changed;
	}

	Car saved(Car car, int version) {
		car.setVersion(version);
		car.setUpdatedTime(new Date());
		car.setSyncStatus(SyncStatus.noChange);
		car.setSyncDeleted(car.getSyncDeleted() == null ? SyncDeleted.no : car.getSyncDeleted());
		return car;
	}

	Car car(String device, Long id) {
		for (Car car : cars(device)) {
			if (car.getId().equals(id) && car.getSyncDeleted() == SyncDeleted.no) {
				return car;
			}
		}
		throw new Answer(404, "no car " + id);
	}

	Feedback feedback(String message) {
		Feedback feedback = new Feedback();
		feedback.setId(++sequence);
		feedback.setVersion(0);
		feedback.setCreatedTime(new Date());
		feedback.setMessage(message);
		return feedback;
	}

	/** The error texts ViolationTemplate turns into its typed exceptions. */
	@SuppressWarnings("unchecked")
	void checkViolationRequest(String areaName, Map<String, Object> car) {
		Map<String, Object> area = area(areaName, "canViolationQuery");
		if (area == null) {
			throw new Answer(400, "the violation request for this area has not support yet");
		}
		if (blank(car.get("plateNumber"))) {
			throw new Answer(400, "the plate number is required");
		}
		for (String number : (List<String>) area.getOrDefault("violationNumbers", List.of())) {
			if (car.containsKey(number) && blank(car.get(number))) {
				throw new Answer(400, "the " + number.replace("Number", " number") + " is required");
			}
		}
	}

	List<Map<String, Object>> violations(String areaName, String plateNumber) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : rows("violations")) {
			if (like(row.get("areaName"), areaName) && row.get("plateNumber").equals(plateNumber.trim().toUpperCase())) {
				found.add(row);
			}
		}
		return found;
	}

	/** The plate's violations as processes priced by the area's product for each fine code. */
	List<ViolationProcess> violationProcesses(String device, Map<String, Object> m) {
		checkViolationRequest((String) m.get("areaName"), m);
		List<ViolationProcess> found = new ArrayList<ViolationProcess>();
		for (Map<String, Object> row : violations((String) m.get("areaName"), (String) m.get("plateNumber"))) {
			ViolationProcess process = null;
			for (Map.Entry<String, Object> e : processes.entrySet()) {
				if (device.equals(owners.get(e.getKey())) && e.getValue() instanceof ViolationProcess
						&& row.get("violationNumber").equals(((ViolationProcess) e.getValue()).getViolationNumber())) {
					process = (ViolationProcess) e.getValue();
				}
			}
			if (process == null) {
				Map<String, Object> violation = new HashMap<String, Object>(row);
				violation.remove("status");
				process = bind(violation, ViolationProcess.class);
				process.setEngineNumber((String) m.get("engineNumber"));
				process.setFrameNumber((String) m.get("frameNumber"));
				priced(device, process, (String) m.get("areaName"));
			}
			found.add(process);
		}
		return found;
	}

	List<ViolationProcess> manualProcess(String device, Map<String, Object> m) {
		if (area((String) m.get("areaName"), "canViolationHandle") == null) {
			throw new Answer(400, "the violation handle for this area has not support yet");
		}
		ViolationProcess process = bind(m, ViolationProcess.class);
		process.setFineContent((String) m.get("violationContent"));
		process.setManual(true);
		priced(device, process, (String) m.get("areaName"));
		return process.getBusinessNumber() == null ? new ArrayList<ViolationProcess>() : List.of(process);
	}

	/** Prices and keeps a process when the area has a product for its fine code. */
	void priced(String device, ViolationProcess process, String areaName) {
		Map<String, String> q = new HashMap<String, String>();
		q.put("find", "ByAreaNameLikeAndTags");
		q.put("areaName", areaName);
		q.put("tags", "violation" + process.getFineCode());
		for (Map<String, Object> product : find("products", q)) {
			if (process.getFine() == null) {
				process.setFine(((Number) product.get("costPrice")).intValue());
			}
			process.setProductId(((Number) product.get("id")).longValue());
			process.setProductName((String) product.get("name"));
			process.setProductPrice(new BigDecimal(product.get("price").toString()));
			process.setProductCostPrice(new BigDecimal(product.get("costPrice").toString()));
			process.setStatus(ViolationProcessStatus.created);
			process.setCreatedTime(new Date());
			process.setBusinessNumber(keep(device, "VP", process));
		}
	}

	String keep(String device, String prefix, Object process) {
		String number = prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (++sequence);
		processes.put(number, process);
		owners.put(number, device);
		return number;
	}

	byte[] verifyImage(String device, String areaName) {
		String code = String.valueOf(1000 + random.nextInt(9000));
		verifyCodes.put(device + "|" + areaName, code);
		BufferedImage image = new BufferedImage(60, 20, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 60, 20);
		g.setColor(Color.DARK_GRAY);
		g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 16));
		g.drawString(code, 8, 16);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", png);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return png.toByteArray();
	}

	InspectionProcess inspectionProcess(String device, Map<String, Object> m) {
		if (blank(m.get("plateNumber"))) {
			throw new Answer(400, "the plate number is required");
		}
		if (area((String) m.get("inspectionAreaName"), "canInspectionHandle") == null) {
			throw new Answer(400, "the inspection for this area has not support yet");
		}
		Map<String, String> q = new HashMap<String, String>();
		q.put("find", "ByAreaNameLikeAndCategoryEquals");
		q.put("areaName", (String) m.get("inspectionAreaName"));
		q.put("category", "机动车年检");
		for (Map<String, Object> product : find("products", q)) {
			InspectionProcess process = bind(product, InspectionProcess.class);
			process.setPlateNumber((String) m.get("plateNumber"));
			process.setInspectionAreaName((String) m.get("inspectionAreaName"));
			process.setCensusRegisterAreaName((String) m.get("censusRegisterAreaName"));
			process.setCarRegisterAreaName(PlateNumberPrefix.getAreaName((String) m.get("plateNumber")));
			process.setProductId(((Number) product.get("id")).longValue());
			process.setProductName((String) product.get("name"));
			process.setProductPrice(new BigDecimal(product.get("price").toString()));
			mark(process, "created", new Date());
			process.setBusinessNumber(keep(device, "IP", process));
			return process;
		}
		throw new Answer(404, "no inspection product in " + m.get("inspectionAreaName"));
	}

	InspectionHelpProcess inspectionHelpProcess(String device, Map<String, Object> m) {
		if (blank(m.get("plateNumber"))) {
			throw new Answer(400, "the plate number is required");
		}
		for (Map<String, Object> station : rows("stations")) {
			if (like(station.get("areaName"), (String) m.get("areaName")) && station.get("stationName").equals(m.get("stationName"))) {
				InspectionHelpProcess process = bind(station, InspectionHelpProcess.class);
				process.setPlateNumber((String) m.get("plateNumber"));
				mark(process, "created", new Date());
				process.setBusinessNumber(keep(device, "IH", process));
				return process;
			}
		}
		throw new Answer(404, "no inspection help station " + m.get("stationName") + " in " + m.get("areaName"));
	}

	@SuppressWarnings("unchecked")
	Order order(String device, Map<String, Object> m) {
		List<String> numbers = (List<String>) m.get("businessNumbers");
		if (numbers == null || numbers.isEmpty()) {
			throw new Answer(400, "the business numbers are required");
		}
		Order order = bind(m, Order.class);
		order.setOrderNumber(new SimpleDateFormat("yyyyMMdd").format(new Date()) + (++sequence));
		order.setItems(new ArrayList<OrderItem>());
		for (String number : numbers) {
			if (!device.equals(owners.get(number))) {
				throw new Answer(400, "unknown business number " + number);
			}
			order.getItems().add(item(processes.get(number)));
		}
		order.setTotalAmount(total(order.getItems()));
		mark(order, "created", new Date());
		orders(device).add(0, order);
		return order;
	}

	/** An order's item: the process's product, price, status and times. */
	@SuppressWarnings("unchecked")
	OrderItem item(Object process) {
		Map<String, Object> fields = map(new JSONSerializer().exclude("*.class").serialize(process));
		fields.put("price", fields.get("productPrice"));
		return bind(fields, OrderItem.class);
	}

	BigDecimal total(List<OrderItem> items) {
		BigDecimal total = BigDecimal.ZERO;
		for (OrderItem item : items) {
			total = total.add(item.getPrice());
		}
		return total;
	}

	/** Cancels an item that is created or paid, confirms one that succeeded. */
	Order operate(String device, Map<String, Object> m) {
		String operate = (String) m.get("operate");
		for (Order order : orders(device)) {
			if (!order.getOrderNumber().equals(m.get("orderNumber"))) {
				continue;
			}
			for (OrderItem item : order.getItems()) {
				if (!item.getBusinessNumber().equals(m.get("businessNumber"))) {
					continue;
				}
				OrderStatus s = item.getStatus();
				boolean allowed = "cancel".equals(operate) ? s == OrderStatus.created || s == OrderStatus.paid
						: "confirm".equals(operate) && s == OrderStatus.succeed;
				if (!allowed) {
					throw new Answer(400, "the order item in status " + s + " can not be " + operate + "ed");
				}
				String status = operate + "ed";
				Date now = new Date();
				mark(item, status, now);
				if (processes.get(item.getBusinessNumber()) != null) {
					mark(processes.get(item.getBusinessNumber()), status, now);
				}
				boolean all = true;
				for (OrderItem other : order.getItems()) {
					all &= other.getStatus() == item.getStatus();
				}
				if (all) {
					mark(order, status, now);
				}
				return order;
			}
		}
		throw new Answer(404, "no order item " + m.get("orderNumber") + " " + m.get("businessNumber"));
	}

	/** Sets the status of that name and its time on an order, item or process. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static void mark(Object target, String status, Date now) {
		try {
			for (Method setter : target.getClass().getMethods()) {
				if (setter.getName().equals("setStatus")) {
					setter.invoke(target, Enum.valueOf((Class) setter.getParameterTypes()[0], status));
				}
			}
			target.getClass().getMethod("set" + Character.toUpperCase(status.charAt(0)) + status.substring(1) + "Time", Date.class)
					.invoke(target, now);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	Map<String, Object> area(String areaName, String ability) {
		for (Map<String, Object> row : rows("areas")) {
			if (like(row.get("areaName"), areaName) && Boolean.TRUE.equals(row.get(ability))) {
				return row;
			}
		}
		return null;
	}

	List<Car> cars(String device) {
		return cars.computeIfAbsent(device, d -> new ArrayList<Car>());
	}

	List<Order> orders(String device) {
		return orders.computeIfAbsent(device, d -> new ArrayList<Order>());
	}

	@SuppressWarnings("unchecked")
	List<Map<String, Object>> rows(String table) {
		return (List<Map<String, Object>>) seed.get(table);
	}

	static <T> List<T> list(List<Map<String, Object>> rows, Class<T> type) {
		List<T> list = new ArrayList<T>();
		for (Map<String, Object> row : rows) {
			list.add(bind(row, type));
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	static <T> T bind(Object value, Class<T> type) {
		return (T) new ObjectBinder().use(Date.class, DATES).bind(value, type);
	}

	static Map<String, Object> map(String json) {
		return new JSONDeserializer<Map<String, Object>>().deserialize(json);
	}

	/** An area name is like another when either holds the other, as 广东 and 广东-广州. */
	static boolean like(Object row, String asked) {
		return asked != null && !asked.isEmpty() && (row.toString().contains(asked) || asked.contains(row.toString()));
	}

	static boolean same(Object a, String b) {
		return a != null && b != null && a.toString().equalsIgnoreCase(b.trim());
	}

	static boolean blank(Object value) {
		return value == null || value.toString().trim().isEmpty();
	}

	static Date time(String text, String format) {
		try {
			return new SimpleDateFormat(format).parse(text);
		} catch (ParseException e) {
			throw new Answer(400, "bad time " + text);
		}
	}

	static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return q;
	}

	/** An error answer: its status and the plain-text message the app reads. */
	static class Answer extends RuntimeException {
		final int status;

		Answer(int status, String message) {
			super(message);
			this.status = status;
		}
	}
}
