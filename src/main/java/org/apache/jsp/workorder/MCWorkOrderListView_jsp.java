/*
 * Renders the mobile request list page as HTML on the Jasper JSP runtime: a header with logo and
 * logout, a breadcrumb trail, alert banners, a Struts form with a request-id search box, filter
 * links, one two-row entry per work order, permission-gated action buttons, and a paging bar. The
 * request must carry the attributes startIndex and filter, and may carry WoMCListViewModel, a
 * CVTableModel of rows whose values are looked up by column-alias keys. The list section
 * republishes that model under the request attribute "model", and the paging section later reads
 * it back from there, so the list must render before the paging bar. The form tag handler comes
 * from a per-servlet pool that is set up in _jspInit and released in _jspDestroy.
 */
package org.apache.jsp.workorder;

import com.adventnet.model.table.CVTableModel;
import com.adventnet.servicedesk.helpdesk.util.SDUtil;
import com.adventnet.servicedesk.server.utils.SDDataManager;
import com.adventnet.servicedesk.utils.HdServiceDeskUtil;
import com.adventnet.servicedesk.utils.SDAuthorizationUtil;
import com.adventnet.servicedesk.utils.SDResourceBundle;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;
import com.manageengine.servicedesk.security.XSSEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

public final class MCWorkOrderListView_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * Shared JSP factory, used in _jspService to obtain and later release the PageContext for each
   * request.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included fragment path to a Long value, and is handed to the container through
   * getDependants.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Package and class import sets, filled once in the static block and returned as-is by
   * getPackageImports and getClassImports.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    // Capacity 4 matches the four included fragments put below.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(4);
    _jspx_dependants.put("/jsp/MCListViewNav.jspf", Long.valueOf(1450146600000L));
    _jspx_dependants.put("/jsp/MCIncludes.jspf", Long.valueOf(1450146600000L));
    _jspx_dependants.put("/jsp/MCHeader.jspf", Long.valueOf(1450146600000L));
    _jspx_dependants.put("/jsp/MCLinks.jspf", Long.valueOf(1450146600000L));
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
    _jspx_imports_classes.add("com.adventnet.servicedesk.helpdesk.util.SDUtil");
    _jspx_imports_classes.add("com.adventnet.model.table.CVTableModelImpl");
  }

  /**
   * Pool of Struts FormTag handlers for the single form on the page; it is created in _jspInit and
   * released in _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_html_form_style_action;
  /**
   * Both lazily built fields are volatile so the double-checked locking in their getters never
   * publishes a half-built object to another thread.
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
    // Double-checked locking: the unsynchronized test skips the lock once the factory exists, and
    // the second test inside the lock stops two threads from both creating it.
    if( _el_expressionfactory == null ) {
      synchronized (this) {
        if( _el_expressionfactory == null ) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    // Same double-checked pattern as the expression factory; the instance manager is needed when a
    // pooled tag is released in _jspService.
    if( _jsp_instancemanager == null ) {
      synchronized (this) {
        if( _jsp_instancemanager == null ) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  public void _jspInit() {
    // Must run before any request is served, because _jspService draws the form tag from this
    // pool.
    _jspx_tagPool_html_form_style_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases the pooled form tag handlers when the servlet is taken out of service.
    _jspx_tagPool_html_form_style_action.release();
  }

  /**
   * Writes the whole page in a single pass: header, breadcrumb, alerts, then a form holding the
   * search box, filter links, request rows and action buttons, and finally the paging bar. Any
   * Throwable other than SkipPageException goes to the page-context error handling.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final java.lang.String _jspx_method = request.getMethod();
    // Only GET, POST and HEAD are served. Error dispatches pass with any method, so an error page
    // forwarded here still renders.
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
      // Arguments are no error page, a session is required, an 8192-character buffer and autoflush
      // on. The session is therefore non-null, which the flash-message code below relies on.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write("\n\n\n\n\n\n\n\n\n\n\n\n\n<head>\n");

  // The user agent picks the stylesheet below, and contextPath prefixes most of the links on the
  // page.
  String agent = request.getHeader("user-agent");
 String contextPath = request.getContextPath();

  SDAuthorizationUtil sdpAuthUtil = ServiceDeskUtil.getSDAuthorizationUtil();
try{
  String servletPathChk = request.getServletPath();
  // Takes the last path segment, for example "/jsp/MCWorkOrderListView.jsp" gives
  // "MCWorkOrderListView.jsp".
  String fileNameChk = servletPathChk.substring(servletPathChk.lastIndexOf("/")+1);
  // Permission check: MCLogin.jsp is exempt. A user without ViewRequests is redirected to
  // MCAuthError.jsp with fromMCIncludes=true. The error page itself is exempt only when that
  // parameter is present, which keeps the redirect from pointing back at itself.
  if(!"MCLogin.jsp".equals(fileNameChk)){
	  String fromMCIncludes = request.getParameter("fromMCIncludes");
	  if(!sdpAuthUtil.isUserPermitted(request, "ViewRequests") && !("MCAuthError.jsp".equals(fileNameChk) && fromMCIncludes!=null)){
		  response.sendRedirect(contextPath+"/jsp/MCAuthError.jsp?fromMCIncludes=true");	    
	  }
  }
}catch(Exception e){
	// Any failure in the permission check is printed and swallowed, and rendering goes on.
	e.printStackTrace();
}
    SDResourceBundle bnd = new SDResourceBundle(request);
    XSSEncoder xssEncoder = XSSEncoder.getInstance();
    // Agents whose lowercased string contains "iphone" at an index above zero get the fixed
    // 320-pixel viewport and the iPhone stylesheet; all other agents get the other stylesheet.
    if(agent!=null && agent.toLowerCase().indexOf("iphone")>0){
     out.write("\n  <meta name=\"viewport\" content=\"width=320,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n  <link href=\"");
      out.print(contextPath);
      out.write("/style/style_iphone.css\" rel=\"stylesheet\" type=\"text/css\" />  <!-- NO OUTPUTENCODING --> \n");

    }
    else {
     out.write("\n  <link href=\"");
      out.print(contextPath);
      out.write("/style/style_bb.css\" rel=\"stylesheet\" type=\"text/css\" /> <!-- NO OUTPUTENCODING --> \n");
 }
     out.write("\n<title>");
      out.print(SDDataManager.getInstance().getProductName(request) );
      out.write("</title>\n</head>\n\n");
      out.write("\n\n<body>\n<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t");
      out.write('\n');
 // isUserLoggedIn is set only when a login name is obtained; the logout link and the name cell
 // depend on it.
 boolean isUserLoggedIn = false;
 String headerLoginName =  null;
 
 try{
	 headerLoginName =  HdServiceDeskUtil.getInstance().getLoginName();
	 if(headerLoginName!=null){
		 // Names longer than 15 characters are cut to 15 and marked, so an 18-character name
		 // becomes its first 15 characters followed by "..".
		 if(headerLoginName.length()>15){
			 headerLoginName = headerLoginName.substring(0,15)+"..";
		 }
		 isUserLoggedIn = true;
	 }
 }catch(Exception e){
	 //silently ignore	 
 }
 // Default header logo, replaced only when the MOBILELOGO rebrand properties exist and have a
 // non-null value entry.
 String logoUrl = contextPath+"/images/me-header-logo.gif";
 if(SDDataManager.getInstance().getRebrandProperties("MOBILELOGO")!=null && SDDataManager.getInstance().getRebrandProperties("MOBILELOGO").get("value")!=null){
  logoUrl =(String) SDDataManager.getInstance().getRebrandProperties("MOBILELOGO").get("value");
 }
	
     out.write("\n<tr>\n\t\t<td class=\"topHeaderBG\">\n\t\t\t<table width=\"100%\" cellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"");
      out.print(logoUrl );
      out.write("\" border=\"0\" /></td>\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t\t");
 if(isUserLoggedIn){ 
      out.write("\n\t\t\t\t\t<td width=\"46\" align=\"right\"><a class=\"logout\" href=\"");
      out.print(contextPath );
      out.write("/jsp/MCLogOut.jsp\"><nobr>");
      out.print(bnd.getString("sdp.header.logout") );
      out.write("</nobr></a></td>\t<!-- NO OUTPUTENCODING -->\t\t\t\t\t\n\t\t\t\t\t<td width=\"10\" class=\"homeseparator\">&nbsp;|</td>\t\t\t\t\t\n\t\t\t\t\t<td width=\"70\" class=\"logout\" style=\"color:#000;padding-right:5px;\">");
      // The login name is HTML-encoded before output.
      out.print(xssEncoder.encodeHTML(headerLoginName) );
      out.write("</td>\n\t\t\t\t\t");
 } 
      out.write("\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n</tr>\n");
      out.write('\n');
      out.write('\t');
      out.write("\n<tr>\n\t");
// Breadcrumb section: the last segment of the servlet path picks which crumbs follow the Home
// link.
String conPath = request.getContextPath();
String servletPath = request.getServletPath();
String fileName = servletPath.substring(servletPath.lastIndexOf("/")+1);
// The work order id normally comes from the WORKORDERID attribute. For MCWoMore.jsp and
// MCAddWorkLog.jsp it comes from a request parameter instead, and a non-numeric value throws
// NumberFormatException, which reaches the page exception handling.
Long requestId = (Long) request.getAttribute("WORKORDERID");
if ("MCWoMore.jsp".equals(fileName)) {
  requestId = request.getParameter("woID")!=null ? Long.valueOf(request.getParameter("woID")):null;
}
else if("MCAddWorkLog.jsp".equals(fileName)){
	requestId = request.getParameter("workOrderId")!=null ? Long.valueOf(request.getParameter("workOrderId")):null;
}

     out.write("\n\t<td style=\"line-height:20px;\" height=\"20\" class=\"topNav\">\n\t\t<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/jsp/MCDashboard.jsp\">");
      out.print(bnd.getString("sdp.header.home"));
      out.write("</a>\t<!-- NO OUTPUTENCODING --> \n\t\t");
 if (fileName != null) {
    if ("MCDashBoardDetails.jsp".equals(fileName)) {
      
      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.common.dashboard"));
      out.write("\n\t\t\t");

    } else if ("MCWorkOrderListView.jsp".equals(fileName)) {
    	// On the list page the crumb title depends on the filter attribute. The three overdue and
    	// due-today filters get their own titles, and any other value, or null, keeps the generic
    	// Requests title.
    	String reqTitleStr = bnd.getString("sdp.header.requests");
    	String filter = (String) request.getAttribute("filter");
    	if(filter !=null){
        	if("Overdue_Requester".equals(filter)){        		
        		reqTitleStr = bnd.getString("sdp.mobileclient.dashboard.overdue.requests");
        	}else if("Overdue_User".equals(filter)){
        		reqTitleStr = bnd.getString("sdp.home.summary.overDueRequestsTitle");
        	}else if("Due_Today_User".equals(filter)){
        		reqTitleStr = bnd.getString("sdp.home.summary.requestsDueTodayTitle");
        	}
    	}      
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(reqTitleStr);
      out.write("\t<!-- NO OUTPUTENCODING --> \n\t\t\t");

    } else if ("MCWorkOrder.jsp".equals(fileName) || "MCAssignTech.jsp".equals(fileName) || "MCViewWorkOrder.jsp".equals(fileName) || "MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) || "MCViewWorkLog.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName) || "MCSearchUser.jsp".equals(fileName)) {
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/WOListView.do\">");
      out.print(bnd.getString("sdp.header.requests"));
      out.write("</a>\t\t<!-- NO OUTPUTENCODING --> \n\t\t\t");
 }

      // Pages that act on one request also show a crumb linking to that request's view, labelled
      // with its id.
      if ("MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) || "MCViewWorkLog.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName)) {
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
      out.print(conPath+"/WorkOrder.do?woID="+requestId+"&mode=viewWO");
      out.write("'>Req Id : ");
      out.print(requestId);
      out.write("</a>\t<!-- NO I18N --> <!-- NO OUTPUTENCODING --> \n\t\t\t");
 }

      // The last crumb is a plain, unlinked title that names the current sub-page.
      if ("MCWorkOrder.jsp".equals(fileName)) {
      
      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.addnew"));
      out.write("\n\t\t\t");

    } else if ("MCAssignTech.jsp".equals(fileName)) {
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.assigntitle"));
      out.write("\n\t\t\t");

    } else if ("MCViewWorkOrder.jsp".equals(fileName)) {
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.header2"));
      out.write("\n\t\t\t");

    } else if ("MCWoDetails.jsp".equals(fileName)) {
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.header2"));
      out.write("\n\t\t\t");

    } else if ("MCDeleteReq.jsp".equals(fileName)) {
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.deletetitle"));
      out.write("\n\t\t\t");

    } else if ("MCCloseReq.jsp".equals(fileName)) {
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.closerequest"));
      out.write("\n\t\t\t");

    } else if ("MCViewResolution.jsp".equals(fileName)) {
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewresolution.title"));
      out.write("\n\t\t\t");

    } else if ("MCAddResolution.jsp".equals(fileName)) {
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.addresolution.title"));
      out.write("\n\t\t\t");

    } else if ("MCViewWorkLog.jsp".equals(fileName)) {
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewworklog.title"));
      out.write("\n\t\t\t");

    } else if ("MCAddWorkLog.jsp".equals(fileName)) {
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.addworklog.title"));
      out.write("\n\t\t\t");

    } else if ("MCSearchUser.jsp".equals(fileName)) {
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.searchrequester.title"));
      out.write("\n\t\t\t");

    }
  }

      out.write("\n\t</td>\n</tr>\n");
      out.write('\n');
      out.write('\t');

 // Paging state for the list section. The same names are reset and recomputed in the paging
 // section after the form.
 int totalRecordCnt = -1;
 int rowCount = 0;
 // Auto-unboxing means the startIndex request attribute must be a non-null Integer here.
 int startIndex = (Integer) request.getAttribute("startIndex");
 String filter = (String) request.getAttribute("filter");
 int prevStrtIndex = 1;
 int nextStrtIndex = 0;
 int lastPageIndex = 0;
 boolean hideNxt = false;
 boolean hidePrev = false;
 
      out.write('\n');
      out.write('\t');

 // Alert banners follow. checkBoxSelected being present at all shows the select-a-checkbox
 // warning, and searchStr values "empty" and "nonNumeric" show the two search errors.
 String checkBoxSelected = request.getParameter("checkBoxSelected");
 String searchStr = request.getParameter("searchStr");
 	if(checkBoxSelected !=null){ 

      out.write("\n\t<tr>\n\t\t<td height=\"30\" align=\"center\" valign=\"middle\">\n\t\t\t<table class=\"alertmsg\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"");
      out.print(contextPath );
      out.write("/images/alerticon.gif\" border=\"0\" /></td> <!-- NO OUTPUTENCODING -->\n\t\t\t\t\t<td>");
      out.print(bnd.getString("sdp.mobileclient.common.selectcheckbox"));
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");
 } 

 if(searchStr !=null && "empty".equals(searchStr)){

      out.write("\n\t<tr>\n\t\t<td height=\"30\" align=\"center\" valign=\"middle\">\n\t\t\t<table class=\"alertmsg\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"");
      out.print(contextPath );
      out.write("/images/alerticon.gif\" border=\"0\" /></td> <!-- NO OUTPUTENCODING -->\n\t\t\t\t\t<td>");
      out.print(bnd.getString("sdp.mobileclient.search.emptystr.error"));
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");
 } 

 if(searchStr !=null && "nonNumeric".equals(searchStr)){

      out.write("\n\t<tr>\n\t\t<td height=\"30\" align=\"center\" valign=\"middle\">\n\t\t\t<table class=\"alertmsg\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"");
      out.print(contextPath );
      out.write("/images/alerticon.gif\" border=\"0\" /></td> <!-- NO OUTPUTENCODING -->\n\t\t\t\t\t<td>");
      out.print(bnd.getString("sdp.mobileclient.search.nonnumeric.error"));
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");
 } 

// When the onLeaveAssignedWOids attribute is set, a banner shows it together with the HTML-encoded
// ownerID attribute as the two message arguments.
String woLeave = (String) request.getAttribute("onLeaveAssignedWOids");	
if(woLeave != null){

      out.write("\n\t<tr>\n\t\t<td height=\"30\" align=\"center\" valign=\"middle\">\n\t\t\t<table class=\"alertmsg\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"");
      out.print(contextPath );
      out.write("/images/alerticon.gif\" border=\"0\" /></td> <!-- NO OUTPUTENCODING -->\n\t\t\t\t\t<td>");
      out.print(bnd.getString("sdp.request.listview.leave.infomsg",new Object[] {xssEncoder.encodeHTML(String.valueOf(request.getAttribute("ownerID"))),woLeave}));
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");
}

// The "message" session attribute is read and then removed straight away, so a close-failure
// message shows only once.
Object closeFailureMsg = session.getAttribute("message");
session.removeAttribute("message");
if(closeFailureMsg != null){

      out.write("\n\t<tr>\n\t\t<td height=\"30\" align=\"center\" valign=\"middle\">\n\t\t\t<table class=\"alertmsg\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"");
      out.print(contextPath );
      out.write("/images/alerticon.gif\" border=\"0\" /></td> <!-- NO OUTPUTENCODING -->\n\t\t\t\t\t<td>");
      out.print(closeFailureMsg);
      out.write("</td> <!-- NO OUTPUTENCODING --> \n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");
 } 
      out.write("\n\t<tr>\n\t\t<td>\n\t\t\t");
      // The form tag is borrowed from the pool. The reused flag tells releaseTag in the finally
      // block whether the pool took it back or whether it must be released through the instance
      // manager.
      org.apache.struts.taglib.html.FormTag _jspx_th_html_form_0 = (org.apache.struts.taglib.html.FormTag) _jspx_tagPool_html_form_style_action.get(org.apache.struts.taglib.html.FormTag.class);
      boolean _jspx_th_html_form_0_reused = false;
      try {
        _jspx_th_html_form_0.setPageContext(_jspx_page_context);
        _jspx_th_html_form_0.setParent(null);
        // The search box, filter links, row checkboxes and action buttons all sit inside this one
        // form, so they all submit to /WOListView.do.
        _jspx_th_html_form_0.setAction("/WOListView.do");
        _jspx_th_html_form_0.setStyle("margin-bottom:0px");
        int _jspx_eval_html_form_0 = _jspx_th_html_form_0.doStartTag();
        // The body is written once, and again only if doAfterBody asks for EVAL_BODY_AGAIN.
        if (_jspx_eval_html_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("\n\t\t\t<table width=\"100%\" cellpadding=\"0\" cellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=\"8%\" class=\"txtblack\">&nbsp;<nobr>");
            out.print(bnd.getString("sdp.requests.common.requestid"));
            out.write("</nobr></td>\n\t\t\t\t\t<td align=\"center\"><input type=\"text\" class=\"tf\" name=\"searchText\" style=\"width:85%\" /></td>\n\t\t\t\t\t<td width=\"5%\"><input type=\"submit\" name=\"searchReq\" class=\"btnsubmit\" style=\"margin-right:5px;\" value=\"");
            out.print(bnd.getString("sdp.leftpanel.search.title"));
            out.write("\"/></td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td align=\"center\" height=\"18\" class=\"txtsmall\" bgcolor=\"#EFEFEF\">\n\t\t\t\t\t\n");

	// Filter links: technicians get My Pending, All Pending and All Requests, and other user types
	// get All Pending and All Requests. Each entry is a Properties object holding a filter name
	// and a title.
	ArrayList filtersList = new ArrayList();
	String FILTER_NAME = "FILTER_NAME";
	String FILTER_TITLE = "FILTER_TITLE";
	String FILTER_URL = "FILTER_URL";
	String userType = ServiceDeskUtil.getInstance().getUserType();
	if("Technician".equals(userType)){
		Properties myPendingItem = new Properties();
		myPendingItem.setProperty(FILTER_NAME,"All_Pending_User");					
		myPendingItem.setProperty(FILTER_TITLE,bnd.getString("sdp.requests.common.mypending") );
		filtersList.add(myPendingItem);		

		Properties allPendingItem = new Properties();
		allPendingItem.setProperty(FILTER_NAME,"All_Pending");					
		allPendingItem.setProperty(FILTER_TITLE,bnd.getString("sdp.requests.common.allpending") );
		filtersList.add(allPendingItem);
		
		Properties allRequestsItem = new Properties();
		allRequestsItem.setProperty(FILTER_NAME,"All_Requests");					
		allRequestsItem.setProperty(FILTER_TITLE,bnd.getString("sdp.requests.viewrequest.allrequests") );
		filtersList.add(allRequestsItem);	
	}else{
		Properties myPendingItem = new Properties();
		myPendingItem.setProperty(FILTER_NAME,"All_Pending_Requester");					
		myPendingItem.setProperty(FILTER_TITLE,bnd.getString("sdp.requests.common.allpending") );
		filtersList.add(myPendingItem);
		
		Properties allRequestsItem = new Properties();
		allRequestsItem.setProperty(FILTER_NAME,"All_Requester");					
		allRequestsItem.setProperty(FILTER_TITLE,bnd.getString("sdp.requests.viewrequest.allrequests") );
		filtersList.add(allRequestsItem);
	}

	int listSize = filtersList.size();
	for(int i=0;i<listSize;i++){
		Properties filterItem = (Properties) filtersList.get(i);
		String FilterName = filterItem.getProperty(FILTER_NAME);
		// The link for the current filter gets the active style. Because equals is called on
		// filter, the filter attribute must be non-null here.
		String className = filter.equals(FilterName)?"lnkblueactive":"lnkblue";

      out.write("\n\n\t\t<a class=\"");
      out.print(className);
      out.write("\" href=\"");
      out.print(contextPath);
      out.write("/WOListView.do?filter=");
      out.print(FilterName);
      out.write("\"> ");
      out.print(filterItem.getProperty(FILTER_TITLE));
      out.write(" </a> <!-- NO OUTPUTENCODING -->\n\t\t");
 // A separator goes between links only, so three links produce two separators.
 if(i<listSize-1){ 
      out.write("|");
 } 
      out.write("\n");
      out.write("\n");
	}
      out.write("\t\t\t\t\t\n\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t<table cellpadding=\"2\" cellspacing=\"0\" border=\"0\" width=\"100%\">\n\t\t\t\t\t\t");

						// The current user's id is compared with each row's owner to pick the
						// self-assigned icon, and it is also passed when due times are formatted.
						Long userId = ServiceDeskUtil.getInstance().getUserId();
						if (request.getAttribute("WoMCListViewModel") != null) {
						CVTableModel woModel = (CVTableModel) request.getAttribute("WoMCListViewModel");
						// Republished as "model" so the paging section after the form can read the
						// same table model.
						request.setAttribute("model", woModel);
						totalRecordCnt = new Long(woModel.getTotalRecordsCount()).intValue();
						rowCount = woModel.getRowCount();
						// Page size is 5: previous is hidden when startIndex minus 5 is not
						// positive, so startIndex 1 gives -4 and hides it, while 6 gives 1 and
						// shows it.
						prevStrtIndex = startIndex - 5;
						if (prevStrtIndex <= 0) {
							hidePrev = true;
						}
						nextStrtIndex = startIndex + rowCount;
						// Last-page start. With 12 records, 12/5*5+1 is 11. With 10 records it is
						// 11, which exceeds 10, so it becomes 10-5+1, which is 6.
						lastPageIndex = (totalRecordCnt / 5) * 5 + 1;
						if (lastPageIndex > totalRecordCnt) {
							lastPageIndex = (totalRecordCnt - 5) + 1;
						}
						// Next is hidden once the next start passes the total; for example start 6
						// with 5 rows gives 11, which is hidden for a total of 10 and shown for a
						// total of 12.
						if (nextStrtIndex > totalRecordCnt) {
							hideNxt = true;
						}

						for (int i = 0; i < rowCount; i++) { //render each row
							System.out.println("i = " + i);
							// Per-row values start as null or false and are filled only from the
							// columns present in the row map.
							String title = null, requester = null, status = null, dueDate=null;
							Long woId = null;
							boolean isOverDue = false, isFrOverDue = false;
							String priorityColor = "";
							String styleClass = "";
							String txtClass = "txtnormal";

							// Rows with an odd zero-based index (the 2nd, 4th and so on) get the
							// evenRow class, which is applied to both table rows of that entry.
							if(i%2 == 1)
								 styleClass = "evenRow";

							// Each row is a map keyed by "alias.COLUMN Alias" strings. Every key
							// fills its own local variable, so the map's iteration order does not
							// matter, and any key not matched below is ignored.
							HashMap hm = (HashMap) woModel.getRow(i);
							Iterator it = hm.keySet().iterator();
							String techAssignClass = "req-assign-icon";

							while (it.hasNext()) { //read the column values of the row
								Object key = it.next();
								Object value = hm.get(key);
								if("wo.WORKORDERID WOID".equals(key.toString()))
								{
									woId = (Long)value;

									continue;
								}

								if("wo.TITLE Title".equals(key.toString()))
								{
									// Titles longer than 20 characters keep their first 19
									// characters plus "..", so a 25-character title becomes 21
									// characters.
									title= value.toString();
									if(title != null && title.length() > 20)
									{
										title = title.substring(0,19)+".."; 
									}
									continue;
								}

								if("wos.OWNERID".equals(key.toString()))
								{
									// A null owner means the request is unassigned, which switches
									// to the unassigned icon and black text. An owner equal to the
									// current user gives the self-assigned icon, and any other
									// owner keeps the default assigned icon.
									if(value == null)
									{
										techAssignClass = "req-unassign-icon";
										value = "Not Assigned";
										txtClass = "txtblack";
										continue;
									}
									else if(userId.toString().equals(value.toString()))
									{
										techAssignClass = "req-selfassign-icon";
									}
									continue;
								}

								if("aau.FIRST_NAME Requester".equals(key.toString()))
								{
									// Requester names longer than 16 characters keep their first
									// 15 characters plus "..".
									requester= value.toString();
									if(requester != null && requester.length() > 16)
									{
										requester = requester.substring(0,15)+".."; 
									}
									continue;
								}

								if("std.STATUSNAME Status".equals(key.toString()))
								{
									// Status stays null when the column is null. Otherwise names
									// longer than 10 characters keep their first 9 characters plus
									// "..".
									if(value != null)
									{
										status = value.toString();
									}
									if(status != null && status.length() > 10)
									{
										status = status.substring(0,9)+".."; 
									}
									continue;
								}

								if("wos.ISOVERDUE".equals(key.toString()))
								{
									// Boolean parsing gives true only for the text "true" in any
									// case; every other value gives false.
									isOverDue = (new Boolean(value.toString())).booleanValue();
									continue;
								}

								if("wos.IS_FR_OVERDUE".equals(key.toString()))
								{
									isFrOverDue = (new Boolean(value.toString())).booleanValue();
									continue;
								}

								if("wo.DUEBYTIME DueBy".equals(key.toString()))
								{
									// dueDate is formatted only when the due-by value is non-null,
									// from its text parsed as a Long.
									if(value != null)
									{
										dueDate = SDUtil.getTimeAsString(userId, new Long(value.toString()),"N/A");
									}
									continue;
								}

								/**
								*Priority Color
								*/
								if("pd.PRIORITYCOLOR PriorityColor".equals(key.toString())) 
								{ 
									if(value !=  null) 
									{ 
										priorityColor = value.toString(); 
									} 
								}	

							}
							

      out.write("\n\t\t\t\t\t\t\t<tr class='");
      out.print(styleClass);
      out.write("'>\n\t\t\t\t\t\t\t\t<td width=\"10\" valign=\"top\">\n\t\t\t\t\t\t\t\t\t");
 if("Technician".equals(userType)) { 
      // Only technicians get checkboxes. All of them share the name "checkbox" and carry the work
      // order id, so the form posts every checked id under that one name.
      out.write("\n\t\t\t\t\t\t\t\t\t\t<input type=\"checkbox\" name=\"checkbox\" class=\"cbsmall\" value='");
      out.print(woId );
      out.write("'/>\n\t\t\t\t\t\t\t\t\t");
 } 
      out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td valign=\"top\"><a href=\"WorkOrder.do?woID=");
      out.print(woId);
      out.write("&mode=viewWO\" class=\"");
      out.print(txtClass);
      out.write('"');
      out.write('>');
      // Title, status and requester are HTML-encoded before output.
      out.print(xssEncoder.encodeHTML(title));
      out.write("</a></td>\n\t\t\t\t\t\t\t\t<td valign=\"top\" align=\"right\" class=\"txtlnkblue\">\n\t\t\t\t\t\t\t\t");
 // Both flags set show the combined icon; otherwise the response-overdue icon takes precedence
 // over the plain overdue icon.
 if((isFrOverDue) & (isOverDue)) { 
      out.write("\n\t\t\t\t\t\t\t\t\t<img src=\"images/overdue_rspn_icon.gif\" border=\"0\" align=\"absmiddle\" />\n\t\t\t\t\t\t\t\t");
 } else if(isFrOverDue) { 
      out.write("\n\t\t\t\t\t\t\t\t\t<img src=\"images/rspn_icon.gif\" border=\"0\" align=\"absmiddle\" />\n\t\t\t\t\t\t\t\t\t");
 } else if(isOverDue) { 
      out.write("\n\t\t\t\t\t\t\t\t\t<img src=\"images/overdue_icon.gif\" border=\"0\" align=\"absmiddle\" />\n\t\t\t\t\t\t\t\t");
 } 
      out.write("\n\t\t\t\t\t\t\t\t");
      out.print(xssEncoder.encodeHTML(status));
      out.write("\n\t\t\t\t\t\t\t\t");
 // The icon follows the class chosen while reading the owner column; the closing cell tag is
 // written inside each branch.
 if(techAssignClass.equalsIgnoreCase("req-assign-icon")) { 
      out.write("\n\t\t\t\t\t\t\t\t\t<img hspace=\"4\" src=\"images/req-assign-icon.gif\" align=\"absmiddle\" border=\"0\" /></td>\n\t\t\t\t\t\t\t\t");
 }
							else if(techAssignClass.equalsIgnoreCase("req-unassign-icon")) { 
      out.write("\n\t\t\t\t\t\t\t\t\t<img hspace=\"4\" src=\"images/req-unassign-icon.gif\" align=\"absmiddle\" border=\"0\" /></td>\n\t\t\t\t\t\t\t\t");
 }
							else if(techAssignClass.equalsIgnoreCase("req-selfassign-icon")) { 
      out.write("\n\t\t\t\t\t\t\t\t\t<img hspace=\"4\" src=\"images/req-selfassign-icon.gif\" align=\"absmiddle\" border=\"0\" /></td>\n\t\t\t\t\t\t\t\t");
 } 
      out.write("\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t<tr class='");
      out.print(styleClass);
      out.write("'>\n\t\t\t\t\t\t\t\t<td></td>\n\t\t\t\t\t\t\t\t<td valign=\"top\" class=\"txtsmallblack\">");
      out.print(xssEncoder.encodeHTML(requester));
      out.write("</td>\n\t\t\t\t\t\t\t\t<td valign=\"top\" align=\"right\" class=\"txtsmallblack\"><img src=\"images/prioritybg.gif\" style=\"background:");
      // The priority color is CSS-encoded because it goes into an inline style attribute.
      out.print( xssEncoder.encodeCSS(priorityColor) );
      out.write("\" />&nbsp;");
      out.print(dueDate);
      out.write("</td>  <!-- NO OUTPUTENCODING --> \n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t");

						}
						}
						
							
										
									// rowCount is still 0 when the model attribute was absent, so
									// this message also appears when there is no model at all.
									if(rowCount == 0)
									{

      out.write("\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td align=\"center\" class=\"txtnormal\" style=\"padding:12px 5px\">");
      out.print(bnd.getString("sdp.requests.listview.norequestmessage") );
      out.write("</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t");
						}
      out.write("\n\t\t\t\t\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t<table width=\"100%\" cellspacing=\"1\" class=\"formbtnsblock\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td style=\"line-height:28px;\" align=\"center\">\n\t\t\t\t\t\t\t\t\t");
 // Each action button is shown only with its permission. The submitted button's name goes with the
 // form, so the list action can tell New, Pick, Assign and Close apart.
 if (sdpAuthUtil.isUserPermitted(request,"CreateRequests")) { 
      out.write("\n\t\t\t\t\t\t\t\t\t<input type=\"submit\" name=\"newReq\" class=\"btnsubmit\" value=\"");
      out.print(bnd.getString("sdp.requests.common.new"));
      out.write("\"/>&nbsp;\n\t\t\t\t\t\t\t\t\t");
 } if (sdpAuthUtil.isUserPermitted(request, "AssigningTechnician")) { 
      out.write("\n\t\t\t\t\t\t\t\t\t<input type=\"submit\" name=\"pickReq\" class=\"btnsubmit\" value=\"");
      out.print(bnd.getString("sdp.requests.common.pick"));
      out.write("\"/>&nbsp;\n\t\t\t\t\t\t\t\t\t<input type=\"submit\" name=\"assignTech\" class=\"btnsubmit\" value=\"");
      out.print(bnd.getString("sdp.requests.common.assign"));
      out.write("\"/>&nbsp;\n\t\t\t\t\t\t\t\t\t");
 } if (sdpAuthUtil.isUserPermitted(request, "ClosingRequest")) { 
      out.write("\n\t\t\t\t\t\t\t\t\t<input type=\"submit\" name=\"closeRequest\" class=\"btnsubmit\" value=\"");
      out.print(bnd.getString("sdp.common.close"));
      out.write("\"/>&nbsp;\n\t\t\t\t\t\t\t\t\t");
 } 
      out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t  ");
            int evalDoAfterBody = _jspx_th_html_form_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        // SKIP_PAGE from doEndTag ends the page. On that path the reused flag is still false, so
        // the finally block releases the tag instead of returning it to the pool.
        if (_jspx_th_html_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        // Returned to the pool only after a normal end tag.
        _jspx_tagPool_html_form_style_action.reuse(_jspx_th_html_form_0);
        _jspx_th_html_form_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_html_form_0, _jsp_getInstanceManager(), _jspx_th_html_form_0_reused);
      }
      out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td>\n\t\t\t");
 
String url = "/WOListView.do";
// The filter is URL-encoded and appended after startIndex on every paging link.
String params = "&filter="+xssEncoder.encodeURL(filter);
      out.write("\n\t\t\t");
      out.write('\n');
      out.write('\n');
 // Paging section: the counters are reset and recomputed from the "model" attribute that the list
 // section stored earlier.
 totalRecordCnt = -1;
 int pageLength = 5;
 rowCount = 0;
 startIndex = 1;
 // Unlike the earlier unboxing, this read checks for null and falls back to a start of 1.
 Object obj = request.getAttribute("startIndex");
 if(obj != null)
	   startIndex = ((Integer) request.getAttribute("startIndex")).intValue();    
 prevStrtIndex = 1;
 nextStrtIndex = 0;
 lastPageIndex = 0;
 hideNxt = false;
 hidePrev = false;
 CVTableModel listModel = (CVTableModel) request.getAttribute("model");
 
	if(listModel != null){
	totalRecordCnt = new Long(listModel.getTotalRecordsCount()).intValue();
	
	rowCount = listModel.getRowCount();
	
	// Uses the same rules with pageLength 5 as the list section, so both blocks agree, for example
	// start 11 with 12 records gives previous 6, next 13 (hidden) and last 11.
	prevStrtIndex = startIndex - pageLength;
	if(prevStrtIndex <= 0) {
	        hidePrev = true;
	}
	nextStrtIndex = startIndex + rowCount;
	lastPageIndex = (totalRecordCnt/pageLength) * pageLength +1;
	if(lastPageIndex > totalRecordCnt){
	lastPageIndex = (totalRecordCnt - pageLength)+ 1 ;
	}
	if(nextStrtIndex > totalRecordCnt ){
		hideNxt = true;
	}
	
	// The paging bar is drawn only when the current page has rows.
	if(rowCount != 0)
	{
		int nextValue;
		// Index of the last row shown: start 6 with 5 rows gives 10, so the bar reads "6 - 10" of
		// the total.
		nextValue = startIndex + rowCount -1;
		if(rowCount == 0)
		{
			nextValue =0;
			startIndex = 0;
		}
      out.write("\n\t<table width=\"100%\" class=\"navbtnblock\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td width=\"3\"></td>\n\t\t\t\t\t\t<td><span class=\"navtxt\">");
      out.print( bnd.getString("sdp.common.navigation.showing"));
      out.write(' ');
      out.print(startIndex);
      out.write(' ');
      out.write('-');
      out.write(' ');
      out.print(nextValue);
      out.write(' ');
      out.print(bnd.getString("sdp.common.navigation.of"));
      out.write(' ');
      out.print(totalRecordCnt);
      out.write("</span></td>\n\t\t\t\t\t\t<td width=\"140\" nowrap=\"nowrap\">\n\t\t\t\t\t\t\t");
// First always links to startIndex=1 and Previous links to the computed previous start; when
// hidden, both become disabled images.
if(!hidePrev) {
      out.write("\n\t\t\t\t\t\t\t<a href=\"");
      out.print(request.getContextPath());
      out.print(url);
      out.write("?startIndex=1");
      out.print( params );
      out.write("\"><img src=\"images/nav-first-btn.gif\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\t\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t\t\t\t\t<a href=\"");
      out.print(request.getContextPath());
      out.print(url);
      out.write("?startIndex=");
      out.print(prevStrtIndex + params);
      out.write("\"><img src=\"images/nav-prev-btn.gif\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t\t\t\t");
}
else {
      out.write("\n\t\t\t\t\t\t\t\t<img src=\"images/nav-first-btn-off.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t\t<img src=\"images/nav-prev-btn-off.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
} if(!hideNxt) {
      out.write("\n\t\t\t\t\t\t\t\t<a href=\"");
      out.print(request.getContextPath());
      out.print(url);
      out.write("?startIndex=");
      out.print(nextStrtIndex + params  );
      out.write("\"><img src=\"images/nav-next-btn.gif\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t\t\t\t\t<a href=\"");
      out.print(request.getContextPath());
      out.print(url);
      out.write("?startIndex=");
      out.print( lastPageIndex + params );
      out.write("\"><img src=\"images/nav-last-btn.gif\" border=\"0\" /></a><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t\t\t\t");
}
else {
      out.write("\n\t\t\t\t\t\t\t\t\t<img src=\"images/nav-next-btn-off.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t\t\t<img src=\"images/nav-last-btn-off.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
} 
      out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\n\t\t\t\t\t</tr>\n\t\t\t\t</table><br><br>\n\n\t");
}
 }
      out.write('\n');
      out.write("\n\t\t</td>\n\t</tr>\n\t\n\t\t\t</table>\n\t\t</td>\n\t</table>\n</body>\n</html>\n\n\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException ends the page quietly. For any other Throwable, output already sent is
      // flushed if the response is committed; otherwise the buffer is cleared so the error page
      // starts on empty output.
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
        // When the page context is missing, the Throwable is wrapped in a ServletException and
        // thrown instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // The page context is released whether the page completed or failed.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
