/*
 * Declares Area lookups: top-level, children of a parent, by id, default, and per-area string.
 */
package com.norvorio.user.service;

import come.on.domain.Area;

import java.util.List;

public interface AreaService {
	
	List<Area> getAreasByDeepZero();
	List<Area> getAreasByParent(Area parent);
	Area getArea(Long id);
	Area getDefaultArea();
	String getAreaReferred(Area area);
}
