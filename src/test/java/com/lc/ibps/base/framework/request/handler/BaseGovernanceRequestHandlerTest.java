/*
 * Checks that BaseGovernanceRequestHandler turns a query map into exactly three keys: bodyType,
 * plus bodyData and querys, each holding a JSON string.
 */
package com.lc.ibps.base.framework.request.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lc.ibps.base.core.util.JacksonUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;

public class BaseGovernanceRequestHandlerTest {

	private final AbstractRequestHandler handler = new BaseGovernanceRequestHandler();

	/**
	 * Swaps single quotes for double quotes so the expected JSON can be written inline; a value
	 * that contains an apostrophe would be corrupted.
	 */
	private static Map<String, Object> json(String text) {
		return JacksonUtil.toMap(text.replace('\'', '"'));
	}

	@Test
	public void buildsRequestFromQuery() {
		// The Q^name key reaches the output as name, while age, which has no Q^ prefix, appears in
		// neither query nor querys.
		String queryParams = "[{\"key\":\"Q^name\",\"value\":\"x\"},{\"key\":\"age\",\"value\":\"3\"}]";
		Map<String, Object> params = new HashMap<>();
		params.put("queryParams", queryParams);
		params.put("page", json("{'pageNo':2,'pageSize':10}"));
		params.put("sort", json("{'name':'asc'}"));
		// This key is not an input the handler reads, so the key-set check below proves that it is
		// dropped.
		params.put("extra", "dropped");

		Map<String, Object> result = handler.handleQueryParameters(params);

		assertEquals(new HashSet<>(Arrays.asList("bodyType", "bodyData", "querys")), result.keySet());
		assertEquals("json", result.get("bodyType"));
		Map<String, Object> body = JacksonUtil.toMap((String) result.get("bodyData"));
		// The raw query string is echoed back unchanged as parameters; removing it lets the rest
		// of the body be compared as a single map.
		assertEquals(queryParams, body.remove("parameters"));
		// pageNo 2 becomes pageNum 2, and sort {name: asc} becomes an order list of field/order
		// pairs.
		assertEquals(json("{'query':{'name':'x'},'pageNum':2,'pageSize':10,'order':[{'field':'name','order':'asc'}]}"), body);
		assertEquals(json("{'name':'x','pageNum':2,'pageSize':10}"), JacksonUtil.toMap((String) result.get("querys")));
		// Passing the result back in returns the same instance, so a map that has already been
		// handled is left alone.
		assertSame(result, handler.handleQueryParameters(result));
		assertEquals(Collections.emptyMap(), handler.handleQueryParameters(new HashMap<>()));
	}
}
