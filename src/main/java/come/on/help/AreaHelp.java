/*
 * Builds readable names and plate prefixes from an Area and its parent chain. getAreaName and
 * getTopArea each climb at most two parent levels, so they match a three-level tree of province,
 * city and district. getAreaReferred looks only at the name of the area it is given, so callers
 * wanting a plate prefix pass the top area, for example one returned by getTopArea.
 */
package come.on.help;

import come.on.domain.Area;

public class AreaHelp {
	/**
	 * Joins names from the highest ancestor down, following at most two parent levels. For
	 * example, area "C" with parent "B" and grandparent "A" gives "A-B-C". area must not be null.
	 */
	public static String getAreaName(Area area) {
		String name = area.getName();
		// With no parent, the area's own name is returned unchanged.
		if (area.getParent() != null) {
			Area parent = area.getParent();
			name = parent.getName() + "-" + name;
			// 三级地区
			if (parent.getParent() != null) {
				Area grandparent = parent.getParent();
				name = grandparent.getName() + "-" + name;
			}
		}
		return name;
	}

	/**
	 * Returns the grandparent if there is one, else the parent, else the argument itself.
	 * Ancestors above the second level are not reached. A null argument throws
	 * NullPointerException.
	 */
	public static Area getTopArea(Area topParent) {
		if (topParent.getParent() != null) {
			topParent = topParent.getParent();
			if (topParent.getParent() != null) {
				topParent = topParent.getParent();
			}
		}
		return topParent;
	}

	// 根据地区得到车牌前的汉字
	public static String getAreaReferred(Area area) {
		// Stays null when no name matches, so null means no known prefix.
		String s = null;
		// A null area, or a name that is blank after trimming, returns null before any comparison.
		if (area == null || area.getName().trim().equals("")) {
			return s;
		} else {
			// Each comparison is an exact match on the untrimmed name, so a name with a suffix or
			// surrounding spaces matches nothing and gives null.
			if (area.getName().equals("上海")) {
				s = "沪";
			} else if (area.getName().equals("北京")) {
				s = "京";
			} else if (area.getName().equals("广东")) {
				s = "粤";
			} else if (area.getName().equals("天津")) {
				s = "津";
			} else if (area.getName().equals("重庆")) {
				s = "渝";
			} else if (area.getName().equals("辽宁")) {
				s = "辽";
			} else if (area.getName().equals("江苏")) {
				s = "苏";
			} else if (area.getName().equals("湖北")) {
				s = "鄂";
			} else if (area.getName().equals("四川")) {
				s = "川";
			} else if (area.getName().equals("陕西")) {
				s = "陕";
			} else if (area.getName().equals("河北")) {
				s = "冀";
			} else if (area.getName().equals("山西")) {
				s = "晋";
			} else if (area.getName().equals("河南")) {
				s = "豫";
			} else if (area.getName().equals("吉林")) {
				s = "吉";
			} else if (area.getName().equals("黑龙江")) {
				s = "黑";
			} else if (area.getName().equals("内蒙古")) {
				s = "蒙";
			} else if (area.getName().equals("山东")) {
				s = "鲁";
			} else if (area.getName().equals("安徽")) {
				s = "皖";
			} else if (area.getName().equals("浙江")) {
				s = "浙";
			} else if (area.getName().equals("福建")) {
				s = "闽";
			} else if (area.getName().equals("湖南")) {
				s = "湘";
			} else if (area.getName().equals("广西")) {
				s = "桂";
			} else if (area.getName().equals("江西")) {
				s = "赣";
			} else if (area.getName().equals("贵州")) {
				s = "贵";
			} else if (area.getName().equals("云南")) {
				s = "云";
			} else if (area.getName().equals("西藏")) {
				s = "藏";
			} else if (area.getName().equals("海南")) {
				s = "琼";
			} else if (area.getName().equals("甘肃")) {
				s = "甘";
			} else if (area.getName().equals("宁夏")) {
				s = "宁";
			} else if (area.getName().equals("青海")) {
				s = "青";
			} else if (area.getName().equals("新疆")) {
				s = "新";
			}
			return s;
		}

	}
}
