/*
 * Gives the display name for a user id, which is the user's first name as read by
 * HdServiceDeskUtil, or null for an unknown id.
 */
package com.manageengine.servicedesk.common.util;

import java.sql.SQLException;

import com.adventnet.servicedesk.utils.HdServiceDeskUtil;

public class CommonUtil
{
	private static CommonUtil instance = new CommonUtil();

	public static CommonUtil getInstance()
	{
		return instance;
	}

	public String getDispUserName(Long userId) throws SQLException
	{
		return HdServiceDeskUtil.getInstance().getUserName(userId);
	}
}
