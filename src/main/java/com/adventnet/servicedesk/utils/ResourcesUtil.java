/*
 * Resolves a user's locale from the language tag stored in their user row.
 */
package com.adventnet.servicedesk.utils;

import java.sql.SQLException;
import java.util.Locale;

import com.adventnet.servicedesk.server.utils.SDDataManager;

public class ResourcesUtil
{
	private static ResourcesUtil instance = new ResourcesUtil();

	public static ResourcesUtil getInstance()
	{
		return instance;
	}

	public Locale getLocale(Long userId) throws SQLException
	{
		// A tag such as "en-US" becomes that locale. If no row or no LOCALE is found,
		// forLanguageTag receives null and throws NullPointerException.
		return Locale.forLanguageTag((String) SDDataManager.getInstance().getValue("SELECT LOCALE FROM AaaUser WHERE USER_ID = ?", userId));
	}
}
