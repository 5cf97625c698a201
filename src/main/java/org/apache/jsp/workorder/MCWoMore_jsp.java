/*
 * Renders a small mobile HTML page of resolution and work-log actions for the request named by the
 * woID parameter. _jspService first turns away HTTP methods other than GET, POST and HEAD unless
 * the request is an error dispatch. It then runs a ViewRequests permission check and writes a head
 * whose stylesheet depends on the user agent. The body has a header with logo and login name, a
 * breadcrumb chosen from the servlet path's file name, permission-dependent link rows, and a
 * Struts form holding a back button. The form handler pool is created in _jspInit and released in
 * _jspDestroy, while the expression factory and instance manager are built lazily once per
 * instance.
 */
package org.apache.jsp.workorder;

import com.adventnet.servicedesk.mobileclient.workorder.util.WorkOrderMCUtil;
import com.adventnet.servicedesk.server.utils.SDDataManager;
import com.adventnet.servicedesk.utils.HdServiceDeskUtil;
import com.adventnet.servicedesk.utils.SDAuthorizationUtil;
import com.adventnet.servicedesk.utils.SDResourceBundle;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;
import com.manageengine.servicedesk.security.XSSEncoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.el.ExpressionFactory;
import javax.servlet.DispatcherType;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.html.FormTag;
import org.apache.tomcat.InstanceManager;

public final class MCWoMore_jsp
  extends HttpJspBase
  implements JspSourceDependent, JspSourceImports
{
  /**
   * Shared factory used to obtain and release the page context and to reach the application
   * context for the expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Included fragments mapped to modification stamps; getDependants hands this map to the
   * container so it can tell when an included fragment has changed.
   */
  private static Map<String, Long> _jspx_dependants;

  /**
   * Package imports reported to the container through getPackageImports.
   */
  private static final Set<String> _jspx_imports_packages;

  /**
   * Single-class imports reported through getClassImports.
   */
  private static final Set<String> _jspx_imports_classes;
  /**
   * Pool of Struts FormTag handlers; _jspInit must create it before any request, _jspService
   * borrows and returns a handler, and _jspDestroy releases it.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction;
  /**
   * Volatile so the double-checked locking in _jsp_getExpressionFactory publishes a fully built
   * factory to other threads.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  /**
   * Volatile for the same double-checked locking in _jsp_getInstanceManager.
   */
  private volatile InstanceManager _jsp_instancemanager;

  static {
    // Initial capacity matches the three fragments put below.
    _jspx_dependants = new HashMap<String, Long>(3);
    _jspx_dependants.put("/jsp/MCIncludes.jspf", Long.valueOf(1450146600000L));
    _jspx_dependants.put("/jsp/MCHeader.jspf", Long.valueOf(1450146600000L));
    _jspx_dependants.put("/jsp/MCLinks.jspf", Long.valueOf(1450146600000L));
  }

  static {
    _jspx_imports_packages = new HashSet<String>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("java.util");
    _jspx_imports_packages.add("com.adventnet.servicedesk.utils");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("com.manageengine.servicedesk.security");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_packages.add("com.adventnet.servicedesk.mobileclient.workorder.util");
    _jspx_imports_packages.add("com.adventnet.servicedesk.query.util");
    _jspx_imports_packages.add("com.adventnet.servicedesk.asset.util");
  }

  static {
    _jspx_imports_classes = new HashSet<String>();
    _jspx_imports_classes.add("com.adventnet.model.table.CVTableModel");
    _jspx_imports_classes.add("java.text.DateFormatSymbols");
    _jspx_imports_classes.add("com.adventnet.servicedesk.mobileclient.utils.MCUtil");
    _jspx_imports_classes.add("com.adventnet.servicedesk.workorder.action.WorkOrderListAction");
    _jspx_imports_classes.add("com.adventnet.servicedesk.utils.ResourcesUtil");
    _jspx_imports_classes.add("com.adventnet.servicedesk.helpdesk.util.SDUtil");
    _jspx_imports_classes.add("com.adventnet.model.table.CVTableModelImpl");
  }

  public Map<String, Long> getDependants() {
    return _jspx_dependants;
  }

  public Set<String> getPackageImports() {
    return _jspx_imports_packages;
  }

  public Set<String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * The unlocked first check skips synchronization once the factory exists; the second check
   * inside the lock stops two threads that both saw null from each creating one.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
    if (this._el_expressionfactory == null) {
      synchronized (this) {
        if (this._el_expressionfactory == null) {
          this._el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }

    return this._el_expressionfactory;
  }

  /**
   * Same double-checked pattern; releaseTag in _jspService calls this, so the manager is created
   * on first use of the form tag.
   */
  public InstanceManager _jsp_getInstanceManager() {
    if (this._jsp_instancemanager == null) {
      synchronized (this) {
        if (this._jsp_instancemanager == null) {
          this._jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }

    return this._jsp_instancemanager;
  }

  public void _jspInit() {
    // Must run before _jspService, which calls get on this pool without a null check.
    this._005fjspx_005ftagPool_005fhtml_005fform_0026_005faction = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Lets the pool dispose of any cached FormTag handlers when the page is taken out of service.
    this._005fjspx_005ftagPool_005fhtml_005fform_0026_005faction.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    // Error dispatches are exempt so this page can still render as an error page for any method; a
    // normal DELETE, for example, gets a 405.
    String _jspx_method = request.getMethod();
    if ((!"GET".equals(_jspx_method)) && (!"POST".equals(_jspx_method)) && (!"HEAD".equals(_jspx_method)) && (!DispatcherType.ERROR.equals(request.getDispatcherType())))
    {
      response.sendError(405, "JSPs only permit GET POST or HEAD");
      return;
    }

    PageContext pageContext = null;
    HttpSession session = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;
    try
    {
      response.setContentType("text/html; charset=UTF-8");
      // Arguments mean no error page URL, a session is required, an 8192-byte buffer, and
      // autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

      _jspx_page_context = pageContext;
      // The servlet context and config are fetched but not kept.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n\n\n\n\n\n\n\n\n\n");
      out.write("<head>\n");

      // Kept for the stylesheet choice below; null when the client sends no user-agent header.
      String agent = request.getHeader("user-agent");
      String contextPath = request.getContextPath();
      SDAuthorizationUtil sdpAuthUtil = ServiceDeskUtil.getSDAuthorizationUtil();
      // Any exception from the permission check is printed and page rendering carries on.
      try
      {
        String servletPath1 = request.getServletPath();
        // Takes the part after the last slash, so "/jsp/MCLogin.jsp" gives "MCLogin.jsp"; with no
        // slash, lastIndexOf gives -1 and the whole path is used.
        String fileName1 = servletPath1.substring(servletPath1.lastIndexOf("/") + 1);
        if (!"MCLogin.jsp".equals(fileName1))
        {
          String fromMCIncludes = request.getParameter("fromMCIncludes");
          // A user lacking ViewRequests is redirected to the auth error page, except when this
          // already is that page with fromMCIncludes set; without that exception the error page
          // would redirect to itself.
          if ((!sdpAuthUtil.isUserPermitted(request, "ViewRequests")) && !("MCAuthError.jsp".equals(fileName1) && fromMCIncludes != null))
          {
            response.sendRedirect(contextPath + "/jsp/MCAuthError.jsp?fromMCIncludes=true");
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }

      SDResourceBundle bnd = new SDResourceBundle(request);

      XSSEncoder xssEncoder = XSSEncoder.getInstance();

      // Only an index above zero counts as an iPhone, so a null agent, one without "iphone", or
      // one starting with it gets the bb stylesheet; "Mozilla/5.0 (iPhone; ...)" lowercased
      // matches later in the string and gets the iPhone one.
      if ((agent == null) || (agent.toLowerCase().indexOf("iphone") <= 0)) {
        out.write("\n  <link href=\"");
        out.print(contextPath);
        out.write("/style/style_bb.css\" rel=\"stylesheet\" type=\"text/css\" /> <!-- NO OUTPUTENCODING --> \n");
      }
      else {
        // Fixes the layout width at 320 and turns off zooming for the iPhone view.
        out.write("\n  <meta name=\"viewport\" content=\"width=320,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n  <link href=\"");

        out.print(contextPath);
        out.write("/style/style_iphone.css\" rel=\"stylesheet\" type=\"text/css\" />  <!-- NO OUTPUTENCODING --> \n");
      }

      out.write("\n<title>");
      out.print(SDDataManager.getInstance().getProductName(request));
      out.write("</title>\n</head>\n\n");

      out.write("\n<body>\n<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t");

      String woID = request.getParameter("woID");
      // A non-numeric woID makes Long.valueOf throw NumberFormatException, which reaches the outer
      // catch; a missing woID stays null and prints as "null" in the links below.
      Long woIdLong = woID == null ? null : Long.valueOf(woID);
      boolean containsResolution = WorkOrderMCUtil.getInstance().containsResolution(woID);
      // Three outcomes: no resolution and ModifyResolution held gives mode=resolution with the
      // "add" label; an existing resolution gives mode=viewResolution with "edit"; no resolution
      // and no ModifyResolution gives mode=viewResolution but keeps "add".
      String params = "&mode=resolution";
      String resText = bnd.getString("sdp.common.add");
      if (containsResolution) {
        params = "&mode=viewResolution";
        resText = bnd.getString("sdp.common.edit");
      } else if (!sdpAuthUtil.isUserPermitted(request, "ModifyResolution")) {
        params = "&mode=viewResolution";
      }
      // Writes a newline, a tab and a newline as raw character codes.
      out.write(10);
      out.write(9);
      out.write(10);

      boolean isUserLoggedIn = false;
      String headerLoginName = null;
      try {
        // Names over 15 characters are cut to 15 plus "..", so a 20-character name shows as 17
        // characters; any exception leaves isUserLoggedIn false and the logout cell is left out.
        headerLoginName = HdServiceDeskUtil.getInstance().getLoginName();
        if (headerLoginName != null) {
          if (headerLoginName.length() > 15) {
            headerLoginName = headerLoginName.substring(0, 15) + "..";
          }
          isUserLoggedIn = true;
        }
      }
      catch (Exception ignored) {}
      String logoUrl = contextPath + "/images/me-header-logo.gif";
      // The default logo is replaced only when the MOBILELOGO rebrand entry exists and has a
      // non-null value.
      if ((SDDataManager.getInstance().getRebrandProperties("MOBILELOGO") != null) && (SDDataManager.getInstance().getRebrandProperties("MOBILELOGO").get("value") != null))
      {
        logoUrl = (String)SDDataManager.getInstance().getRebrandProperties("MOBILELOGO").get("value");
      }
      out.write("\n<tr>\n\t\t<td class=\"topHeaderBG\">\n\t\t\t<table width=\"100%\" cellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"");

      out.print(logoUrl);
      out.write("\" border=\"0\" /></td>\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t\t");

      if (isUserLoggedIn) {
        out.write("\n\t\t\t\t\t<td width=\"46\" align=\"right\"><a class=\"logout\" href=\"");
        out.print(contextPath);
        out.write("/jsp/MCLogOut.jsp\"><nobr>");
        out.print(bnd.getString("sdp.header.logout"));
        out.write("</nobr></a></td>\t<!-- NO OUTPUTENCODING -->\t\t\t\t\t\n\t\t\t\t\t<td width=\"10\" class=\"homeseparator\">&nbsp;|</td>\t\t\t\t\t\n\t\t\t\t\t<td width=\"70\" class=\"logout\" style=\"color:#000;padding-right:5px;\">");

        // The login name is HTML-encoded before output.
        out.print(xssEncoder.encodeHTML(headerLoginName));
        out.write("</td>\n\t\t\t\t\t");
      }
      out.write("\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n</tr>\n");
      out.write(10); out.write(9);

      out.write("\n<tr>\n\t");

      String conPath = request.getContextPath();
      String servletPath = request.getServletPath();
      String fileName = servletPath.substring(servletPath.lastIndexOf("/") + 1);
      // Starts from the WORKORDERID request attribute, cast to Long; for MCWoMore.jsp and
      // MCAddWorkLog.jsp the id is instead parsed from woID or workOrderId, and a non-numeric
      // value throws.
      Long requestId = (Long)request.getAttribute("WORKORDERID");
      if ("MCWoMore.jsp".equals(fileName)) {
        requestId = request.getParameter("woID") != null ? Long.valueOf(request.getParameter("woID")) : null;
      } else if ("MCAddWorkLog.jsp".equals(fileName)) {
        requestId = request.getParameter("workOrderId") != null ? Long.valueOf(request.getParameter("workOrderId")) : null;
      }
      out.write("\n\t<td style=\"line-height:20px;\" height=\"20\" class=\"topNav\">\n\t\t<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/jsp/MCDashboard.jsp\">");
      out.print(bnd.getString("sdp.header.home"));
      out.write("</a>\t<!-- NO OUTPUTENCODING --> \n\t\t");
      if (fileName != null) {
        // Each breadcrumb starts with the Home link above; the branches below add trails by page
        // file name.
        if ("MCDashBoardDetails.jsp".equals(fileName))
        {
          out.write("\n\t\t\t \t&nbsp;>&nbsp;");
          out.print(bnd.getString("sdp.common.dashboard"));
          out.write("\n\t\t\t");
        } else if ("MCWorkOrderListView.jsp".equals(fileName))
        {
          // The filter attribute swaps in a more specific title for three known values; any other
          // value, or none, keeps the plain requests title.
          String reqTitleStr = bnd.getString("sdp.header.requests");
          String filter = (String)request.getAttribute("filter");
          if (filter != null) {
            if ("Overdue_Requester".equals(filter)) {
              reqTitleStr = bnd.getString("sdp.mobileclient.dashboard.overdue.requests");
            } else if ("Overdue_User".equals(filter)) {
              reqTitleStr = bnd.getString("sdp.home.summary.overDueRequestsTitle");
            } else if ("Due_Today_User".equals(filter)) {
              reqTitleStr = bnd.getString("sdp.home.summary.requestsDueTodayTitle");
            }
          }
          out.write("\n\t\t\t\t&nbsp;>&nbsp;");
          out.print(reqTitleStr);
          out.write("\t<!-- NO OUTPUTENCODING --> \n\t\t\t");
        } else if (("MCWorkOrder.jsp".equals(fileName)) || ("MCAssignTech.jsp".equals(fileName)) || ("MCViewWorkOrder.jsp".equals(fileName)) || ("MCWoDetails.jsp".equals(fileName)) || ("MCWoMore.jsp".equals(fileName)) || ("MCDeleteReq.jsp".equals(fileName)) || ("MCCloseReq.jsp".equals(fileName)) || ("MCViewResolution.jsp".equals(fileName)) || ("MCAddResolution.jsp".equals(fileName)) || ("MCViewWorkLog.jsp".equals(fileName)) || ("MCAddWorkLog.jsp".equals(fileName)) || ("MCSearchUser.jsp".equals(fileName)))
        {
          // Every request-related page gets a crumb linking back to the request list.
          out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href=\"");
          out.print(conPath);
          out.write("/WOListView.do\">");
          out.print(bnd.getString("sdp.header.requests"));
          out.write("</a>\t\t<!-- NO OUTPUTENCODING --> \n\t\t\t");
        }

        // Pages about a single request add a "Req Id" crumb that links to that request's view; a
        // null requestId prints as "null" in both link and text.
        if (("MCWoDetails.jsp".equals(fileName)) || ("MCWoMore.jsp".equals(fileName)) || ("MCDeleteReq.jsp".equals(fileName)) || ("MCCloseReq.jsp".equals(fileName)) || ("MCViewResolution.jsp".equals(fileName)) || ("MCAddResolution.jsp".equals(fileName)) || ("MCViewWorkLog.jsp".equals(fileName)) || ("MCAddWorkLog.jsp".equals(fileName)))
        {
          String reqLink = conPath + "/WorkOrder.do?woID=" + requestId + "&mode=viewWO";
          out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
          out.print(reqLink);
          out.write("'>Req Id : ");
          out.print(requestId);
          out.write("</a>\t<!-- NO I18N --> <!-- NO OUTPUTENCODING --> \n\t\t\t");
        }

        // Adds the final crumb naming the current page; MCViewWorkOrder.jsp and MCWoDetails.jsp
        // share the same label key.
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

      out.write("\n\t<tr>\n\t\t<td>\n\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t\t\t\t");
      // The contract alert shows only under an MSP license when the block parameter is exactly
      // "true".
      String block = request.getParameter("block");
      // The instance is fetched and dropped; isMSPLicense is called statically.
      ServiceDeskUtil.getInstance();
      if ((ServiceDeskUtil.isMSPLicense()) && ("true".equals(block))) {
        out.write("\n                        <tr>\n\t\t\t\t\t\t\t<td height=\"30\" align=\"center\" valign=\"bottom\">\n                                <table class=\"alertmsg\">\n                                    <tr>\n                                        <td><img src=\"");
        out.print(contextPath);
        out.write("/images/alerticon.gif\" border=\"0\" /></td>\t\t<!-- NO OUTPUTENCODING -->\n                                        <td>");
        out.print(bnd.getString("sdp.msp.mc.contract.addAlert"));
        out.write("</td>\n                                    </tr>\n                                </table>\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t");
      }
      out.write("\n\t\t\t\t");

      // The resolution row appears when the label is "add" and the user holds CreateRequests, or
      // when it is "edit" and they hold ModifyRequests; resText is compared with freshly fetched
      // bundle strings to tell which case applies.
      if (((resText.equals(bnd.getString("sdp.common.add"))) && (sdpAuthUtil.isUserPermitted(request, "CreateRequests"))) || ((resText.equals(bnd.getString("sdp.common.edit"))) && (sdpAuthUtil.isUserPermitted(request, "ModifyRequests"))))
      {
        out.write("\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"50\" style=\"padding-left:5px;line-height:50px;\" class=\"txt\">\n\t\t\t\t\t\t");

        // The caption link follows params, so it opens the add form or the existing resolution
        // depending on the choice made near the top.
        if (("&mode=resolution".equals(params)) && (sdpAuthUtil.isUserPermitted(request, "CreateRequests"))) {
          out.write("\n\t\t\t\t\t\t<a href=\"");
          out.print(contextPath);
          out.write("/WorkOrder.do?woID=");
          out.print(woIdLong);
          out.print(params);
          out.write("\" class=\"txt\">");
          out.print(bnd.getString("sdp.requests.common.resolutions"));
          out.write("</a>\t<!-- NO OUTPUTENCODING -->\n\t\t\t\t\t\t");
        }
        else if (("&mode=viewResolution".equals(params)) && (sdpAuthUtil.isUserPermitted(request, "ModifyRequests")))
        {
          out.write("\n\t\t\t\t\t\t<a href=\"");
          out.print(contextPath);
          out.write("/WorkOrder.do?woID=");
          out.print(woIdLong);
          out.print(params);
          out.write("\" class=\"txt\">");
          out.print(bnd.getString("sdp.requests.common.resolutions"));
          out.write("</a>\t<!-- NO OUTPUTENCODING -->\n\t\t\t\t\t\t");
        }

        out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td align=\"right\" style=\"padding-right:15px;\" class=\"txtsmall\">\n\t\t\t\t\t\t");

        // The add/edit link always uses mode=resolution, whatever params holds; for example, with
        // a resolution and ModifyResolution it shows "edit" linking to the resolution form, then
        // the separator and the view link.
        if (((resText.equals(bnd.getString("sdp.common.add"))) && (sdpAuthUtil.isUserPermitted(request, "CreateRequests")) && (sdpAuthUtil.isUserPermitted(request, "ModifyResolution"))) || ((resText.equals(bnd.getString("sdp.common.edit"))) && (sdpAuthUtil.isUserPermitted(request, "ModifyResolution"))))
        {
          out.write("\n\t\t\t\t\t\t<a href=\"");
          out.print(contextPath);
          out.write("/WorkOrder.do?woID=");
          out.print(woIdLong);
          out.write("&mode=resolution\" class=\"txtlnkblue\">");
          out.print(resText);
          out.write("</a>\t<!-- NO OUTPUTENCODING -->\t\n\t\t\t\t\t\t");
        }

        // The view link appears only when a resolution already exists and the user holds
        // ViewRequests.
        if ((containsResolution) && (sdpAuthUtil.isUserPermitted(request, "ViewRequests")))
        {
          // Same condition as the edit branch of the link above, so the separator bar is printed
          // only when an edit link sits before it.
          if ((resText.equals(bnd.getString("sdp.common.edit"))) && (sdpAuthUtil.isUserPermitted(request, "ModifyResolution"))) {
            out.write("&nbsp;&nbsp;&nbsp;|&nbsp;&nbsp;");
          }
          out.write("\n\t\t\t\t\t\t<a href=\"");
          out.print(contextPath);
          out.write("/WorkOrder.do?woID=");
          out.print(woIdLong);
          out.write("&mode=viewResolution\" class=\"txtlnkblue\">");
          out.print(bnd.getString("sdp.common.view"));
          out.write("</a>\t<!-- NO OUTPUTENCODING -->\n\t\t\t\t\t\t");
        }

        out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t");
      }
      // The work-log row is written for every user, with no permission check on its caption or
      // view links.
      out.write("\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"bbtm\" colspan=\"2\"></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"36\" style=\"padding-left:5px;line-height:36px;\" class=\"txt\" valign=\"bottom\">\n\t\t\t\t\t\t<a href=\"");
      out.print(contextPath);
      out.write("/WorkOrder.do?woID=");
      out.print(woIdLong);
      out.write("&mode=viewWorkLog\" class=\"txt\">");
      out.print(bnd.getString("sdp.requests.common.worklog"));
      out.write("</a>\t\t<!-- NO OUTPUTENCODING -->\n\t\t\t\t\t</td>\n\t\t\t\t\t<td align=\"right\" style=\"padding-right:15px;\" class=\"txtsmall\" valign=\"bottom\">\n\t\t\t\t\t\t");

      // The add-work-log link and its trailing separator need ModifyRequests; without it only the
      // view link shows.
      if (sdpAuthUtil.isUserPermitted(request, "ModifyRequests"))
      {
        out.write("\n\t\t\t\t\t\t<a href=\"");
        out.print(contextPath);
        out.write("/WorkLogAction.do?workOrderId=");
        out.print(woIdLong);
        out.write("\" class=\"txtlnkblue\">");
        out.print(bnd.getString("sdp.common.add"));
        out.write("</a>&nbsp;&nbsp;&nbsp;|&nbsp;&nbsp;\t\t<!-- NO OUTPUTENCODING -->\n\t\t\t\t\t\t");
      }

      out.write("\n\t\t\t\t\t\t<a href=\"");
      out.print(contextPath);
      out.write("/WorkOrder.do?woID=");
      out.print(woIdLong);
      out.write("&mode=viewWorkLog\" class=\"txtlnkblue\">");
      out.print(bnd.getString("sdp.common.view"));
      out.write("</a>\t\t<!-- NO OUTPUTENCODING -->\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td colspan=\"2\"><br />\n\t\t\t\t\t");
      // Borrows a FormTag handler from the pool; it must be returned through the finally block
      // below.
      FormTag _jspx_th_html_005fform_005f0 = (FormTag)this._005fjspx_005ftagPool_005fhtml_005fform_0026_005faction.get(FormTag.class);
      boolean _jspx_th_html_005fform_005f0_reused = false;
      try {
        _jspx_th_html_005fform_005f0.setPageContext(_jspx_page_context);
        _jspx_th_html_005fform_005f0.setParent(null);

        _jspx_th_html_005fform_005f0.setAction("/WorkOrder.do");
        // A non-zero start result means the body is written; the loop repeats only while
        // doAfterBody returns 2, the value that asks for the body again.
        int _jspx_eval_html_005fform_005f0 = _jspx_th_html_005fform_005f0.doStartTag();
        if (_jspx_eval_html_005fform_005f0 != 0) {
          do {
            out.write("\n\t\t\t\t\t\t");
            out.write("<table width=\"100%\" cellspacing=\"1\" class=\"formbtnsblock\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td height=\"28\">&nbsp;<input type=\"submit\" name=\"back\" value=\"");
            out.print(bnd.getString("sdp.common.back"));
            out.write("\" class=\"btnsubmit\">&nbsp;</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t");
            int evalDoAfterBody = _jspx_th_html_005fform_005f0.doAfterBody();
            if (evalDoAfterBody != 2)
              break;
          } while (true);
        }
        // An end result of 5 means skip the rest of the page; the return still runs the inner
        // finally, with reused false, and the outer finally.
        if (_jspx_th_html_005fform_005f0.doEndTag() == 5) {
          return;
        }
        // Returning the handler to the pool first, then setting the flag, tells releaseTag not to
        // destroy it.
        this._005fjspx_005ftagPool_005fhtml_005fform_0026_005faction.reuse(_jspx_th_html_005fform_005f0);
        _jspx_th_html_005fform_005f0_reused = true;
      } finally {
        // Runs on every path out of the tag block, including exceptions, so a borrowed handler is
        // never left checked out.
        JspRuntimeLibrary.releaseTag(_jspx_th_html_005fform_005f0, _jsp_getInstanceManager(), _jspx_th_html_005fform_005f0_reused);
      }
      out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n</table>\n");
      out.write("</body>\n</html>\n\n");
      out.write(10);
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly, leaving only the finally block to run.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // If the response is already committed, the buffered output is flushed; otherwise it is
        // discarded so an error page starts with an empty buffer, and IOExceptions here are
        // ignored.
        if ((out != null) && (out.getBufferSize() != 0))
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // With a page context, handling passes to the container's page exception logic; if the
        // failure came before the page context existed, it is wrapped in a ServletException.
        if (_jspx_page_context != null) { _jspx_page_context.handlePageException(t); return;
        }
        throw new ServletException(t);
      }
    } finally {
      // Runs on every exit after the try begins, including the SKIP_PAGE return, so the pooled
      // page context and its writer are given back.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
