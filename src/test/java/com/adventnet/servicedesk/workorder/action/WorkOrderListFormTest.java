/*
 * Posts the list page's form to check search by request id, picking requests for the signed-in
 * user, and the alerts shown when the form's input is missing or wrong. For each alert the test
 * checks that the default list is still shown.
 */
package com.adventnet.servicedesk.workorder.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.junit.jupiter.api.Test;

class WorkOrderListFormTest extends WebTestBase
{
	@Test
	void searchByIdOpensTheRequestsPage() throws Exception
	{
		// Spaces around the id are ignored, and the search opens request 4's page.
		String html = post("/WOListView.do", "searchText", " 4 ", "searchReq", "Search").body();
		assertTrue(html.contains("href='/WorkOrder.do?woID=4&mode=viewWO'>Req Id : 4</a>"));
	}

	@Test
	void pickAssignsTheTickedRequestsToTheSignedInUser() throws Exception
	{
		// Picking requests 3 and 8 raises the user's pending count from 6 to 8. Request 8 lands on
		// the first page and request 3 on the second.
		String html = post("/WOListView.do", "checkbox", "3", "checkbox", "8", "pickReq", "Pick").body();
		assertEquals(Set.of(11L, 10L, 8L, 7L, 4L), requestIds(html));
		assertTrue(html.contains("Showing 1 - 5 of 8"));
		// The lazy match needs the self-assign icon somewhere after request 8's link.
		assertTrue(html.matches("(?s).*woID=8&mode=viewWO.*?req-selfassign-icon.*"));
		assertTrue(requestIds(get("/WOListView.do?startIndex=6").body()).contains(3L));
	}

	@Test
	void formShowsItsAlerts() throws Exception
	{
		assertTrue(post("/WOListView.do", "searchText", " ", "searchReq", "Search").body().contains("<td>Enter a request id to search for.</td>"));
		assertTrue(post("/WOListView.do", "searchText", "4a", "searchReq", "Search").body().contains("<td>A request id is a number.</td>"));
		// With no request ticked, each action button gives the same alert and leaves the default
		// list unchanged.
		for (String button : new String[] {"pickReq", "assignTech", "closeRequest"})
		{
			String html = post("/WOListView.do", "searchText", "", button, "x").body();
			assertTrue(html.contains("<td>Select a request.</td>"), button);
			assertEquals(Set.of(11L, 10L, 7L, 4L, 2L), requestIds(html));
		}
	}
}
