/*
 * Checks the pages that WorkOrder.do and WorkLogAction.do render for the seeded requests: the
 * request view, the resolution form, the paged work-log list, the add-work-log form and the delete
 * confirmation. Each test reads HTML through GET requests only. The default signed-in login comes
 * from the settings. The base class clears the sdp.login property before every test, so a signIn
 * call lasts only until the end of its own test.
 */
package com.adventnet.servicedesk.workorder.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class WorkOrderActionTest extends WebTestBase
{
	/**
	 * Every page for request 1 carries this breadcrumb back to the request view.
	 */
	private static final String BREADCRUMB_1 = "href='/WorkOrder.do?woID=1&mode=viewWO'>Req Id : 1</a>";

	@Test
	void requestPageLinksToItsResolutionAndWorkLogs() throws Exception
	{
		String html = get("/WorkOrder.do?woID=1&mode=viewWO").body();
		assertTrue(html.contains(BREADCRUMB_1));
		assertTrue(html.contains("href=\"/WorkOrder.do?woID=1&mode=viewWorkLog\" class=\"txt\">Work Log</a>"));
		assertTrue(html.contains("href=\"/WorkLogAction.do?workOrderId=1\" class=\"txtlnkblue\">Add</a>"));
	}

	@Test
	void resolutionFormShowsTheResolutionAndTheRequestsStatus() throws Exception
	{
		String html = get("/WorkOrder.do?woID=1&mode=resolution").body();
		assertTrue(html.contains(BREADCRUMB_1));
		assertTrue(html.contains("rows=\"5\">Restarted the print spooler.\nReplaced the toner.</textarea>"));
		assertTrue(html.contains("<option value=\"1\" selected>Open</option>"));
		assertTrue(html.contains("<option value=\"4\" >Closed</option>"));
	}

	@Test
	void workLogsShowNameDateTimeAndCost() throws Exception
	{
		String html = get("/WorkOrder.do?woID=1&mode=viewWorkLog").body();
		assertTrue(html.contains(BREADCRUMB_1));
		// Splitting on the label and subtracting one counts its occurrences, five here: one page
		// of the seven logs.
		assertEquals(5, html.split("Time Taken: ").length - 1);
		assertTrue(html.contains("class=\"txtblack\">Jeniffer Doe</td>"));
		assertTrue(html.contains("Time Taken: 1:30 hrs | Cost: $ 42.50"));
		// A date shows as a three-letter month, day, four-digit year and two-digit 12-hour time
		// with AM or PM.
		assertTrue(html.matches("(?s).*class=\"txtlnkblue\">[A-Z][a-z]{2} \\d{1,2}, \\d{4} \\d\\d:\\d\\d [AP]M</td>.*"));
	}

	@Test
	void addWorkLogFormHasTheSignedInTechnicianAndToday() throws Exception
	{
		String html = get("/WorkLogAction.do?workOrderId=1").body();
		LocalDate today = LocalDate.now();
		assertTrue(html.contains(BREADCRUMB_1));
		assertTrue(html.contains("class=\"txtsmallblack\">Administrator</td>"));
		// The day and month default to today, with the month named in US English and valued 1 to
		// 12.
		assertTrue(html.contains("<option selected>" + today.getDayOfMonth() + "</option>"));
		String month = today.getMonth().getDisplayName(TextStyle.FULL, Locale.US);
		assertTrue(html.contains("<option value='" + today.getMonthValue() + "' selected>" + month + "</option>"));
	}

	@Test
	void deleteAsksForConfirmation() throws Exception
	{
		String html = get("/WorkOrder.do?woID=3&mode=deleteReq").body();
		assertTrue(html.contains("Req Id : 3</a>"));
		assertTrue(html.contains("Delete this request?"));
		// The hidden field carries request 3 on to the delete post.
		assertTrue(html.contains("name=\"workOrderID\" value='3'"));
	}

	@Test
	void resolutionLinksFollowTheResolutionAndThePermissions() throws Exception
	{
		assertTrue(get("/WorkOrder.do?woID=1&mode=viewWO").body().contains("href=\"/WorkOrder.do?woID=1&mode=resolution\" class=\"txtlnkblue\">Edit</a>"));
		// Request 2 has no resolution yet, so its link reads Add instead of Edit.
		String withoutResolution = get("/workorder/MCWoMore.jsp?woID=2").body();
		assertTrue(withoutResolution.contains("Req Id : 2</a>"));
		assertTrue(withoutResolution.contains("href=\"/WorkOrder.do?woID=2&mode=resolution\" class=\"txtlnkblue\">Add</a>"));

		// This login lacks the right to edit resolutions: the link is hidden and the form URL goes
		// to the auth error page with no query.
		signIn("jeniffer");
		assertFalse(get("/WorkOrder.do?woID=1&mode=viewWO").body().contains(">Edit</a>"));
		HttpResponse<String> edit = get("/WorkOrder.do?woID=1&mode=resolution");
		assertEquals("/jsp/MCAuthError.jsp", edit.uri().getPath());
		assertEquals(null, edit.uri().getQuery());
	}

	@Test
	void workLogsArePaged() throws Exception
	{
		String first = get("/WorkOrder.do?woID=1&mode=viewWorkLog").body();
		assertTrue(first.contains("Showing 1 - 5 of 7"));
		// The next page starts at 6, which is 1 plus the page size of 5.
		assertTrue(first.contains("href=\"/WorkOrder.do?startIndex=6&mode=viewWorkLog&woID=1\"><img src=\"images/nav-next-btn.gif\""));
		String second = get("/WorkOrder.do?startIndex=6&mode=viewWorkLog&woID=1").body();
		assertTrue(second.contains("Showing 6 - 7 of 7"));
		// A log entered with no cost shows 0.00.
		assertTrue(second.contains("Time Taken: 0:30 hrs | Cost: $ 0.00"));
		assertEquals(2, second.split("Time Taken: ").length - 1);
	}
}
