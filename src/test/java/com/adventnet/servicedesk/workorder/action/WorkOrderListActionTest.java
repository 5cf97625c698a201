/*
 * Checks the request list at WOListView.do: its default filter for the signed-in user, the
 * redirect for users who may not view requests, the filters for technicians and requesters, and
 * paging five rows at a time. Seeded data holds 12 requests. Because requestIds returns a set,
 * every comparison of ids ignores the order of the rows.
 */
package com.adventnet.servicedesk.workorder.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.Set;

import org.junit.jupiter.api.Test;

class WorkOrderListActionTest extends WebTestBase
{
	@Test
	void listShowsTheSignedInTechniciansPendingRequests() throws Exception
	{
		HttpResponse<String> page = get("/WOListView.do");
		assertEquals(200, page.statusCode());
		String html = page.body();
		assertTrue(html.contains("<title>ServiceDesk Plus</title>"));
		assertTrue(html.contains("padding-right:5px;\">administrator</td>"));
		assertTrue(html.contains("class=\"lnkblueactive\" href=\"/WOListView.do?filter=All_Pending_User\""));
		// Five of the user's six pending requests fit on the first page.
		assertEquals(Set.of(11L, 10L, 7L, 4L, 2L), requestIds(html));
		// A long subject is cut short and ends in two dots.
		assertTrue(html.contains(">Keyboard keys stick..</a>"));
		assertTrue(html.contains("<img src=\"images/overdue_rspn_icon.gif\""));
		assertTrue(html.contains("Showing 1 - 5 of 6"));
	}

	@Test
	void userWithoutViewRequestsIsSentToTheAuthErrorPage() throws Exception
	{
		signIn("john");
		// Every path, including ones that pass a fromMCIncludes value, redirects with
		// fromMCIncludes=true in place of the value sent.
		for (String path : new String[] {"/WOListView.do", "/WOListView.do?fromMCIncludes=x", "/WorkOrder.do?woID=3&mode=deleteReq&fromMCIncludes=x"})
		{
			HttpResponse<String> page = get(path);
			assertEquals("/jsp/MCAuthError.jsp", page.uri().getPath(), path);
			assertEquals("fromMCIncludes=true", page.uri().getQuery(), path);
		}
	}

	@Test
	void filtersChooseTheRequests() throws Exception
	{
		// With no user suffix a filter covers every technician's requests, not only the signed-in
		// user's.
		assertEquals(Set.of(12L, 11L, 10L, 8L, 7L), requestIds(get("/WOListView.do?filter=All_Pending").body()));
		assertEquals(Set.of(12L, 11L, 10L, 9L, 8L), requestIds(get("/WOListView.do?filter=All_Requests").body()));
		String overdue = get("/WOListView.do?filter=Overdue_User").body();
		assertEquals(Set.of(1L, 2L), requestIds(overdue));
		assertTrue(overdue.contains("&nbsp;>&nbsp;Overdue Requests"));
		assertEquals(Set.of(7L), requestIds(get("/WOListView.do?filter=Due_Today_User").body()));

		// From here on the signed-in login is a requester, whose default filter is
		// All_Pending_Requester.
		signIn("guest");
		String requesters = get("/WOListView.do").body();
		assertTrue(requesters.contains("class=\"lnkblueactive\" href=\"/WOListView.do?filter=All_Pending_Requester\""));
		assertFalse(requesters.contains("filter=All_Requests"));
		// A requester gets neither the All_Requests filter nor row checkboxes.
		assertFalse(requesters.contains("name=\"checkbox\""));
		assertTrue(requesters.contains("Showing 1 - 5 of 6"));
		assertEquals(Set.of(11L, 10L, 8L, 4L, 2L), requestIds(requesters));
		// Request 6 is resolved, so it appears under All_Requester but not among pending ones.
		assertTrue(requestIds(get("/WOListView.do?filter=All_Requester").body()).contains(6L), "resolved, not pending");
		assertEquals(Set.of(8L, 2L, 1L), requestIds(get("/WOListView.do?filter=Overdue_Requester").body()));
		// A requester who asks for a technician's filter gets their own default list instead.
		assertEquals(requestIds(requesters), requestIds(get("/WOListView.do?filter=All_Requests").body()), "a technician's filter is not a requester's");
	}

	@Test
	void pagingMovesThroughThePages() throws Exception
	{
		String first = get("/WOListView.do?filter=All_Requests").body();
		assertTrue(first.contains("Showing 1 - 5 of 12"));
		assertTrue(first.contains("nav-prev-btn-off.gif"));
		assertTrue(first.contains("href=\"/WOListView.do?startIndex=6&filter=All_Requests\"><img src=\"images/nav-next-btn.gif\""));
		// The last page starts at 11, which is 1 plus two pages of 5, and holds the two oldest
		// requests.
		assertTrue(first.contains("href=\"/WOListView.do?startIndex=11&filter=All_Requests\"><img src=\"images/nav-last-btn.gif\""));
		String second = get("/WOListView.do?startIndex=6&filter=All_Requests").body();
		assertEquals(Set.of(7L, 6L, 5L, 4L, 3L), requestIds(second));
		assertTrue(second.contains("href=\"/WOListView.do?startIndex=1&filter=All_Requests\"><img src=\"images/nav-prev-btn.gif\""));
		String last = get("/WOListView.do?startIndex=11&filter=All_Requests").body();
		assertEquals(Set.of(2L, 1L), requestIds(last));
		assertTrue(last.contains("Showing 11 - 12 of 12"));
		assertTrue(last.contains("nav-next-btn-off.gif"));
	}
}
