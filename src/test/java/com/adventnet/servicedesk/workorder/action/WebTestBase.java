package com.adventnet.servicedesk.workorder.action;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.catalina.startup.Tomcat;
import org.junit.jupiter.api.BeforeEach;

import com.adventnet.servicedesk.mobileclient.MCServer;
import com.adventnet.servicedesk.server.utils.SDDataManager;

/** Starts the webapp once on a free port, lays the seed data anew before each test, and requests pages as a browser does. */
abstract class WebTestBase
{
	private static Tomcat tomcat;
	private final HttpClient browser = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).cookieHandler(new CookieManager()).build();

	@BeforeEach
	void startAndReset() throws Exception
	{
		if (tomcat == null)
		{
			tomcat = MCServer.start(0);
		}
		SDDataManager.getInstance().update("DROP ALL OBJECTS");
		SDDataManager.getInstance().update("RUNSCRIPT FROM 'classpath:/servicedesk.sql'");
		System.clearProperty("sdp.login");
	}

	static void signIn(String login)
	{
		System.setProperty("sdp.login", login);
	}

	/** The page the browser ends on, after any redirects. */
	HttpResponse<String> get(String path) throws Exception
	{
		return browser.send(HttpRequest.newBuilder(url(path)).build(), HttpResponse.BodyHandlers.ofString());
	}

	/** Posts a form of name, value pairs; the page the browser ends on. */
	HttpResponse<String> post(String path, String... fields) throws Exception
	{
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2)
		{
			form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
		}
		return browser.send(HttpRequest.newBuilder(url(path)).header("Content-Type", "application/x-www-form-urlencoded")
			.POST(HttpRequest.BodyPublishers.ofString(form.toString())).build(), HttpResponse.BodyHandlers.ofString());
	}

	private static URI url(String path)
	{
		return URI.create("http://localhost:" + tomcat.getConnector().getLocalPort() + path);
	}

	/** The path of the page the browser ended on, without a session id. */
	static String path(HttpResponse<String> page)
	{
		return page.uri().getPath().replaceFirst(";jsessionid=.*", "");
	}

	/** The ids of the requests a list page shows. */
	static Set<Long> requestIds(String html)
	{
		Set<Long> ids = new TreeSet<Long>();
		Matcher m = Pattern.compile("href=\"WorkOrder.do\\?woID=(\\d+)&mode=viewWO\"").matcher(html);
		while (m.find())
		{
			ids.add(Long.valueOf(m.group(1)));
		}
		return ids;
	}
}
