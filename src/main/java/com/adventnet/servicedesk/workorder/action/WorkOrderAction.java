/*
 * Handles a request's pages. Form buttons are checked first, in a fixed order, and each one ends
 * in a redirect. If no button is present, the mode parameter picks the forward, after the data
 * that page needs has been loaded into request attributes.
 */
package com.adventnet.servicedesk.workorder.action;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import com.adventnet.servicedesk.server.utils.SDDataManager;

/**
 * A request's pages (/WorkOrder.do?woID=N&mode=viewWO, resolution, viewWorkLog, deleteReq), and the
 * buttons of their forms, which post the request's id as workOrderID.
 */
public class WorkOrderAction extends Action
{
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		SDDataManager data = SDDataManager.getInstance();
		String workOrderID = request.getParameter("workOrderID");
		// Buttons are tested in this order, so if a post carries several, the first one wins. They
		// read the id from workOrderID, while the page views further down use woID.
		if (request.getParameter("deleteReqYes") != null)
		{
			data.update("DELETE FROM WorkOrder WHERE WORKORDERID = ?", workOrderID);
			return new ActionForward("/WOListView.do", true);
		}
		if (request.getParameter("back") != null)
		{
			return new ActionForward("/WOListView.do", true);
		}
		if (request.getParameter("addResolution") != null)
		{
			String resolution = request.getParameter("resolution");
			if (resolution == null || resolution.trim().isEmpty())
			{
				// A blank resolution sends the form back with isEmpty=true before anything is
				// written.
				return new ActionForward("/WorkOrder.do?woID=" + workOrderID + "&mode=resolution&isEmpty=true", true);
			}
			// Line breaks are stored as HTML breaks: "a\r\nb" becomes "a<br />b".
			data.update("UPDATE WorkOrder SET RESOLUTION = ? WHERE WORKORDERID = ?", resolution.replaceAll("\r?\n", "<br />"), workOrderID);
			String woStatus = request.getParameter("woStatus");
			// "-1" means no status was chosen, so the current status is kept.
			if (woStatus != null && !"-1".equals(woStatus))
			{
				data.update("UPDATE WorkOrderStates SET STATUSID = ? WHERE WORKORDERID = ?", woStatus, workOrderID);
			}
			return new ActionForward("/WorkOrder.do?woID=" + workOrderID + "&mode=viewWO", true);
		}
		if (request.getParameter("cancelResolution") != null || request.getParameter("deleteReqNo") != null)
		{
			return new ActionForward("/WorkOrder.do?woID=" + workOrderID + "&mode=viewWO", true);
		}
		if (request.getParameter("addWorkLog") != null)
		{
			return new ActionForward("/WorkLogAction.do?workOrderId=" + workOrderID, true);
		}

		String mode = request.getParameter("mode");
		// Long.valueOf throws when woID is missing or not a number.
		Long woID = Long.valueOf(request.getParameter("woID"));
		request.setAttribute("WORKORDERID", woID);
		if ("resolution".equals(mode))
		{
			// The props map is set only when a resolution is stored; a Hashtable cannot hold a
			// null value.
			Object resolution = data.getValue("SELECT RESOLUTION FROM WorkOrder WHERE WORKORDERID = ?", woID);
			if (resolution != null)
			{
				Hashtable resolutionProps = new Hashtable();
				resolutionProps.put("RESOLUTION", resolution);
				request.setAttribute("resolutionProps", resolutionProps);
			}
		}
		else if ("viewWorkLog".equals(mode))
		{
			int startIndex = WorkOrderListAction.getStartIndex(request);
			request.setAttribute("startIndex", startIndex);
			// The quoted labels become the keys of each row map, which the page reads by these
			// exact strings. Rows come newest charge first, one page at a time from startIndex.
			request.setAttribute("model", WorkOrderListAction.getPage("CHARGEID AS \"ChargesTable.CHARGEID Chargeid\", "
				+ "TS_STARTTIME AS \"ChargesTable.TS_STARTTIME\", TECHNICIANID AS \"ChargesTable.TECHNICIANID\", "
				+ "OTHER_CHARGE AS \"ChargesTable.OTHER_CHARGE\", TIMESPENT AS \"ChargesTable.TIMESPENT\"",
				"FROM ChargesTable WHERE WORKORDERID = ?", "CHARGEID DESC", startIndex, woID));
		}
		// The mode names the forward directly. Modes with no loading step here, such as viewWO or
		// deleteReq, only get the WORKORDERID attribute.
		return mapping.findForward(mode);
	}
}
