package com.adventnet.servicedesk.server.utils;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

/**
 * The service desk's data: its settings (servicedesk.properties, where a system property of the
 * same name wins) and its database, an in-memory H2 made at start from servicedesk.sql.
 */
public class SDDataManager
{
	private static final String DB_URL = "jdbc:h2:mem:servicedesk;DB_CLOSE_DELAY=-1";
	private static SDDataManager instance = null;
	private final Properties settings = new Properties();

	private SDDataManager()
	{
		try (InputStream in = SDDataManager.class.getResourceAsStream("/servicedesk.properties");
			Connection con = DriverManager.getConnection(DB_URL))
		{
			settings.load(in);
			con.createStatement().execute("RUNSCRIPT FROM 'classpath:/servicedesk.sql'");
		}
		catch (IOException | SQLException e)
		{
			throw new IllegalStateException("The service desk's data could not be loaded", e);
		}
	}

	public static synchronized SDDataManager getInstance()
	{
		if (instance == null)
		{
			instance = new SDDataManager();
		}
		return instance;
	}

	public String getSetting(String key)
	{
		return System.getProperty(key, settings.getProperty(key));
	}

	public String getProductName(HttpServletRequest request)
	{
		return getSetting("sdp.productName");
	}

	/** The rebranded value of a property, as a map with "value", or null when it is not rebranded. */
	public Map getRebrandProperties(String key)
	{
		String value = getSetting("sdp.rebrand." + key);
		if (value == null || value.isEmpty())
		{
			return null;
		}
		Map props = new HashMap();
		props.put("value", value);
		return props;
	}

	/** The rows of a query, each keyed by its column labels. */
	public List<HashMap> query(String sql, Object... params) throws SQLException
	{
		try (Connection con = DriverManager.getConnection(DB_URL); PreparedStatement ps = prepare(con, sql, params); ResultSet rs = ps.executeQuery())
		{
			ResultSetMetaData meta = rs.getMetaData();
			List<HashMap> rows = new ArrayList<HashMap>();
			while (rs.next())
			{
				HashMap row = new HashMap();
				for (int col = 1; col <= meta.getColumnCount(); col++)
				{
					row.put(meta.getColumnLabel(col), rs.getObject(col));
				}
				rows.add(row);
			}
			return rows;
		}
	}

	/** The first column of the first row of a query, or null when it has no row. */
	public Object getValue(String sql, Object... params) throws SQLException
	{
		List<HashMap> rows = query(sql, params);
		return rows.isEmpty() ? null : rows.get(0).values().iterator().next();
	}

	public int update(String sql, Object... params) throws SQLException
	{
		try (Connection con = DriverManager.getConnection(DB_URL); PreparedStatement ps = prepare(con, sql, params))
		{
			return ps.executeUpdate();
		}
	}

	private PreparedStatement prepare(Connection con, String sql, Object... params) throws SQLException
	{
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < params.length; i++)
		{
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}
}
