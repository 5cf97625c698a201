/*
 * Checks a permission by looking for a row that pairs the signed-in user's id with the permission
 * name. The request argument is not read.
 */
package com.adventnet.servicedesk.utils;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import com.adventnet.servicedesk.server.utils.SDDataManager;

public class SDAuthorizationUtil
{
	/** Whether the signed-in user holds the permission. */
	public boolean isUserPermitted(HttpServletRequest request, String permission) throws SQLException
	{
		// Any matching row grants the permission. A user id of null matches no row, so the answer
		// is false.
		return SDDataManager.getInstance().getValue("SELECT PERMISSION FROM UserPermission WHERE USER_ID = ? AND PERMISSION = ?",
			HdServiceDeskUtil.getInstance().getUserId(), permission) != null;
	}
}
