/*
 * Reads JSON responses whose payload sits under a top-level "data" object. List results come from
 * data.content and are wrapped in a PageList when pageNum, pageSize and total are all present.
 * Object results are data.content itself. Success is judged only by the top-level "state" value,
 * storage analysis does nothing, and no cause text is extracted.
 */
package com.lc.ibps.base.framework.response.parser;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.page.PageResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基础接口响应解析器
 * 
 *
 */
public class BaseGovernanceResponseParser extends AbstractResponseParser {
	@Override
	protected void doAnalysisForStorage(String profixKey, String response) {

	}

	@Override
	protected List<?> doAnalysisForList(String response) {
		List<Map> result = new ArrayList<>();
		Map data = getData(response);
		List<Map> dataResult = (List<Map>) data.get("content");
		if (BeanUtils.isNotEmpty(dataResult)) {
			result.addAll(dataResult);
		}

		// For example data {"pageNum":2,"pageSize":10,"total":35} produces a PageResult of (2, 10,
		// 35) around the content rows.
		Integer pageNo = MapUtil.getInteger(data, "pageNum");
		Integer limit = MapUtil.getInteger(data, "pageSize");
		Integer totalCount = MapUtil.getInteger(data, "total");

		if(BeanUtils.isNotEmpty(pageNo) && BeanUtils.isNotEmpty(limit) && BeanUtils.isNotEmpty(totalCount)) {
			PageResult page = new PageResult(pageNo, limit, totalCount);
			result = new PageList(result, page);
		}
		return result;
	}

	@Override
	protected Object doAnalysisForObject(String response) {
		Map data = getData(response);
		return data.get("content");
	}

	private Map getData(String response) {
		Map result = JacksonUtil.toMap(response);
		Object data = result.get("data");
		// A missing or empty "data" becomes an empty map, so the callers get null content or an
		// empty list instead of failing on the lookup.
		return BeanUtils.isEmpty(data) ? new HashMap() : (Map) data;
	}

	@Override
	public String getName() {
		return "数据服务接口响应解析器";
	}

	@Override
	public boolean isSuccess(String response) {
		Map result = JacksonUtil.toMap(response);
		// The state is cast to Integer, so a non-integer "state" in the response throws here.
		Integer state = (Integer) result.get("state");
		return state == StateEnum.SUCCESS.getCode();
	}

	@Override
	public String getCause(String response) {
		return null;
	}
}
