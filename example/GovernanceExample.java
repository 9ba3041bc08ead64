/*
 * Reads a query JSON file named by the first argument and prints the request map that the
 * governance handler builds from it. It then reads a response file named by the second argument
 * and prints what the governance parser reports: success, the list, paging data and the single
 * object. Both arguments are required, because a missing one makes args[0] or args[1] throw
 * ArrayIndexOutOfBoundsException.
 */
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.page.PageResult;
import com.lc.ibps.base.framework.request.handler.AbstractRequestHandler;
import com.lc.ibps.base.framework.request.handler.BaseGovernanceRequestHandler;
import com.lc.ibps.base.framework.response.parser.AbstractResponseParser;
import com.lc.ibps.base.framework.response.parser.BaseGovernanceResponseParser;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class GovernanceExample {

	public static void main(String[] args) throws Exception {
		AbstractRequestHandler handler = new BaseGovernanceRequestHandler();
		String query = Files.readString(Paths.get(args[0]));
		System.out.println("request: " + handler.handleQueryParameters(JacksonUtil.toMap(query)));

		AbstractResponseParser parser = new BaseGovernanceResponseParser();
		String response = Files.readString(Paths.get(args[1]));
		System.out.println("success: " + parser.isSuccess(response));
		List<?> list = parser.analysisForList(response);
		System.out.println("list: " + list);
		// Only a paged list carries a PageResult; a response without paging fields comes back as a
		// plain list, so the cast needs this check first.
		if (list instanceof PageList) {
			PageResult page = ((PageList<?>) list).getPageResult();
			System.out.println("page: " + page.getPageNo() + ", size " + page.getLimit() + ", total " + page.getTotalCount());
		}
		System.out.println("object: " + parser.analysisForObject(response));
	}
}
