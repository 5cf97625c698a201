/*
 * Renders a small HTML page where the signed-in technician records time spent and other charges
 * against a work order, and posts the entry to /WorkLogAction.do. _jspService does all the work in
 * one pass: a method check, a permission check that may redirect, the head and logo header, a
 * breadcrumb chosen from the servlet path's file name, an optional alert picked by the errorStr
 * parameter, and finally a pooled Struts form tag whose body writes the input fields. Static maps
 * and sets of dependants and imports are exposed through getters, and the expression factory and
 * instance manager are created lazily on first use. The form tag pool is created in _jspInit and
 * released in _jspDestroy, so requests rely on _jspInit having run first.
 */
package org.apache.jsp.workorder;

import com.adventnet.servicedesk.server.utils.SDDataManager;
import com.adventnet.servicedesk.utils.HdServiceDeskUtil;
import com.adventnet.servicedesk.utils.ResourcesUtil;
import com.adventnet.servicedesk.utils.SDAuthorizationUtil;
import com.adventnet.servicedesk.utils.SDResourceBundle;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;
import com.manageengine.servicedesk.security.XSSEncoder;

import java.text.DateFormatSymbols;
import java.util.Date;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.struts.taglib.html.FormTag;

/**
 * One servlet instance serves all requests concurrently, so per-request data lives in locals of
 * _jspService and only the lazily built fields and the tag pool are shared.
 */
public final class MCAddWorkLog_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * Shared by every instance; supplies the page context for each request and the application
   * context used to reach the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Holds the three included fragments, each with a long stamp, and is handed to the container
    // through getDependants; the initial capacity matches the three entries.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(3);
    _jspx_dependants.put("/jsp/MCIncludes.jspf", Long.valueOf(1450146600000L));
    _jspx_dependants.put("/jsp/MCHeader.jspf", Long.valueOf(1450146600000L));
    _jspx_dependants.put("/jsp/MCLinks.jspf", Long.valueOf(1450146600000L));
  }

  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    // Filled only in this static block and returned as is by getPackageImports and
    // getClassImports.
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
    // The unsynchronized check skips locking once the value is set; the second check inside the
    // lock stops two racing threads from each creating a factory.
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
    // Same double-checked pattern as the expression factory; the manager is used in _jspService
    // when a form tag is released.
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Holds reusable FormTag handlers; it stays null until _jspInit runs, and both _jspService and
   * _jspDestroy dereference it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_html_form_action;

  public void _jspInit() {
    _jspx_tagPool_html_form_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Frees every pooled handler, so no request should be served after this.
    _jspx_tagPool_html_form_action.release();
  }

  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final java.lang.String _jspx_method = request.getMethod();
    // Only GET, POST and HEAD are accepted, except when the request is dispatched to an error
    // page; a PUT, for example, gets a 405 and nothing else is rendered.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)
        && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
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
      // Requests a session, an 8192-byte buffer and autoflush; with no error page URL, failures
      // are routed through handlePageException in the catch block below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write("\n\n\n\n\n\n\n\n\n\n\n\n\n<head>\n");

// Read once here and used below to pick the stylesheet.
String agent = request.getHeader("user-agent");
String contextPath = request.getContextPath();
SDAuthorizationUtil sdpAuthUtil = ServiceDeskUtil.getSDAuthorizationUtil();
try{
	String servletPath1 = request.getServletPath();
	// Keeps the text after the last slash, so "/jsp/MCAddWorkLog.jsp" gives "MCAddWorkLog.jsp"; a
	// path with no slash gives lastIndexOf -1 plus 1, which is 0, and so the whole path.
	String fileName1 = servletPath1.substring( servletPath1.lastIndexOf("/") +1 );
	if(!"MCLogin.jsp".equals(fileName1)){	
		String fromMCIncludes =request.getParameter("fromMCIncludes");
		// A user without the ViewRequests permission is sent to the auth error page; the exception
		// for that same page with fromMCIncludes present keeps the error page from redirecting to
		// itself, since the redirect always adds that parameter.
		if(!sdpAuthUtil.isUserPermitted(request,"ViewRequests") && !("MCAuthError.jsp".equals(fileName1) && fromMCIncludes != null)){
   			response.sendRedirect(contextPath+"/jsp/MCAuthError.jsp?fromMCIncludes=true");
		}
	}
}catch(Exception e) {
	// Any exception from the permission check is only printed, and page rendering carries on.
	e.printStackTrace();
}

        SDResourceBundle bnd = new SDResourceBundle(request);
		XSSEncoder xssEncoder = XSSEncoder.getInstance(); 
        // Lowercasing makes the match case-insensitive, but indexOf must be greater than 0, so
        // "iphone" counts only after the first character: "Mozilla/5.0 (iPhone; ...)" gets the
        // iPhone viewport and stylesheet, while an agent starting with "iphone" gets style_bb.css.
        if (agent != null && agent.toLowerCase().indexOf("iphone") > 0) {
    

      out.write("\n  <meta name=\"viewport\" content=\"width=320,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n  <link href=\"");
      out.print(contextPath);
      out.write("/style/style_iphone.css\" rel=\"stylesheet\" type=\"text/css\" />  <!-- NO OUTPUTENCODING --> \n");
 
        } else {

    
      out.write("\n  <link href=\"");
      out.print(contextPath);
      out.write("/style/style_bb.css\" rel=\"stylesheet\" type=\"text/css\" /> <!-- NO OUTPUTENCODING --> \n");

        }
  
      out.write("\n<title>");
      out.print(SDDataManager.getInstance().getProductName(request));
      out.write("</title>\n</head>\n\n");
      out.write("\n<body>\n<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t");

	Long woID =null;
		// woID is null when the parameter is absent; a non-numeric value makes Long.valueOf throw
		// NumberFormatException, which reaches the outer catch and handlePageException.
		woID = (request.getParameter("workOrderId") != null)?Long.valueOf(request.getParameter("workOrderId")):null;

	// The same userID gives the technician name shown in the form, the locale for month names and
	// the hidden technicianID value.
	Long userID = HdServiceDeskUtil.getInstance().getUserId();
	String userName = HdServiceDeskUtil.getInstance().getUserName(userID);
	Locale locale =  ResourcesUtil.getInstance().getLocale(userID);
	Date dt = new Date();
	// day is the day of the month, 1 to 31, and month is zero-based, 0 to 11, which is why the
	// month loop below compares m with month+1.
	int day = dt.getDate();
	int month = dt.getMonth();



      // write(int) emits a single character: 9 is a tab and 10 a newline.
      out.write(9);
      out.write(10);
      out.write(9);
      out.write(10);

    boolean isUserLoggedIn = false;
    String headerLoginName = null;
      try{
		headerLoginName= HdServiceDeskUtil.getInstance().getLoginName();
        if(headerLoginName != null){        	 
        	// Names longer than 15 characters are cut to the first 15 plus "..", so a 20-character
        	// name prints as 17 characters.
        	if(headerLoginName.length() > 15){
        		headerLoginName = headerLoginName.substring(0,15)+"..";
        	}
       	 	// Any exception while reading the login name leaves isUserLoggedIn false, which hides
       	 	// the logout link and name cell.
       	 	isUserLoggedIn= true;
       	 }
     }catch(Exception ex){
     }
	String logoUrl = contextPath+"/images/me-header-logo.gif";
        // The default logo is replaced only when both the MOBILELOGO property map and its "value"
        // entry are non-null; the map is fetched again for each check and the read.
        if(SDDataManager.getInstance().getRebrandProperties("MOBILELOGO")!=null && SDDataManager.getInstance().getRebrandProperties("MOBILELOGO").get("value")!=null){
           logoUrl = (String)SDDataManager.getInstance().getRebrandProperties("MOBILELOGO").get("value");
        }

      out.write("\n<tr>\n\t\t<td class=\"topHeaderBG\">\n\t\t\t<table width=\"100%\" cellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"");
      out.print(logoUrl);
      out.write("\" border=\"0\" /></td>\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t\t");
 if(isUserLoggedIn){ 
      out.write("\n\t\t\t\t\t<td width=\"46\" align=\"right\"><a class=\"logout\" href=\"");
      out.print(contextPath);
      out.write("/jsp/MCLogOut.jsp\"><nobr>");
      out.print(bnd.getString("sdp.header.logout"));
      out.write("</nobr></a></td>\t<!-- NO OUTPUTENCODING -->\t\t\t\t\t\n\t\t\t\t\t<td width=\"10\" class=\"homeseparator\">&nbsp;|</td>\t\t\t\t\t\n\t\t\t\t\t<td width=\"70\" class=\"logout\" style=\"color:#000;padding-right:5px;\">");
      // The login name is HTML-encoded here, unlike the context path and logo URL printed above.
      out.print(xssEncoder.encodeHTML(headerLoginName));
      out.write("</td>\n\t\t\t\t\t");
 } 
      out.write("\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n</tr>\n");
      out.write(10);
      out.write(9);
      out.write("\n<tr>\n\t");

	String conPath = request.getContextPath();

	String servletPath = request.getServletPath();
	String fileName = servletPath.substring( servletPath.lastIndexOf("/") + 1);
	// requestId starts from the WORKORDERID request attribute; on MCWoMore.jsp and
	// MCAddWorkLog.jsp it is replaced by the woID or workOrderId parameter, so an absent parameter
	// gives null there even if the attribute was set.
	Long requestId = (Long)request.getAttribute("WORKORDERID");
	if("MCWoMore.jsp".equals(fileName)){
		requestId = request.getParameter("woID") != null ? Long.valueOf(request.getParameter("woID")) : null;
	}
	else if("MCAddWorkLog.jsp".equals(fileName))
	{
		requestId = request.getParameter("workOrderId") != null ? Long.valueOf(request.getParameter("workOrderId")) : null;
	}		  
      out.write("\n\t<td style=\"line-height:20px;\" height=\"20\" class=\"topNav\">\n\t\t<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/jsp/MCDashboard.jsp\">");
      out.print(bnd.getString("sdp.header.home"));
      out.write("</a>\t<!-- NO OUTPUTENCODING --> \n\t\t");

	// The three breadcrumb blocks are independent ifs, so on MCAddWorkLog.jsp the trail becomes
	// Home, then the Requests link, then the Req Id link, then the add-work-log title.
	if(fileName != null){
          if("MCDashBoardDetails.jsp".equals(fileName)){
		
      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.common.dashboard"));
      out.write("\n\t\t\t");

         }
	 else if("MCWorkOrderListView.jsp".equals(fileName))
         {
		// The default requests title is swapped only for the three filter values checked below;
		// any other value, or none, keeps the default.
		String reqTitleStr = bnd.getString("sdp.header.requests");
		String filter = (String)request.getAttribute("filter");

		if(filter != null){
			if("Overdue_Requester".equals(filter)){
				reqTitleStr = bnd.getString("sdp.mobileclient.dashboard.overdue.requests");
			}
			else if ("Overdue_User".equals(filter)){
				reqTitleStr =  bnd.getString("sdp.home.summary.overDueRequestsTitle");
			}
			else if ("Due_Today_User".equals(filter)){
				reqTitleStr =  bnd.getString("sdp.home.summary.requestsDueTodayTitle");
			}
		}
		
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(reqTitleStr);
      out.write("\t<!-- NO OUTPUTENCODING --> \n\t\t\t");
 
	 }
	 else if("MCWorkOrder.jsp".equals(fileName) || "MCAssignTech.jsp".equals(fileName) || "MCViewWorkOrder.jsp".equals(fileName) || "MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) || "MCViewWorkLog.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName) || "MCSearchUser.jsp".equals(fileName))
	 {
		
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/WOListView.do\">");
      out.print(bnd.getString("sdp.header.requests"));
      out.write("</a>\t\t<!-- NO OUTPUTENCODING --> \n\t\t\t");
 
	 }
	 if("MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) || "MCViewWorkLog.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName))
	 {
		// requestId is concatenated as is, so a null id gives woID=null in the link and "null" in
		// the label.
		String reqLink = conPath+"/WorkOrder.do?woID="+requestId+"&mode=viewWO";
		
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
      out.print(reqLink);
      out.write("'>Req Id : ");
      out.print(requestId);
      out.write("</a>\t<!-- NO I18N --> <!-- NO OUTPUTENCODING --> \n\t\t\t");
 
	 }
	 if("MCWorkOrder.jsp".equals(fileName)){
	
      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.addnew"));
      out.write("\n\t\t\t");

	 }
	else if("MCAssignTech.jsp".equals(fileName)){

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.assigntitle"));
      out.write("\n\t\t\t");

	}
	else if("MCViewWorkOrder.jsp".equals(fileName)){

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.header2"));
      out.write("\n\t\t\t");

	}
	else if("MCWoDetails.jsp".equals(fileName))
	{

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.header2"));
      out.write("\n\t\t\t");

	}
	else if("MCDeleteReq.jsp".equals(fileName))
	{

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.deletetitle"));
      out.write("\n\t\t\t");

	}
	else if("MCCloseReq.jsp".equals(fileName))
	{

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.closerequest"));
      out.write("\n\t\t\t");

	}
	else if("MCViewResolution.jsp".equals(fileName))
	{

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewresolution.title"));
      out.write("\n\t\t\t");

	}
	else if("MCAddResolution.jsp".equals(fileName))
	{

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.addresolution.title"));
      out.write("\n\t\t\t");

	}
	else if("MCViewWorkLog.jsp".equals(fileName))
	{

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewworklog.title"));
      out.write("\n\t\t\t");

	}
	else if("MCAddWorkLog.jsp".equals(fileName))
	{

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.addworklog.title"));
      out.write("\n\t\t\t");

	}
	else if("MCSearchUser.jsp".equals(fileName))
	{

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.searchrequester.title"));
      out.write("\n\t\t\t");

	}
     }

      out.write("\n\t</td>\n</tr>\n");
      out.write(10);
      out.write(9);

	String errorStr = request.getParameter("errorStr");
	// Each of the three values hours, minutes and cost picks its own alert row; any other value,
	// or no parameter, shows no alert.
	if(errorStr != null && "hours".equals(errorStr)){

      out.write("\n\t<tr>\n\t\t<td height=\"30\" align=\"center\" valign=\"middle\">\n\t\t\t<table class=\"alertmsg\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"");
      out.print(contextPath);
      out.write("/images/alerticon.gif\" border=\"0\" /></td> <!-- NO OUTPUTENCODING -->\n\t\t\t\t\t<td>");
      out.print(bnd.getString("sdp.requests.requestcost.errorHH"));
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");

	}
	else if(errorStr != null && "minutes".equals(errorStr)){

      out.write("\n\t<tr>\n\t\t<td height=\"30\" align=\"center\" valign=\"middle\">\n\t\t\t<table class=\"alertmsg\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"");
      out.print(contextPath);
      out.write("/images/alerticon.gif\" border=\"0\" /></td>\t\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t\t<td>");
      out.print(bnd.getString("sdp.requests.requestcost.errorMM"));
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");

	}
	else if(errorStr != null && "cost".equals(errorStr)){

      out.write("\n\t<tr>\n\t\t<td height=\"30\" align=\"center\" valign=\"middle\">\n\t\t\t<table class=\"alertmsg\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"");
      out.print(contextPath);
      out.write("/images/alerticon.gif\" border=\"0\" /></td>\t\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t\t<td>");
      out.print(bnd.getString("sdp.inventory.detailAsset.invalidCostMsg"));
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");

	}

      out.write("\n\t<tr>\n\t\t<td>\n\t\t\t");

// Always "new_cost", posted as the hidden rcMode field.
String rcMode = "new_cost";

      out.write("\n\t\t\t");
      //  html:form
      FormTag _jspx_th_html_form_0 = (FormTag) _jspx_tagPool_html_form_action.get(FormTag.class);
      boolean _jspx_th_html_form_0_reused = false;
      try {
        _jspx_th_html_form_0.setPageContext(_jspx_page_context);
        _jspx_th_html_form_0.setParent(null);
        _jspx_th_html_form_0.setAction("/WorkLogAction.do");
        int _jspx_eval_html_form_0 = _jspx_th_html_form_0.doStartTag();
        // The body is written only when doStartTag does not return SKIP_BODY, and it repeats while
        // doAfterBody returns EVAL_BODY_AGAIN.
        if (_jspx_eval_html_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("\n\n\t\t\t<table width=\"100%\" cellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"26\" class=\"txtblack\" style=\"padding-left:4px;\">");
            out.print(bnd.getString("sdp.requests.common.technician"));
            out.write("</td>\n\t\t\t\t\t<td class=\"txtsmallblack\">");
            out.print(xssEncoder.encodeHTML(userName));
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td colspan='2'>\n\t\t\t<input type='hidden' name=\"requestCostID\" value=\"");
            // The requestCostID attribute must be a String or the cast throws ClassCastException;
            // its value is attribute-encoded.
            out.print(xssEncoder.encodeHTMLAttribute((String)request.getAttribute("requestCostID")));
            out.write("\"/>\n\t\t\t<input type='hidden' name=\"workOrderId\" value=\"");
            // woID and userID are printed directly, so an absent workOrderId parameter posts the
            // text "null".
            out.print(woID);
            out.write("\"/>\n\t\t\t<input type='hidden' name=\"technicianID\" value=\"");
            out.print(userID);
            out.write("\"/>\n\t\t\t<input type=\"hidden\" name=\"rcMode\" value=\"");
            out.print(rcMode);
            out.write("\">\t\t<!-- NO OUTPUTENCODING --> \t\t\t\t\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"26\" class=\"txtblack\" style=\"padding-left:4px;\">");
            out.print(bnd.getString("sdp.requests.timetaken.title"));
            out.write("</td>\n\t\t\t\t\t<td class=\"txtblack\">\n\t\t\t\t\t\t<input name=\"workHours\" class=\"tf\" style=\"width:30px;\">&nbsp;");
            out.print(bnd.getString("sdp.requests.requestcost.addnewhour"));
            out.write("&nbsp;&nbsp;\n\t\t\t\t\t\t<input name=\"workMinutes\" class=\"tf\" style=\"width:30px;\">&nbsp;");
            out.print(bnd.getString("sdp.requests.requestcost.addnewmin"));
            out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"26\" class=\"txtblack\" style=\"padding-left:4px;\">");
            out.print(bnd.getString("sdp.common.worklogattribute.other_charge"));
            out.write("</td>\n\t\t\t\t\t<td class=\"txtblack\">\n\t\t\t\t\t\t<input name=\"cost\" class=\"tf\" style=\"width:200px;\">\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"26\" class=\"txtblack\" style=\"padding-left:4px;\">");
            out.print(bnd.getString("sdp.requests.requestcost.executedtime"));
            out.write("</td>\n\t\t\t\t\t<td class=\"txtblack\">\n\t\t\t\t\t\t<select name=\"executedDay\" class=\"tf\" style=\"width:60px\">\n\t\t\t\t\t\t");

						// Always lists 1 to 31 whatever the month and preselects the current day;
						// the options have no value attribute, so the submitted value is the
						// option text.
						for(int d=1; d<=31 ; d++){
							if(d == day){
							
      out.write("\n\t\t\t\t\t\t\t\t\t<option selected>");
      out.print(d);
      out.write("</option>\t <!-- NO OUTPUTENCODING -->\n\t\t\t\t\t\t\t\t");

							}
							else{
							 
      out.write("\n\t\t\t\t\t\t\t\t\t<option>");
      out.print(d);
      out.write("</option>\t\t<!-- NO OUTPUTENCODING -->\t\t\n\t\t\t\t\t\t\t\t");

							}
				  		}
				  
      out.write("\n\t\t\t\t\t\t</select>\n\t\t\t\t\t\t&nbsp;&nbsp;\n\t\t\t\t\t\t<select name=\"executedMonth\" class=\"tf\" style=\"width:120px\">\n\t\t\t\t\t\t");

						for(int m=1; m<=12 ; m++){
							// getMonths is zero-based, so index m-1 maps the option values 1 to 12
							// onto the locale's month names; with month 0 from the Date, m equal
							// to 1 is preselected.
							String monthStr = new DateFormatSymbols(locale).getMonths()[m-1];
							
							if(m == (month+1)){
							 
      out.write("\n\t\t\t\t\t\t\t\t\t<option value='");
      out.print(m);
      out.write("' selected>");
      out.print(monthStr);
      out.write("</option>\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t\t\t\t\t");

							}
							else{
							 
      out.write("\n\t\t\t\t\t\t\t\t\t<option value='");
      out.print(m);
      out.write('\'');
      out.write('>');
      out.print(monthStr);
      out.write("</option>\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t\t\t\t\t");

							}
				  		}
					
      out.write("\n\t\t\t\t\t\t</select>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"26\" valign=\"top\" class=\"txtblack\" style=\"padding-left:4px;\">");
            out.print(bnd.getString("sdp.requests.common.desc"));
            // Both buttons are submits; only the name of the one clicked is sent, which lets the
            // action tell Save from cancelWorkLog.
            out.write("</td>\n\t\t\t\t\t<td class=\"txtblack\" style=\"padding-left:4px;padding-right:4px;\">\n\t\t\t\t\t\t<textarea name=\"description\" class=\"tf\" rows=\"5\"></textarea>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td colspan=\"2\" style=\"padding-top:5px;\">\n\t\t\t\t\t\t<table width=\"100%\" cellspacing=\"0\" class=\"formbtnsblock\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td height=\"28\" align=\"center\">\n\t\t\t\t\t\t\t\t\t<input type=\"submit\" name=\"Save\" value=\"");
            out.print(bnd.getString("sdp.common.save"));
            out.write("\" class=\"btnsubmit\">&nbsp;&nbsp;\n\t\t\t\t\t\t\t\t\t<input type=\"submit\" name=\"cancelWorkLog\" value=\"");
            out.print(bnd.getString("sdp.common.cancel"));
            out.write("\" class=\"btnsubmit\">&nbsp;&nbsp;\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t\t");
            int evalDoAfterBody = _jspx_th_html_form_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        // On SKIP_PAGE the method returns at once; the finally blocks still release the tag,
        // unmarked as reused, and the page context.
        if (_jspx_th_html_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        // Returning the handler to the pool sets the reused flag, so releaseTag in the finally
        // does not release it a second time.
        _jspx_tagPool_html_form_action.reuse(_jspx_th_html_form_0);
        _jspx_th_html_form_0_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_html_form_0, _jsp_getInstanceManager(), _jspx_th_html_form_0_reused);
      }
      out.write("\n\t\t</td>\n\t</tr>\n\n</table>\n</body>\n</html>\n\n");
    } catch (java.lang.Throwable t) {
      // A SkipPageException is dropped silently; for anything else the buffer is flushed if the
      // response is committed or cleared if not, then the error goes to the page context, or is
      // wrapped in a ServletException when no page context was created.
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
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early return after SKIP_PAGE, so each page context
      // obtained above is given back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
