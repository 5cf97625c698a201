package com.manageengine.servicedesk.security;

import org.owasp.encoder.Encode;

/** Output encoding for the pages, handed on to the OWASP Java Encoder. */
public class XSSEncoder
{
	private static XSSEncoder instance = new XSSEncoder();

	public static XSSEncoder getInstance()
	{
		return instance;
	}

	public String encodeHTML(String text)
	{
		return Encode.forHtml(text);
	}

	public String encodeHTMLAttribute(String text)
	{
		return Encode.forHtmlAttribute(text);
	}

	public String encodeURL(String text)
	{
		return Encode.forUriComponent(text);
	}

	public String encodeCSS(String text)
	{
		return Encode.forCssString(text);
	}
}
