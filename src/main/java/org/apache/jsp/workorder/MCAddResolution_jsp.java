/*
 * Renders a mobile page for adding or editing a work order's resolution. The page has an HTML head
 * whose stylesheet depends on the user agent, a header row with a logo and logout link, and a
 * breadcrumb trail chosen from the servlet path's file name. It then shows an optional alert row
 * and a Struts form that posts the resolution text, and optionally a new status, to WorkOrder.do.
 * Each request runs once through _jspService, which writes everything in document order to the
 * page's buffered JspWriter. Along the way it reads the woID, isEmpty and isStatusChanged
 * parameters, the WORKORDERID and resolutionProps request attributes and the session's message
 * attribute. _jspInit creates the tag handler pool that every request borrows from, and
 * _jspDestroy releases it.
 */
package org.apache.jsp.workorder;

import com.adventnet.servicedesk.helpdesk.util.SDUtil;
import com.adventnet.servicedesk.mobileclient.workorder.util.WorkOrderMCUtil;
import com.adventnet.servicedesk.query.util.HdSelectQueryUtil;
import com.adventnet.servicedesk.server.utils.SDDataManager;
import com.adventnet.servicedesk.utils.HdServiceDeskUtil;
import com.adventnet.servicedesk.utils.SDAuthorizationUtil;
import com.adventnet.servicedesk.utils.SDResourceBundle;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;

/**
 * Runs as a servlet through HttpJspBase: the container calls _jspInit once, then _jspService for
 * each request, then _jspDestroy when the page is unloaded.
 */
public final class MCAddResolution_jsp extends org.apache.jasper.runtime.HttpJspBase implements org.apache.jasper.runtime.JspSourceDependent, org.apache.jasper.runtime.JspSourceImports{

  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps each included fragment path to a last-modified value, returned by getDependants so the
   * container can detect changes to those fragments.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Capacity 3 matches the three fragments registered below.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(3);
    _jspx_dependants.put("/jsp/MCIncludes.jspf", Long.valueOf(1450146600000L));
    _jspx_dependants.put("/jsp/MCHeader.jspf", Long.valueOf(1450146600000L));
    _jspx_dependants.put("/jsp/MCLinks.jspf", Long.valueOf(1450146600000L));
  }

  /**
   * Package and class imports of the page, reported through getPackageImports and getClassImports
   * for expression-language class resolution.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    _jspx_imports_packages = new java.util.HashSet<java.lang.String>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("java.util");
    _jspx_imports_packages.add("com.adventnet.servicedesk.utils");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("com.manageengine.servicedesk.security");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_packages.add("com.adventnet.servicedesk.mobileclient.workorder.util");
    _jspx_imports_packages.add("com.adventnet.servicedesk.query.util");
    _jspx_imports_packages.add("com.adventnet.servicedesk.asset.util");
    _jspx_imports_classes = new java.util.HashSet<java.lang.String>();
    _jspx_imports_classes.add("com.adventnet.model.table.CVTableModel");
    _jspx_imports_classes.add("java.text.DateFormatSymbols");
    _jspx_imports_classes.add("com.adventnet.servicedesk.mobileclient.utils.MCUtil");
    _jspx_imports_classes.add("com.adventnet.servicedesk.workorder.action.WorkOrderListAction");
    _jspx_imports_classes.add("com.adventnet.servicedesk.utils.ResourcesUtil");
    _jspx_imports_classes.add("com.adventnet.servicedesk.utils.HdServiceDeskUtil");
    _jspx_imports_classes.add("com.adventnet.servicedesk.helpdesk.util.SDUtil");
    _jspx_imports_classes.add("com.adventnet.model.table.CVTableModelImpl");
  }

  /**
   * Pool of Struts FormTag handlers for html:form tags with method and action attributes; handlers
   * are borrowed in _jspService and returned with reuse.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_html_form_method_action;

  /**
   * Both fields are volatile so that the double-checked locking in their getters publishes a fully
   * built object to other threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return _jspx_imports_packages;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return _jspx_imports_classes;
  }

  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // The first null check skips locking once the factory exists; the second, inside the lock,
    // ensures only one thread creates it when several arrive together.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The instance manager is needed in the finally block around the form tag to release
          // handlers that were not returned to the pool.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  public void _jspInit() {
    // Must run before any request, since _jspService calls get on this pool.
    _jspx_tagPool_html_form_method_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_html_form_method_action.release();
  }

  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final java.lang.String _jspx_method = request.getMethod();
    // Other methods get a 405 reply, but error dispatches pass through so this page can still
    // render as an error page whatever the original method.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET POST or HEAD");
      return;
    }

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html; charset=UTF-8");
      // Arguments request a session, an 8192-byte buffer and autoflush; buffering lets later
      // redirects and the clearBuffer in the catch block act before anything reaches the client.
      final javax.servlet.jsp.PageContext _jspx_pce = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = _jspx_pce;
      pageContext = _jspx_pce;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

out.write('\n');
out.write('\n');
out.write("\n\n\n\n\n\n\n\n\n\n\n\n\n");
out.write("<head>\n");


	// Null when the client sends no user-agent header; the check before choosing a stylesheet
	// handles that case.
	String agent = request.getHeader("user-agent");
	String contextPath = request.getContextPath();
	SDAuthorizationUtil sdpAuthUtil = ServiceDeskUtil.getSDAuthorizationUtil();
	try
	{
	String sServletPath = request.getServletPath();
	// Keeps the text after the last slash, e.g. "/jsp/MCAddResolution.jsp" gives
	// "MCAddResolution.jsp"; with no slash lastIndexOf gives -1, so the whole path is kept.
	String sPage = sServletPath.substring(sServletPath.lastIndexOf("/") + 1);
	if (!"MCLogin.jsp".equals(sPage)){
	  String fromMCIncludes = request.getParameter("fromMCIncludes");
		// Users without ViewRequests are sent to the auth error page, except when the page is that
		// error page reached with fromMCIncludes, which keeps the redirect from pointing back at
		// itself.
		if(!sdpAuthUtil.isUserPermitted(request,"ViewRequests") && !("MCAuthError.jsp".equals(sPage) && fromMCIncludes != null)){
			response.sendRedirect(contextPath + "/jsp/MCAuthError.jsp" + "?fromMCIncludes=true");
		}
	}
	}
	catch(Exception e)
	{
		// Any exception from the permission check is only printed, and rendering goes on.
		e.printStackTrace();
	}

	
  	SDResourceBundle bnd = new SDResourceBundle(request);
  	com.manageengine.servicedesk.security.XSSEncoder xssEncoder = com.manageengine.servicedesk.security.XSSEncoder.getInstance();
	// Matches only when "iphone" occurs after the first character of the lowercased agent; e.g.
	// "mozilla/5.0 (iphone; ...)" picks the iPhone stylesheet, while a null agent or one starting
	// with "iphone" gets style_bb.css.
	if (agent != null && agent.toLowerCase().indexOf("iphone") > 0)
	{

out.write("\n  <meta name=\"viewport\" content=\"width=320,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n  <link href=\"");
out.print(contextPath);
out.write("/style/style_iphone.css\" rel=\"stylesheet\" type=\"text/css\" />  <!-- NO OUTPUTENCODING --> \n");

	}	
	else
	{
		
out.write("\n  <link href=\"");
out.print(contextPath);
out.write("/style/style_bb.css\" rel=\"stylesheet\" type=\"text/css\" /> <!-- NO OUTPUTENCODING --> \n");
	
	}
 
out.write("\n<title>");
out.print(SDDataManager.getInstance().getProductName(request));
out.write("</title>\n</head>\n\n");

 
 
out.write("\n\n\n<body>\n<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t");

	String woIDStr = request.getParameter("woID");
	// A non-numeric woID throws NumberFormatException, which reaches the outer catch and
	// handlePageException; a missing one leaves woID null, printed as "null" in the hidden fields.
	Long woID = woIDStr != null ? Long.valueOf(woIDStr) : null;
	String isEmptyStr = request.getParameter("isEmpty");
	String isStatusChangedStr = request.getParameter("isStatusChanged");



out.write('\n');
out.write('\t');
out.write('\n');

	boolean isUserLoggedIn = false;
	String headerLoginName = null;
	// An exception while reading the login name leaves isUserLoggedIn false, so the logout link
	// and name cell are left out.
	try
	{
		headerLoginName = HdServiceDeskUtil.getInstance().getLoginName();
		if (headerLoginName != null)
		{
			// Long names are cut for the narrow header, e.g. a 20-character name becomes its first
			// 15 characters plus "..", 17 in all.
			if(headerLoginName.length() > 15)
			{
				headerLoginName = headerLoginName.substring(0, 15) + "..";
			}
			isUserLoggedIn = true;
		}
	}
	catch (Exception e)
	{

	}
	String logoUrl = contextPath + "/images/me-header-logo.gif";
	// The rebranded logo replaces the default image only when both the property map and its value
	// entry exist.
	if(SDDataManager.getInstance().getRebrandProperties("MOBILELOGO")!=null && SDDataManager.getInstance().getRebrandProperties("MOBILELOGO").get("value")!=null)
	{
		logoUrl = (String) SDDataManager.getInstance().getRebrandProperties("MOBILELOGO").get("value");
	}

out.write("\n<tr>\n\t\t<td class=\"topHeaderBG\">\n\t\t\t<table width=\"100%\" cellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"");
out.print(logoUrl);
out.write("\" border=\"0\" /></td>\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t\t");
 if (isUserLoggedIn)
	{
		
out.write("\n\t\t\t\t\t<td width=\"46\" align=\"right\"><a class=\"logout\" href=\"");
out.print(contextPath);
out.write("/jsp/MCLogOut.jsp\"><nobr>");
out.print(bnd.getString( "sdp.header.logout"));
out.write("</nobr></a></td>\t<!-- NO OUTPUTENCODING -->\t\t\t\t\t\n\t\t\t\t\t<td width=\"10\" class=\"homeseparator\">&nbsp;|</td>\t\t\t\t\t\n\t\t\t\t\t<td width=\"70\" class=\"logout\" style=\"color:#000;padding-right:5px;\">");
// The shortened login name is HTML-encoded before output.
out.print(xssEncoder.encodeHTML(headerLoginName));
out.write("</td>\n\t\t\t\t\t");
 }
	
out.write("\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n</tr>\n");
out.write('\n');
out.write('\t');
out.write("\n<tr>\n\t");

	String conPath = request.getContextPath();
	String servletPath = request.getServletPath();
	String fileName = servletPath.substring(servletPath.lastIndexOf("/") + 1);
	// Starts from the WORKORDERID request attribute; only MCWoMore.jsp and MCAddWorkLog.jsp
	// replace it with a request parameter, so this page uses the attribute value.
	Long requestId = (Long) request.getAttribute("WORKORDERID");

	if("MCWoMore.jsp".equals(fileName))
	{
		requestId = request.getParameter("woID")!=null ? Long.valueOf(request.getParameter("woID")) : null;
	}
	else if("MCAddWorkLog.jsp".equals(fileName))
	{
		requestId = request.getParameter("workOrderId")!=null ? Long.valueOf(request.getParameter("workOrderId")) : null;
	}


out.write("\n\t<td style=\"line-height:20px;\" height=\"20\" class=\"topNav\">\n\t\t<a class=\"lnkblue\" href=\"");
out.print(conPath);
out.write("/jsp/MCDashboard.jsp\">");
out.print(bnd.getString("sdp.header.home"));
out.write("</a>\t<!-- NO OUTPUTENCODING --> \n\t\t");
// Builds the breadcrumb: Home always, then a section link, then a request link for detail pages,
// then a page title; for MCAddResolution.jsp this yields Home > Requests > Req Id : N > the
// add-resolution title.
if(fileName!=null)
{
		if("MCDashBoardDetails.jsp".equals(fileName))
			{
			
out.write("\n\t\t\t \t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.common.dashboard"));
out.write("\n\t\t\t");

		}else if("MCWorkOrderListView.jsp".equals(fileName))
			{
			// Defaults to the plain requests title; the filter attribute swaps in an overdue or
			// due-today title, and unknown filters keep the default.
			String reqTitleStr = bnd.getString("sdp.header.requests");
			
				String filter=(String)request.getAttribute("filter");
				if(filter!=null){
					if("Overdue_Requester".equals(filter))
						reqTitleStr = bnd.getString("sdp.mobileclient.dashboard.overdue.requests");
					else if("Overdue_User".equals(filter))
						reqTitleStr = bnd.getString("sdp.home.summary.overDueRequestsTitle");
					else if("Due_Today_User".equals(filter))
						reqTitleStr = bnd.getString("sdp.home.summary.requestsDueTodayTitle");	
				}
			
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(reqTitleStr);
out.write("\t<!-- NO OUTPUTENCODING --> \n\t\t\t");

		}else if ("MCWorkOrder.jsp".equals(fileName) || "MCAssignTech.jsp".equals(fileName) || "MCViewWorkOrder.jsp".equals(fileName) ||
			"MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) ||
			"MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) ||
			"MCViewWorkLog.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName) || "MCSearchUser.jsp".equals(fileName))
			{
			
out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href=\"");
out.print(conPath);
out.write("/WOListView.do\">");
out.print(bnd.getString("sdp.header.requests"));
out.write("</a>\t\t<!-- NO OUTPUTENCODING --> \n\t\t\t");

		}	
		// Independent of the chain above, so detail pages get both the Requests link and the
		// request link; a null requestId puts "woID=null" in the URL.
		if ("MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) ||
			"MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) ||
			"MCViewWorkLog.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName) )
			{
				String reqLink = conPath + "/WorkOrder.do?woID="+requestId+"&mode=viewWO";
			
out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
out.print(reqLink);
out.write("'>Req Id : ");
out.print(requestId);
out.write("</a>\t<!-- NO I18N --> <!-- NO OUTPUTENCODING --> \n\t\t\t");

		}	
			// A third independent chain that adds the final, non-linked title for the current
			// page.
			if("MCWorkOrder.jsp".equals(fileName))
			{
			
out.write("\n\t\t\t \t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.addnew"));
out.write("\n\t\t\t");

		}else if("MCAssignTech.jsp".equals(fileName))
			{
			
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.assigntitle"));
out.write("\n\t\t\t");

		}else if("MCViewWorkOrder.jsp".equals(fileName))
			{
			
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.header2"));
out.write("\n\t\t\t");

		}else if("MCWoDetails.jsp".equals(fileName))
			{
			
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.header2"));
out.write("\n\t\t\t");

		}else if(	"MCDeleteReq.jsp".equals(fileName))
			{
			
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.deletetitle"));
out.write("\n\t\t\t");

		}else if("MCCloseReq.jsp".equals(fileName))
			{
			
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewrequest.closerequest"));
out.write("\n\t\t\t");

		}else if("MCViewResolution.jsp".equals(fileName))
			{
			
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewresolution.title"));
out.write("\n\t\t\t");

		}else if("MCAddResolution.jsp".equals(fileName))
			{
			
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.addresolution.title"));
out.write("\n\t\t\t");

		}else if("MCViewWorkLog.jsp".equals(fileName))
			{
			
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.viewworklog.title"));
out.write("\n\t\t\t");

		}else if("MCAddWorkLog.jsp".equals(fileName))
			{
			
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.addworklog.title"));
out.write("\n\t\t\t");

		}else if("MCSearchUser.jsp".equals(fileName))
			{
			
out.write("\n\t\t\t\t&nbsp;>&nbsp;");
out.print(bnd.getString("sdp.requests.searchrequester.title"));
out.write("\n\t\t\t");

		}
}
out.write("\n\t</td>\n</tr>\n");
out.write('\n');
out.write('\t');

	// The two alerts are exclusive and isEmpty=true wins; the status-change alert shows only when
	// isStatusChanged is exactly "false".
	if(isEmptyStr != null && "true".equals(isEmptyStr))
	{

out.write("\n\t<tr>\n\t\t<td height=\"30\" align=\"center\" valign=\"bottom\">\n\t\t\t<table class=\"alertmsg\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"images/alerticon.gif\" border=\"0\" /></td>\n\t\t\t\t\t<td>");
out.print(bnd.getString("sdp.requests.resolution.emptyResolution"));
out.write("</td>\n\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");

	}
	else if(isStatusChangedStr != null && "false".equals(isStatusChangedStr))
	{

out.write("\n\t<tr>\n\t\t<td height=\"30\" align=\"center\" valign=\"bottom\">\n\t\t\t<table class=\"alertmsg\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"images/alerticon.gif\" border=\"0\" /></td>\n\t\t\t\t\t<td>");
// The session exists because the page context was created with a session, but a missing message
// attribute prints as "null".
out.print(session.getAttribute("message"));
out.write("</td> <!-- NO OUTPUTENCODING -->\n\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");

	}

out.write("\n\t<tr>\n\t\t<td>\n\t\t\t");
//  html:form
org.apache.struts.taglib.html.FormTag _jspx_th_html_form_0 = (org.apache.struts.taglib.html.FormTag) _jspx_tagPool_html_form_method_action.get(org.apache.struts.taglib.html.FormTag.class);
// Stays false unless the handler goes back to the pool, so the finally block knows whether to
// release it instead.
boolean _jspx_th_html_form_0_reused = false;
try {
_jspx_th_html_form_0.setPageContext(_jspx_page_context);
_jspx_th_html_form_0.setParent(null);
_jspx_th_html_form_0.setAction("WorkOrder.do");
_jspx_th_html_form_0.setMethod("post");
int _jspx_eval_html_form_0 = _jspx_th_html_form_0.doStartTag();
// The form body is written unless doStartTag returns SKIP_BODY.
if (_jspx_eval_html_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	do {
out.write("\n\t\t\t");
	
	// Resolution properties come from a request attribute; when absent, the textarea starts empty
	// and the ModifyResolution check below is not made.
	Hashtable ht= (Hashtable)request.getAttribute("resolutionProps");
	System.out.println("ht = "+ht);
	String resolution = "";
	if(ht != null)
	{
		// Editing an existing resolution requires ModifyResolution; without it the response is
		// redirected to the auth error page.
		if(!sdpAuthUtil.isUserPermitted(request,"ModifyResolution"))
		{
			String redirectTo = contextPath + "/jsp/MCAuthError.jsp";
			response.sendRedirect(redirectTo);
		}
		Object obj = ht.get("RESOLUTION");
		if( obj != null)
		{
			resolution =  obj.toString();
			// Stored line breaks are turned back into newlines for the textarea, e.g. "a<br />b"
			// becomes "a\nb"; the pattern has no regex metacharacters, so it matches literally.
			resolution = resolution.replaceAll("<br />","\n");
		}
	}

// The same id is sent under both woID and workOrderID.
out.write("\n\t\t\t<input type=\"hidden\" name=\"woID\" value='");
out.print(woID);
out.write("'/>\n\t\t\t<input type=\"hidden\" name=\"workOrderID\" value='");
out.print(woID);
out.write("'/>\n\t\t\t<table width=\"100%\" cellpadding=\"0\" >\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"26\" valign=\"bottom\" style=\"line-height:26px;padding:0px 4px;\" class=\"txtblack\">");
out.print(bnd.getString("sdp.requests.viewrequest.tabtitle2"));
out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td style=\"padding:0px 4px;\"><textarea name=\"resolution\" class=\"tf\" rows=\"5\">");
out.print(resolution);
out.write("</textarea></td>\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t</tr>\n\t\t\t\t");
 // The status selector appears only for users allowed ModifyRequests.
 if(sdpAuthUtil.isUserPermitted(request,"ModifyRequests")) { 

out.write("\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"26\" style=\"line-height:26px;padding:0px 4px;\" class=\"txtblack\">");
out.print(bnd.getString("sdp.admin.rule.ruleaction.status"));
// The first option, value -1, is the "select status" placeholder shown before the real statuses.
out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td style=\"padding:0px 4px 7px 4px\">\n\t\t\t\t\t\t<select class=\"tf\" name=\"woStatus\">\n\t\t\t\t\t\t\t<option value=\"-1\">");
out.print(bnd.getString("sdp.requests.selectstatus.title"));
out.write("</option>\n\t\t\t\t\t\t\t");

									
									
									HdServiceDeskUtil hdSDUtil = HdServiceDeskUtil.getInstance();
									SDUtil sdUtil = SDUtil.getInstance();
									HdSelectQueryUtil.getInstance();
									// Status map keys become option values; each map value is
									// turned into a status id to look up the shown name.
									HashMap statusMap = HdSelectQueryUtil.getStatusByType( null );
									// The work order's current status, as a string, is compared
									// with each key's string form to choose the preselected
									// option.
									String statusId = WorkOrderMCUtil.getInstance().getWorkOrderStatus( woIDStr );
									
									Set kset = statusMap.keySet();
									Iterator it = kset.iterator();
										Object key = null;
										String statusName = null;
										Long StatusID = null;
										String selectedStr="";
									// Options follow the HashMap's iteration order; selectedStr is
									// reset every pass, so only keys matching the current status
									// are marked selected.
									while(it.hasNext())
									{
										key = it.next();
										if(statusId.equals(key.toString()))
										selectedStr="selected";
									else
										selectedStr="";
										// The display name comes from the id derived from the map
										// value and is HTML-encoded when written.
										StatusID = hdSDUtil.getStatusID(statusMap.get(key).toString());
										statusName = sdUtil.getStatusName( StatusID,null);
									 
out.write("\n\t\t\t\t\t\t\t\t<option value=\"");
out.print(key);
out.write("\" ");
out.print(selectedStr);
out.write(">");
out.print(xssEncoder.encodeHTML(statusName));
out.write("</option>\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t\t\t\t");

	}
	
out.write("\n\t\t\t\t\t</select>\n\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t");
 } 

// Both buttons are submit inputs with distinct names, so the browser sends only the clicked
// button's name, letting the receiving action tell save from cancel.
out.write("\n\t\t\t\t<tr>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t<table width=\"100%\" cellspacing=\"0\" class=\"formbtnsblock\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td height=\"28\" align=\"center\">\n\t\t\t\t\t\t\t\t\t<input type=\"submit\" name=\"addResolution\" class=\"btnsubmit\" value=\"");
out.print(bnd.getString("sdp.common.save"));
out.write("\">&nbsp;\n\t\t\t\t\t\t\t\t\t<input type=\"submit\" name=\"cancelResolution\" class=\"btnsubmit\" value=\"");
out.print(bnd.getString("sdp.common.cancel"));
out.write("\">&nbsp;\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t\t");
        // The body loop repeats only when doAfterBody returns EVAL_BODY_AGAIN; otherwise it ends
        // after one pass.
        int evalDoAfterBody = _jspx_th_html_form_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    // SKIP_PAGE ends the service method at once; the finally blocks still release the tag handler
    // and the page context.
    if (_jspx_th_html_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return;
    }
    _jspx_tagPool_html_form_method_action.reuse(_jspx_th_html_form_0);
    _jspx_th_html_form_0_reused = true;
} finally {
    // Releases the handler through the instance manager when it was not returned to the pool, e.g.
    // after an exception or SKIP_PAGE.
    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_html_form_0, _jsp_getInstanceManager(), _jspx_th_html_form_0_reused);
}
out.write("\n\t\t</td>\n\t</tr>\n\n</table>\n</body>\n</html>\n\n");
  } catch (java.lang.Throwable t) {
    // SkipPageException ends the page quietly; for any other throwable, output already committed
    // is flushed, otherwise the buffer is cleared so the error page starts clean.
    if (!(t instanceof javax.servlet.jsp.SkipPageException)){
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        try {
          if (response.isCommitted()) {
            out.flush();
          } else {
            out.clearBuffer();
          }
        } catch (java.io.IOException e) {}
      // handlePageException forwards to the configured error handling; if no page context was ever
      // created, the throwable is wrapped in a ServletException instead.
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      else throw new ServletException(t);
    }
  } finally {
    // Runs on every exit path so the pooled page context and its writer are handed back to the
    // factory.
    _jspxFactory.releasePageContext(_jspx_page_context);
  }
}
}
