/*
 * Reads single fields of one request by id through the shared data manager. It returns the status
 * id as text, and whether a resolution is stored.
 */
package com.adventnet.servicedesk.mobileclient.workorder.util;

import java.sql.SQLException;

import com.adventnet.servicedesk.server.utils.SDDataManager;

public class WorkOrderMCUtil
{
	private static WorkOrderMCUtil instance = new WorkOrderMCUtil();

	public static WorkOrderMCUtil getInstance()
	{
		return instance;
	}

	/** The request's status id, as text. */
	public String getWorkOrderStatus(String woId) throws SQLException
	{
		// String.valueOf turns a missing row into the text "null", not a null reference.
		return String.valueOf(SDDataManager.getInstance().getValue("SELECT STATUSID FROM WorkOrderStates WHERE WORKORDERID = ?", woId));
	}

	public boolean containsResolution(String woId) throws SQLException
	{
		// A stored empty resolution still counts as present. Only a missing row or a null column
		// gives false.
		return SDDataManager.getInstance().getValue("SELECT RESOLUTION FROM WorkOrder WHERE WORKORDERID = ?", woId) != null;
	}
}
