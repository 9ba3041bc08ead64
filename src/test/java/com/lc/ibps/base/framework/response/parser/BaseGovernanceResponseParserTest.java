/*
 * Checks how BaseGovernanceResponseParser reads responses whose payload sits under data.content,
 * with the paging fields beside it.
 */
package com.lc.ibps.base.framework.response.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.page.PageResult;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class BaseGovernanceResponseParserTest {

	private final AbstractResponseParser parser = new BaseGovernanceResponseParser();

	private static String json(String text) {
		return text.replace('\'', '"');
	}

	@Test
	public void readsPagedList() {
		// pageNum 1, pageSize 2 and total 5 map to pageNo, limit and totalCount, while the list
		// holds only the two content items, not all five.
		List<?> list = parser.analysisForList(json("{'data':{'content':[{'id':1},{'id':2}],'pageNum':1,'pageSize':2,'total':5}}"));
		assertEquals(2, list.size());
		PageResult page = ((PageList<?>) list).getPageResult();
		assertEquals(1, page.getPageNo());
		assertEquals(2, page.getLimit());
		assertEquals(5, page.getTotalCount());
	}

	@Test
	public void readsPlainListWithoutPagingOrData() {
		// With pageSize and total absent, the result is a plain list of maps whose JSON numbers
		// arrive as Integer.
		List<?> list = parser.analysisForList(json("{'data':{'content':[{'id':1}],'pageNum':1}}"));
		assertFalse(list instanceof PageList);
		assertEquals(Collections.singletonList(Collections.singletonMap("id", 1)), list);
		// A response with no data yields an empty list rather than null or an exception.
		assertTrue(parser.analysisForList("{}").isEmpty());
	}

	@Test
	public void readsObject() {
		assertEquals(Collections.singletonMap("id", 1), parser.analysisForObject(json("{'data':{'content':{'id':1}}}")));
	}

	@Test
	public void tellsSuccess() {
		// State 200 counts as success and 500 does not.
		assertTrue(parser.isSuccess(json("{'state':200}")));
		assertFalse(parser.isSuccess(json("{'state':500}")));
	}
}
