package com.adventnet.servicedesk.helpdesk.util;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.adventnet.servicedesk.server.utils.SDDataManager;
import com.adventnet.servicedesk.utils.ResourcesUtil;

public class SDUtil
{
	private static SDUtil instance = new SDUtil();

	public static SDUtil getInstance()
	{
		return instance;
	}

	/** The status's name, or whenNone for an unknown status. */
	public String getStatusName(Long statusId, String whenNone) throws SQLException
	{
		Object name = SDDataManager.getInstance().getValue("SELECT STATUSNAME FROM StatusDefinition WHERE STATUSID = ?", statusId);
		return name == null ? whenNone : (String) name;
	}

	/** The time, in the user's locale, or whenNone when there is none. */
	public static String getTimeAsString(Long userId, Long time, String whenNone) throws SQLException
	{
		if (time == null || time <= 0)
		{
			return whenNone;
		}
		return new SimpleDateFormat("MMM d, yyyy hh:mm a", ResourcesUtil.getInstance().getLocale(userId)).format(new Date(time));
	}
}
