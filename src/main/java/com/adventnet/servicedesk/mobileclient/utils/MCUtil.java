package com.adventnet.servicedesk.mobileclient.utils;

import java.sql.SQLException;

import com.adventnet.servicedesk.helpdesk.util.SDUtil;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;

public class MCUtil
{
	private static MCUtil instance = new MCUtil();

	public static MCUtil getInstance()
	{
		return instance;
	}

	/** The time, as the signed-in user reads it. */
	public String getTimeStrForMC(Long millis) throws SQLException
	{
		return SDUtil.getTimeAsString(ServiceDeskUtil.getInstance().getUserId(), millis, "-");
	}

	/** A time span as hours and minutes: 5400000 is "1:30". */
	public String calculateTimeElapsed(Long millis)
	{
		long minutes = millis / 60000;
		return String.format("%d:%02d", minutes / 60, minutes % 60);
	}
}
