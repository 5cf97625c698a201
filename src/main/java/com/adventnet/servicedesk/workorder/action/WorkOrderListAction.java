/*
 * Handles the requests list. A search redirects to a request's view once its id is confirmed to be
 * digits, and Pick makes the user the owner of each ticked request. Any other call turns a filter
 * allowed for the user's type into a SQL condition and loads one page of matching requests for the
 * list forward. The work-log view also uses getStartIndex and getPage, so both views follow the
 * same paging rules.
 */
package com.adventnet.servicedesk.workorder.action;

import java.sql.SQLException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import com.adventnet.model.table.CVTableModel;
import com.adventnet.model.table.CVTableModelImpl;
import com.adventnet.servicedesk.server.utils.SDDataManager;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;

/**
 * The requests list (/WOListView.do): the signed-in user's filters, 5 requests a page, newest first;
 * and its form: search by request id, and Pick, which assigns the ticked requests to the signed-in user.
 */
public class WorkOrderListAction extends Action
{
	/**
	 * Rows per page; getPage uses it as the LIMIT.
	 */
	static final int PAGE_LENGTH = 5;
	/**
	 * The filters allowed for each user type; the first in each list is the default.
	 */
	private static final List<String> TECHNICIAN_FILTERS = Arrays.asList("All_Pending_User", "All_Pending", "All_Requests", "Overdue_User", "Due_Today_User");
	private static final List<String> REQUESTER_FILTERS = Arrays.asList("All_Pending_Requester", "All_Requester", "Overdue_Requester");
	private static final String PENDING = "std.STATUSTYPE = 'Pending'";
	private static final String COLUMNS = "wo.WORKORDERID AS \"wo.WORKORDERID WOID\", wo.TITLE AS \"wo.TITLE Title\", "
		+ "aau.FIRST_NAME AS \"aau.FIRST_NAME Requester\", std.STATUSNAME AS \"std.STATUSNAME Status\", wos.OWNERID AS \"wos.OWNERID\", "
		+ "wos.ISOVERDUE AS \"wos.ISOVERDUE\", wos.IS_FR_OVERDUE AS \"wos.IS_FR_OVERDUE\", wo.DUEBYTIME AS \"wo.DUEBYTIME DueBy\", "
		+ "pd.PRIORITYCOLOR AS \"pd.PRIORITYCOLOR PriorityColor\"";
	private static final String TABLES = "FROM WorkOrder wo JOIN WorkOrderStates wos ON wos.WORKORDERID = wo.WORKORDERID "
		+ "JOIN StatusDefinition std ON std.STATUSID = wos.STATUSID JOIN AaaUser aau ON aau.USER_ID = wo.REQUESTERID "
		+ "LEFT JOIN PriorityDefinition pd ON pd.PRIORITYID = wo.PRIORITYID";

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		ServiceDeskUtil sdUtil = ServiceDeskUtil.getInstance();
		if (request.getParameter("searchReq") != null)
		{
			String searchText = request.getParameter("searchText").trim();
			if (searchText.isEmpty())
			{
				return new ActionForward("/WOListView.do?searchStr=empty", true);
			}
			// Only digits pass: "12" opens request 12, while "12a" or "-3" comes back with
			// searchStr=nonNumeric.
			if (!searchText.matches("\\d+"))
			{
				return new ActionForward("/WOListView.do?searchStr=nonNumeric", true);
			}
			return new ActionForward("/WorkOrder.do?woID=" + searchText + "&mode=viewWO", true);
		}
		String[] checked = request.getParameterValues("checkbox");
		boolean pick = request.getParameter("pickReq") != null;
		// Pick, assign and close all need at least one ticked box; with none, the list comes back
		// with checkBoxSelected=true.
		if (checked == null && (pick || request.getParameter("assignTech") != null || request.getParameter("closeRequest") != null))
		{
			return new ActionForward("/WOListView.do?checkBoxSelected=true", true);
		}
		if (pick)
		{
			for (String woID : checked)
			{
				// Each ticked request gets its own update, and the user id is looked up again for
				// each one.
				SDDataManager.getInstance().update("UPDATE WorkOrderStates SET OWNERID = ? WHERE WORKORDERID = ?", sdUtil.getUserId(), woID);
			}
			return new ActionForward("/WOListView.do", true);
		}
		// Any user type other than "Technician", including null, gets the requester filters.
		List<String> filters = "Technician".equals(sdUtil.getUserType()) ? TECHNICIAN_FILTERS : REQUESTER_FILTERS;
		String filter = request.getParameter("filter");
		// An unknown or missing filter falls back to the first allowed one, so only a filter from
		// the user type's list reaches getCondition.
		if (!filters.contains(filter))
		{
			filter = filters.get(0);
		}
		int startIndex = getStartIndex(request);
		request.setAttribute("filter", filter);
		request.setAttribute("startIndex", startIndex);
		// The text after WHERE comes from the checked filter and the numeric user id, so this
		// query binds no parameters.
		request.setAttribute("WoMCListViewModel", getPage(COLUMNS, TABLES + " WHERE " + getCondition(filter, sdUtil.getUserId()), "wo.CREATEDTIME DESC", startIndex));
		return mapping.findForward("list");
	}

	/**
	 * Maps each allowed filter to a WHERE condition. The default case covers All_Pending_User, the
	 * pending requests the user owns.
	 */
	private static String getCondition(String filter, Long userId)
	{
		switch (filter)
		{
			case "All_Pending":
				return PENDING;
			case "All_Requests":
				return "TRUE";
			case "Overdue_User":
				return PENDING + " AND wos.ISOVERDUE AND wos.OWNERID = " + userId;
			case "Due_Today_User":
				// Due today means a due time from local midnight up to, but not including, the
				// next midnight in the server's zone, as epoch milliseconds. Using plusDays with
				// atStartOfDay keeps both bounds right on daylight-saving days.
				ZoneId zone = ZoneId.systemDefault();
				LocalDate today = LocalDate.now(zone);
				return PENDING + " AND wos.OWNERID = " + userId + " AND wo.DUEBYTIME >= " + today.atStartOfDay(zone).toInstant().toEpochMilli()
					+ " AND wo.DUEBYTIME < " + today.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
			case "All_Pending_Requester":
				return PENDING + " AND wo.REQUESTERID = " + userId;
			case "All_Requester":
				return "wo.REQUESTERID = " + userId;
			case "Overdue_Requester":
				return PENDING + " AND wos.ISOVERDUE AND wo.REQUESTERID = " + userId;
			default:
				return PENDING + " AND wos.OWNERID = " + userId;
		}
	}

	/** The 1-based index of the page's first row: the startIndex parameter, or 1. */
	static int getStartIndex(HttpServletRequest request)
	{
		String startIndex = request.getParameter("startIndex");
		// parseInt throws for text that is not a number. At 5 rows a page, 1 opens the first page
		// and 6 the second.
		return startIndex == null ? 1 : Integer.parseInt(startIndex);
	}

	/** One page of a query's rows, from startIndex, with the count of them all. */
	static CVTableModel getPage(String columns, String tablesAndCondition, String order, int startIndex, Object... params) throws SQLException
	{
		SDDataManager data = SDDataManager.getInstance();
		// The count uses the same tables and condition without paging, so the total covers every
		// matching row. The cast expects COUNT(*) to come back as a Long.
		long total = (Long) data.getValue("SELECT COUNT(*) " + tablesAndCondition, params);
		// The 1-based start becomes a 0-based offset: startIndex 6 gives OFFSET 5, so rows 6 to
		// 10. The same params bind both queries, so placeholders belong only in
		// tablesAndCondition.
		return new CVTableModelImpl(data.query("SELECT " + columns + " " + tablesAndCondition + " ORDER BY " + order
			+ " LIMIT " + PAGE_LENGTH + " OFFSET " + (startIndex - 1), params), total);
	}
}
