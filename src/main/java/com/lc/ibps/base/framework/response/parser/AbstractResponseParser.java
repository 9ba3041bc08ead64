/*
 * Template for reading a response string: each public analysis method forwards straight to its
 * protected hook, so subclasses supply storage, list and object parsing, plus success detection,
 * cause text and a name.
 */
package com.lc.ibps.base.framework.response.parser;

import java.util.List;

public abstract class AbstractResponseParser {

	public void analysisForStorage(String profixKey, String response) {
		doAnalysisForStorage(profixKey, response);
	}

	/**
	 * A subclass may return a PageList when the response carries paging, so callers check the type
	 * before reading page data.
	 */
	public List<?> analysisForList(String response) {
		return doAnalysisForList(response);
	}

	public Object analysisForObject(String response) {
		return doAnalysisForObject(response);
	}

	protected abstract void doAnalysisForStorage(String profixKey, String response);

	protected abstract List<?> doAnalysisForList(String response);

	protected abstract Object doAnalysisForObject(String response);

	public abstract String getName();

	public abstract boolean isSuccess(String response);

	public abstract String getCause(String response);
}
