/*
 * Holds a fixed table of 24 car types and looks them up by name, id or code. Every lookup calls
 * getTypes, which builds the shared list on first use. Each lookup scans the list in order and
 * returns the first match, or null when nothing matches.
 */
package come.on.help;

import come.on.domain.CarType;

import java.util.ArrayList;
import java.util.List;

public class CarTypeHelp {
	/**
	 * Stays null until the first call to getTypes. After that it holds the same list for the life
	 * of the class.
	 */
	private static List<CarType> types;

	// 获取一个预制的类型集合
	public static synchronized List<CarType> getTypes() {
		// Because the method is synchronized, concurrent first calls build the list only once. The
		// field itself is returned, so a change a caller makes to the list is seen by every later
		// lookup.
		if (types == null) {
			types = new ArrayList<CarType>();
			// The list order does not match id order, with id 2 first. This affects only iteration
			// order, because each name, id and code appears once.
			types.add(new CarType(2L, "02", "小型汽车", 0));
			types.add(new CarType(1L, "01", "大型汽车", 0));
			types.add(new CarType(3L, "03", "使馆汽车", 0));
			types.add(new CarType(4L, "04", "领馆汽车", 0));
			types.add(new CarType(5L, "05", "境外汽车", 0));
			types.add(new CarType(6L, "06", "外籍汽车", 0));
			types.add(new CarType(7L, "07", "两、三轮摩托车", 0));
			types.add(new CarType(8L, "08", "轻便摩托车", 0));
			types.add(new CarType(9L, "09", "使馆摩托车", 0));
			types.add(new CarType(10L, "10", "领馆摩托车", 0));
			types.add(new CarType(11L, "11", "境外摩托车", 0));
			types.add(new CarType(12L, "12", "外籍摩托车", 0));
			types.add(new CarType(13L, "13", "农用运输车", 0));
			types.add(new CarType(14L, "14", "拖拉机", 0));
			types.add(new CarType(15L, "15", "挂车", 0));
			types.add(new CarType(16L, "16", "教练汽车", 0));
			types.add(new CarType(17L, "17", "教练摩托车", 0));
			types.add(new CarType(18L, "18", "试验汽车", 0));
			types.add(new CarType(19L, "19", "试验摩托车", 0));
			types.add(new CarType(20L, "20", "临时入境汽车", 0));
			types.add(new CarType(21L, "21", "临时入境摩托车", 0));
			types.add(new CarType(22L, "22", "临时行驶车", 0));
			types.add(new CarType(23L, "23", "警用汽车", 0));
			types.add(new CarType(24L, "24", "警用摩托", 0));
		}
		return types;
	}

	// 根据车类型的名字得到车类型
	public static CarType findCarTypeByName(String name) {
		for (CarType type : getTypes()) {
			// A null name matches nothing, so the method returns null.
			if (type.getName().equals(name))
				return type;
		}
		return null;
	}

	// 根据车类型的编号得到车的类型
	public static CarType findCarType(int id) {
		for (CarType type : getTypes()) {
			// Ids run from 1 to 24. Any other id returns null.
			if (type.getId() == id)
				return type;
		}
		return null;
	}

	// 根据车的类型名字得到车类型代码
	public static String getTypeCodeByTypeName(String carTypeName) {
		for (CarType type : getTypes()) {
			if (type.getName().equals(carTypeName)) {
				return type.getCode();
			}
		}
		return null;
	}

	// 根据车型的名字得到车型的代码
	public static String getTypeCodeFromTypeName(String carTypeName) {
		// Gives the same result as getTypeCodeByTypeName.
		for (CarType type : getTypes()) {
			if (type.getName().equals(carTypeName)) {
				return type.getCode();
			}
		}
		return null;
	}

	// 根据车型的代码得到车型的名字
	public static String getTypeNameFromTypeCode(String carTypeCode) {
		for (CarType type : getTypes()) {
			// Codes are two-digit strings compared exactly, so "2" finds nothing while "02" finds
			// the small-car type.
			if (type.getCode().equals(carTypeCode)) {
				return type.getName();
			}
		}
		return null;
	}

}
