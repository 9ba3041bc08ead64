/*
 * Reads a map entry as an Integer through Hutool's converter, so a string such as "3" becomes 3.
 */
package com.lc.ibps.base.core.util;

import java.util.Map;

public class MapUtil {

	public static Integer getInteger(Map map, String key) {
		return cn.hutool.core.map.MapUtil.getInt(map, key);
	}
}
