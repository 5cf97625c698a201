/*
 * Builds ordered maps of status id to status name from the status table, filtered by type when a
 * type is given.
 */
package com.adventnet.servicedesk.query.util;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;

import com.adventnet.servicedesk.server.utils.SDDataManager;

public class HdSelectQueryUtil
{
	private static HdSelectQueryUtil instance = new HdSelectQueryUtil();

	public static HdSelectQueryUtil getInstance()
	{
		return instance;
	}

	/** Status id to status name, of one type ("Pending", "Completed"), or of all for null. */
	public static HashMap getStatusByType(String type) throws SQLException
	{
		// A LinkedHashMap keeps the query's ascending STATUSID order when the map is iterated.
		HashMap statuses = new LinkedHashMap();
		// The type is bound twice, once per placeholder. A null type makes the first test true for
		// every row; otherwise only rows of that STATUSTYPE pass.
		for (HashMap row : SDDataManager.getInstance().query(
			"SELECT STATUSID, STATUSNAME FROM StatusDefinition WHERE CAST(? AS VARCHAR) IS NULL OR STATUSTYPE = ? ORDER BY STATUSID", type, type))
		{
			statuses.put(row.get("STATUSID"), row.get("STATUSNAME"));
		}
		return statuses;
	}
}
