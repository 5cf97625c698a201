/*
 * Loads the text bundle once per instance, in the locale the browser prefers, then serves plain or
 * formatted strings from it.
 */
package com.adventnet.servicedesk.utils;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

/** The pages' texts, in the request's locale (ServiceDeskResources*.properties). */
public class SDResourceBundle
{
	private final ResourceBundle bundle;

	public SDResourceBundle(HttpServletRequest request)
	{
		bundle = ResourceBundle.getBundle("ServiceDeskResources", request.getLocale());
	}

	public String getString(String key)
	{
		return bundle.getString(key);
	}

	public String getString(String key, Object[] args)
	{
		// MessageFormat fills {0}, {1} and so on from args, so a single quote in the text must be
		// doubled to appear. An unknown key throws MissingResourceException.
		return MessageFormat.format(bundle.getString(key), args);
	}
}
