/*
 * Starts an embedded Tomcat. main reads the port setting, then blocks on the running server. start
 * configures and launches the server and returns it to callers that manage it themselves.
 */
package com.adventnet.servicedesk.mobileclient;

import java.io.File;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.startup.Tomcat;

import com.adventnet.servicedesk.server.utils.SDDataManager;

/** Starts Tomcat serving the webapp (src/main/webapp) at the root context, on the port of the setting sdp.port. */
public class MCServer
{
	public static void main(String[] args) throws LifecycleException
	{
		// parseInt throws NumberFormatException when sdp.port is unset or not a number. await
		// blocks until the server receives its shutdown command.
		start(Integer.parseInt(SDDataManager.getInstance().getSetting("sdp.port"))).getServer().await();
	}

	public static Tomcat start(int port) throws LifecycleException
	{
		Tomcat tomcat = new Tomcat();
		// Both paths are relative to the working directory, so the server must be launched from
		// the directory that holds src/main/webapp.
		tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
		tomcat.setPort(port);
		// Calling getConnector makes Tomcat create its default HTTP connector on the port set
		// above.
		tomcat.getConnector();
		Context context = tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
		// Lets the webapp's classes resolve this application's classes through the class loader
		// that loaded MCServer.
		context.setParentClassLoader(MCServer.class.getClassLoader());
		tomcat.start();
		return tomcat;
	}
}
