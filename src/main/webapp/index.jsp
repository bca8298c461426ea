<%@ page import="java.util.ArrayList, java.util.Arrays" %>
<%@ taglib prefix="es" uri="/WEB-INF/esupply.tld" %>
<jsp:useBean id="loginbean" class="com.valsavo.esupply.common.bean.ESupplyGlobalParameters" scope="session"/>
<%
    // Stands in for the application's login: fills the session's login bean from the query.
    loginbean.setAccessType(request.getParameter("accessType"));
    loginbean.setCustWHId(request.getParameter("custWHId"));
    String[] wh = request.getParameterValues("wh");
    ArrayList warehouses = new ArrayList();
    if (wh != null)
    {
        warehouses.addAll(Arrays.asList(wh));
    }
    loginbean.getELogCredentials().setCustWHIdInfo(warehouses);
%>
<html>
<head>
<title>eSupply tags</title>
<script>
function setValues()
{
    document.getElementById('chosen').textContent = document.forms['lov'].elements['warehouse'].value;
}
</script>
</head>
<body>
<form name="order">Customer warehouse: <es:accessType/></form>
<form name="lov"><es:lov name="warehouse" listOfValues="<%= warehouses %>"/></form>
<p>Chosen: <span id="chosen"></span></p>
<es:lookupBeanHome id="home" location="java:comp/env/ejb/Sample" contextName="esupplyContext" type="javax.ejb.EJBHome" doNarrow="true">
<p>Bean home: ${home}</p>
</es:lookupBeanHome>
</body>
</html>
