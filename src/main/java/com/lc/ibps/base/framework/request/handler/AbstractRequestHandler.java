/*
 * Template for turning query parameters into a request map: the public entry forwards to the
 * subclass's doHandleQueryParameters hook.
 */
package com.lc.ibps.base.framework.request.handler;

import java.util.Map;

public abstract class AbstractRequestHandler {

	public Map<String, Object> handleQueryParameters(Map<String, Object> params) {
		return doHandleQueryParameters(params);
	}

	protected abstract Map<String, Object> doHandleQueryParameters(Map<String, Object> params);

	public abstract String getName();
}
