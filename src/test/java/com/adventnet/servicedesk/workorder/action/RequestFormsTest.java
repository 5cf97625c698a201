/*
 * Drives the request's resolution, work-log and delete forms through real form posts against the
 * running webapp, each test starting from freshly reseeded data. The browser follows redirects, so
 * each check looks at the page it ends on: its query string, put in a fixed order by sortedQuery,
 * and its HTML. Later requests in a test then reload pages to confirm that a save or delete
 * reached the database and changed what other pages list.
 */
package com.adventnet.servicedesk.workorder.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class RequestFormsTest extends WebTestBase
{
	@Test
	void resolutionIsSaved() throws Exception
	{
		HttpResponse<String> saved = post("/WorkOrder.do", "woID", "2", "workOrderID", "2", "resolution", "Reinstalled the client.\r\nIt connects.",
			"woStatus", "-1", "addResolution", "Save");
		// Landing back on the request view with these two parameters shows the save went through
		// rather than reopening the form.
		assertEquals("mode=viewWO&woID=2", sortedQuery(saved));
		assertTrue(saved.body().contains(">Edit</a>"));
		String form = get("/WorkOrder.do?woID=2&mode=resolution").body();
		// The posted CRLF line break comes back as a bare newline inside the textarea.
		assertTrue(form.contains("rows=\"5\">Reinstalled the client.\nIt connects.</textarea>"));
		// A woStatus of -1 leaves the request's status as it was, which is Open.
		assertTrue(form.contains("<option value=\"1\" selected>Open</option>"));
	}

	@Test
	void workLogIsSaved() throws Exception
	{
		HttpResponse<String> saved = post("/WorkLogAction.do", "workOrderId", "2", "technicianID", "2", "workHours", "1", "workMinutes", "30",
			"cost", "12.5", "executedDay", "3", "executedMonth", "2", "description", "Checked the logs", "Save", "Save");
		assertEquals("mode=viewWorkLog&woID=2", sortedQuery(saved));
		// The new entry joins the one request 2 already has, so the page shows two.
		assertTrue(saved.body().contains("Showing 1 - 2 of 2"));
		// Month 2 and day 3 show as "Feb 3, "; the year is left out so the check does not depend
		// on the current year.
		assertTrue(saved.body().contains("class=\"txtblack\">Jeniffer Doe</td>\n\t\t\t\t\t\t\t\t<td align=\"right\" class=\"txtlnkblue\">Feb 3, "));
		// One hour and 30 minutes show as 1:30, and the cost 12.5 shows with two decimals as
		// 12.50.
		assertTrue(saved.body().contains("Time Taken: 1:30 hrs | Cost: $ 12.50"));
	}

	@Test
	void deleteRemovesTheRequestAndItsWorkLogs() throws Exception
	{
		HttpResponse<String> list = post("/WorkOrder.do", "workOrderID", "1", "deleteReqYes", "OK");
		assertEquals("/WOListView.do", path(list));
		// The trailing ampersand keeps request 10, 11 or 12 from matching request 1.
		assertFalse(get("/WOListView.do?filter=Overdue_User").body().contains("woID=1&"));
		assertTrue(get("/WorkOrder.do?woID=1&mode=viewWorkLog").body().contains("No work logs yet."));
	}

	@Test
	void resolutionFormRules() throws Exception
	{
		// A resolution of only spaces and a line break counts as empty.
		HttpResponse<String> empty = post("/WorkOrder.do", "woID", "2", "workOrderID", "2", "resolution", " \r\n", "woStatus", "3", "addResolution", "Save");
		assertEquals("isEmpty=true&mode=resolution&woID=2", sortedQuery(empty));
		assertTrue(empty.body().contains("<td>Enter a resolution.</td>"));
		assertTrue(empty.body().contains("<option value=\"1\" selected>Open</option>"), "an empty resolution changes no status");

		// Status 3 is Resolved, which takes request 2 off the All_Pending list.
		post("/WorkOrder.do", "woID", "2", "workOrderID", "2", "resolution", "Fixed", "woStatus", "3", "addResolution", "Save");
		assertTrue(get("/WorkOrder.do?woID=2&mode=resolution").body().contains("<option value=\"3\" selected>Resolved</option>"));
		assertFalse(get("/WOListView.do?filter=All_Pending").body().contains("woID=2&"));
	}

	@Test
	void workLogErrorsReopenTheFormWithTheirAlert() throws Exception
	{
		// Each row gives hours, minutes, cost, the errorStr the redirect must carry, and the start
		// of the alert. Negative hours, fractional hours, 60 minutes, a negative cost and a
		// non-numeric cost are each rejected.
		String[][] cases = {{"-1", "0", "0", "hours", "The hours must be"}, {"1.5", "", "", "hours", "The hours must be"},
			{"", "60", "", "minutes", "The minutes must be"}, {"", "", "-3", "cost", "The cost must be"}, {"", "", "abc", "cost", "The cost must be"}};
		for (String[] c : cases)
		{
			HttpResponse<String> page = post("/WorkLogAction.do", "workOrderId", "2", "technicianID", "1", "workHours", c[0], "workMinutes", c[1],
				"cost", c[2], "executedDay", "1", "executedMonth", "1", "description", "", "Save", "Save");
			// The field name is the assertion message, so a failure names its case.
			assertEquals("errorStr=" + c[3] + "&workOrderId=2", sortedQuery(page), c[3]);
			assertTrue(page.body().contains(c[4]), c[3]);
		}
		// With every number field blank the entry is still saved, counting each field as zero.
		post("/WorkLogAction.do", "workOrderId", "2", "technicianID", "1", "workHours", "", "workMinutes", "", "cost", "",
			"executedDay", "1", "executedMonth", "1", "description", "", "Save", "Save");
		assertTrue(get("/WorkOrder.do?woID=2&mode=viewWorkLog").body().contains("Time Taken: 0:00 hrs | Cost: $ 0.00"), "blank fields count as 0");
	}

	@Test
	void cancelButtonsGoBack() throws Exception
	{
		assertEquals("mode=viewWO&woID=2", sortedQuery(post("/WorkOrder.do", "woID", "2", "workOrderID", "2", "cancelResolution", "Cancel")));
		assertEquals("mode=viewWO&woID=3", sortedQuery(post("/WorkOrder.do", "workOrderID", "3", "deleteReqNo", "Cancel")));
		// Add sends the browser to the work-log form for request 2.
		assertEquals("workOrderId=2", sortedQuery(post("/WorkOrder.do", "workOrderID", "2", "addWorkLog", "Add")));
		assertEquals("mode=viewWorkLog&woID=2", sortedQuery(post("/WorkLogAction.do", "workOrderId", "2", "cancelWorkLog", "Cancel")));
		HttpResponse<String> back = post("/WorkOrder.do", "back", "Back");
		assertEquals("/WOListView.do", path(back));
		// Request 1 is on the last page, which starts at index 11 of 12, so Back deleted nothing.
		assertTrue(requestIds(get("/WOListView.do?filter=All_Requests&startIndex=11").body()).contains(1L), "nothing deleted");
	}

	/** The query of the page the browser ends on, its parameters sorted. */
	private static String sortedQuery(HttpResponse<String> page)
	{
		// The webapp may put parameters in any order, so they are sorted: woID=2&mode=viewWO
		// becomes mode=viewWO&woID=2.
		String[] params = page.uri().getQuery().split("&");
		Arrays.sort(params);
		return String.join("&", params);
	}
}
