/*
 * An ArrayList that copies the given elements and also carries the PageResult describing the page
 * they form.
 */
package com.lc.ibps.base.framework.page;

import java.util.ArrayList;
import java.util.Collection;

public class PageList<E> extends ArrayList<E> {

	private final PageResult pageResult;

	public PageList(Collection<? extends E> c, PageResult pageResult) {
		super(c);
		this.pageResult = pageResult;
	}

	public PageResult getPageResult() {
		return pageResult;
	}
}
