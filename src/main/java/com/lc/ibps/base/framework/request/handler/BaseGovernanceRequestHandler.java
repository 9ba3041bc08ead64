/*
 * Turns a flat set of list-query parameters into a request map with a JSON body and a JSON query
 * string. Entries in "queryParams" are split on "^", and the second segment becomes the field name
 * in the query map. "page" is copied into both the body and the query, and "sort" becomes a list
 * of field/order pairs in the body. Input that already has "bodyType" and "bodyData" is returned
 * unchanged.
 */
package com.lc.ibps.base.framework.request.handler;

import cn.hutool.core.map.MapUtil;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseGovernanceRequestHandler extends AbstractRequestHandler {

	private static final Logger LOGGER = LoggerFactory.getLogger(BaseGovernanceRequestHandler.class);

	@Override
	protected Map<String, Object> doHandleQueryParameters(Map<String, Object> params) {
		// Input that has already been converted passes through untouched, so calling this twice on
		// the same map does not nest the body.
		if(params.containsKey("bodyType") && params.containsKey("bodyData")){
			return params;
		}

		Map<String, Object> body = new HashMap<>();
		Map<String, Object> query = new HashMap<>();
		if (BeanUtils.isNotEmpty(params.get("queryParams"))) {
			List<Map> queryParams = JacksonUtil.getDTOList(params.get("queryParams").toString(), Map.class);
			for (Map<String, Object> queryParam : queryParams) {
				if(queryParam.containsKey("key") && queryParam.containsKey("value")){
					String key = MapUtil.getStr(queryParam, "key");
					String value = MapUtil.getStr(queryParam, "value");
					try {
						// A key such as "Q^name^SL" yields realKey "name". A key without "^"
						// throws on arr[1], and that entry is logged and skipped rather than
						// failing the whole request.
						String[] arr = key.split("\\^");
						String realKey = arr[1];
						query.put(realKey, value);
					} catch (Exception e) {
						LOGGER.info(String.format("queryParam analysis error key[%s] value[%s]:", key, value), JacksonUtil.toJsonString(params), e);
					}
				}
			}
			// The raw queryParams value is kept under "parameters" next to the parsed "query" map.
			body.put("parameters", params.get("queryParams"));
			params.remove("queryParams");
			body.put("query", JacksonUtil.toMap(JacksonUtil.toJsonString(query)));
		}
		if (params.containsKey("page")) {
			Map<String, Object> page = (Map<String, Object>) params.get("page");
			int pageNum = MapUtil.getInt(page, "pageNo");
			int pageSize = MapUtil.getInt(page, "pageSize");

			// Paging goes into both the query and the body, so "querys" is non-empty whenever
			// "page" was supplied.
			query.put("pageNum", pageNum);
			query.put("pageSize", pageSize);

			body.put("pageNum", pageNum);
			body.put("pageSize", pageSize);
			params.remove("page");
		}

		if (params.containsKey("sort")) {
			Map<String, Object> sorts = (Map<String, Object>) params.get("sort");
			if (BeanUtils.isNotEmpty(sorts)) {
				List<Map<String, Object>> newSorts = new ArrayList<>();
				Set<Map.Entry<String, Object>> entries = sorts.entrySet();
				// Each map entry becomes one pair; for example {"name":"desc"} gives
				// [{"field":"name","order":"desc"}].
				for (Map.Entry<String, Object> entry : entries) {
					Map<String, Object> sort = new HashMap<>();
					sort.put("field", entry.getKey());
					sort.put("order", entry.getValue());
					newSorts.add(sort);
				}
				body.put("order", newSorts);
			}
			params.remove("sort");
		}

		// Only bodyType, bodyData and querys are returned; other keys left in params are not
		// carried over.
		Map<String, Object> map = new HashMap<>();

		if(body != null && !body.isEmpty()){
			map.put("bodyType", "json");
			map.put("bodyData", JacksonUtil.toJsonString(body));
		}
		if(query != null && !query.isEmpty()){
			map.put("querys", JacksonUtil.toJsonString(query));
		}
		return map;
	}

	@Override
	public String getName() {
		return "数据服务接口请求解析器";
	}
}
