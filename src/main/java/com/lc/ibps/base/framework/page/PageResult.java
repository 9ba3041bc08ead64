/*
 * Immutable paging data: page number, page size as limit, and the total record count across all
 * pages, stored as given with no range checks.
 */
package com.lc.ibps.base.framework.page;

public class PageResult {

	private final int pageNo;
	private final int limit;
	private final int totalCount;

	public PageResult(int pageNo, int limit, int totalCount) {
		this.pageNo = pageNo;
		this.limit = limit;
		this.totalCount = totalCount;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getLimit() {
		return limit;
	}

	public int getTotalCount() {
		return totalCount;
	}
}
