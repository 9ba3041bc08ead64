/*
 * JSON conversion through one shared Jackson ObjectMapper: it writes any value as a string, reads
 * a JSON object into a map, or reads a JSON array into a typed list. Checked IOExceptions,
 * including malformed input, are rethrown as UncheckedIOException, so callers need no throws
 * clause.
 */
package com.lc.ibps.base.core.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

public class JacksonUtil {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static String toJsonString(Object value) {
		try {
			return MAPPER.writeValueAsString(value);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static Map<String, Object> toMap(String json) {
		try {
			return MAPPER.readValue(json, new TypeReference<Map<String, Object>>() {});
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static <T> List<T> getDTOList(String json, Class<T> clazz) {
		try {
			// A collection type is built because List<T>.class cannot carry T, and each element is
			// converted to clazz.
			return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
