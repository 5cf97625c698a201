/*
 * Handles the add-work-log form. On Save it validates hours, minutes and cost; if one is bad it
 * redirects back with errorStr naming that field, otherwise it inserts a charge row. After Save or
 * Cancel it redirects to the request's work-log view; any other call shows the form.
 */
package com.adventnet.servicedesk.workorder.action;

import java.math.BigDecimal;
import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import com.adventnet.servicedesk.server.utils.SDDataManager;

/** A request's add-work-log form (/WorkLogAction.do?workOrderId=N), and its Save and Cancel. */
public class WorkLogAction extends Action
{
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String workOrderId = request.getParameter("workOrderId");
		if (request.getParameter("Save") != null)
		{
			// Hours may be any non-negative int; minutes must be 0 to 59.
			Integer hours = getWholeNumber(request.getParameter("workHours"), Integer.MAX_VALUE);
			Integer minutes = getWholeNumber(request.getParameter("workMinutes"), 59);
			BigDecimal cost = getCost(request.getParameter("cost"));
			// Only the first invalid field is reported, checked in the order hours, minutes, cost.
			String error = hours == null ? "hours" : minutes == null ? "minutes" : cost == null ? "cost" : null;
			if (error != null)
			{
				return new ActionForward("/WorkLogAction.do?workOrderId=" + workOrderId + "&errorStr=" + error, true);
			}
			// Starts from the current moment and changes only the month and day, so the year and
			// time of day stay as they are now. Calendar is lenient by default, so day 31 in a
			// 30-day month rolls into the next month.
			Calendar startTime = Calendar.getInstance();
			startTime.set(Calendar.MONTH, Integer.parseInt(request.getParameter("executedMonth")) - 1);
			startTime.set(Calendar.DAY_OF_MONTH, Integer.parseInt(request.getParameter("executedDay")));
			// Time spent is stored in milliseconds: 1 hour 30 minutes gives (1*60+30)*60000 =
			// 5400000. The 60L keeps this arithmetic in long.
			SDDataManager.getInstance().update("INSERT INTO ChargesTable (WORKORDERID, TECHNICIANID, TS_STARTTIME, TIMESPENT, OTHER_CHARGE, DESCRIPTION) "
				+ "VALUES (?, ?, ?, ?, ?, ?)", workOrderId, request.getParameter("technicianID"), startTime.getTimeInMillis(),
				(hours * 60L + minutes) * 60000, cost, request.getParameter("description"));
		}
		// Reached after a successful Save as well as on Cancel.
		if (request.getParameter("Save") != null || request.getParameter("cancelWorkLog") != null)
		{
			return new ActionForward("/WorkOrder.do?woID=" + workOrderId + "&mode=viewWorkLog", true);
		}
		return mapping.findForward("addWorkLog");
	}

	/** The field as a whole number from 0 to max, a blank one as 0; null when it is not one. */
	private static Integer getWholeNumber(String field, int max)
	{
		try
		{
			// " 7 " gives 7 and a blank field gives 0. "-1" gives null, "60" gives null against a
			// max of 59, and "1.5" throws and gives null.
			int number = field == null || field.trim().isEmpty() ? 0 : Integer.parseInt(field.trim());
			return number >= 0 && number <= max ? number : null;
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	/** The field as a number of at least 0, a blank one as 0; null when it is not one. */
	private static BigDecimal getCost(String field)
	{
		try
		{
			BigDecimal cost = field == null || field.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(field.trim());
			// "12.50" passes as 12.50, while "-1" gives null.
			return cost.signum() >= 0 ? cost : null;
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}
}
