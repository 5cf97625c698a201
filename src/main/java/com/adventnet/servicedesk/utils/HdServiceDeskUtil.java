package com.adventnet.servicedesk.utils;

import java.sql.SQLException;

import com.adventnet.servicedesk.server.utils.SDDataManager;

/**
 * The signed-in user and the service desk's lookups.
 * Sign-in stand-in: sign-in is not part of this code; the signed-in user is the login that the
 * setting sdp.login names (servicedesk.properties, or -Dsdp.login=...).
 */
public class HdServiceDeskUtil
{
	private static HdServiceDeskUtil instance = new HdServiceDeskUtil();

	public static HdServiceDeskUtil getInstance()
	{
		return instance;
	}

	public String getLoginName()
	{
		return SDDataManager.getInstance().getSetting("sdp.login");
	}

	public Long getUserId() throws SQLException
	{
		return (Long) SDDataManager.getInstance().getValue("SELECT USER_ID FROM AaaUser WHERE LOGIN_NAME = ?", getLoginName());
	}

	public String getUserName(Long userId) throws SQLException
	{
		return (String) SDDataManager.getInstance().getValue("SELECT FIRST_NAME FROM AaaUser WHERE USER_ID = ?", userId);
	}

	public Long getStatusID(String statusName) throws SQLException
	{
		return (Long) SDDataManager.getInstance().getValue("SELECT STATUSID FROM StatusDefinition WHERE STATUSNAME = ?", statusName);
	}
}
