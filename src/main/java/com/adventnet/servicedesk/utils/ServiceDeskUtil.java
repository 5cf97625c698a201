/*
 * Exposes facts about the current session: the signed-in user's id and type, the default currency
 * setting, and one shared authorization helper. The user's identity comes from HdServiceDeskUtil,
 * which looks it up from the login setting.
 */
package com.adventnet.servicedesk.utils;

import java.sql.SQLException;

import com.adventnet.servicedesk.server.utils.SDDataManager;

public class ServiceDeskUtil
{
	private static ServiceDeskUtil instance = new ServiceDeskUtil();
	/**
	 * One helper serves every caller; it keeps no state.
	 */
	private static SDAuthorizationUtil authorizationUtil = new SDAuthorizationUtil();

	public static ServiceDeskUtil getInstance()
	{
		return instance;
	}

	public static SDAuthorizationUtil getSDAuthorizationUtil()
	{
		return authorizationUtil;
	}

	/** Licence check: this edition holds no MSP licence. */
	public static boolean isMSPLicense()
	{
		return false;
	}

	public String getDefaultCurrency()
	{
		// Returns null when the setting is absent from both the system properties and the
		// properties file.
		return SDDataManager.getInstance().getSetting("sdp.defaultCurrency");
	}

	/** "Technician" or "Requester", for the signed-in user. */
	public String getUserType() throws SQLException
	{
		// Runs two queries: one for the id, then one for the type.
		return (String) SDDataManager.getInstance().getValue("SELECT USER_TYPE FROM AaaUser WHERE USER_ID = ?", getUserId());
	}

	public Long getUserId() throws SQLException
	{
		return HdServiceDeskUtil.getInstance().getUserId();
	}
}
