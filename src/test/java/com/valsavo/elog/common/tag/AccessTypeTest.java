/*
 * Checks what the AccessType tag writes for the login bean found in session scope. For access type
 * "WAREHOUSE" or "PROJECTLOG" it writes a select of every eLog warehouse id. For any other type it
 * writes the current warehouse id followed by a hidden input. Quotes and "<" come out escaped as
 * &#39; and &lt;.
 */
package com.valsavo.elog.common.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valsavo.esupply.common.bean.ESupplyGlobalParameters;

import javax.servlet.jsp.PageContext;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

public class AccessTypeTest
{
    /**
     * Both options carry "selected", although neither equals the bean's own id "W'<9".
     */
    private static final String SELECT = "<SELECT NAME='custWHId'><OPTION VALUE='W1' selected >W1</OPTION>"
        + "<OPTION VALUE='A&#39;&lt;B' selected >A&#39;&lt;B</OPTION></SELECT>";

    private String render(String accessType) throws Exception
    {
        ESupplyGlobalParameters loginbean = new ESupplyGlobalParameters();
        loginbean.setAccessType(accessType);
        // The id holds a quote and "<" so that the hidden-field branch shows its escaping.
        loginbean.setCustWHId("W'<9");
        loginbean.getELogCredentials().getCustWHIdInfo().add("W1");
        loginbean.getELogCredentials().getCustWHIdInfo().add("A'<B");
        MockPageContext pc = new MockPageContext();
        pc.setAttribute("loginbean", loginbean, PageContext.SESSION_SCOPE);
        AccessType tag = new AccessType();
        tag.setPageContext(pc);
        tag.doStartTag();
        tag.doEndTag();
        return ((MockHttpServletResponse) pc.getResponse()).getContentAsString();
    }

    @Test
    public void warehouseAndProjectLogGiveTheEscapedSelect() throws Exception
    {
        // For WAREHOUSE only the start is checked, so output may follow the select, while
        // PROJECTLOG must give exactly the select.
        assertTrue(render("WAREHOUSE").startsWith(SELECT));
        assertEquals(SELECT, render("PROJECTLOG"));
    }

    @Test
    public void anyOtherAccessTypeGivesTheHiddenId() throws Exception
    {
        // The match is case-sensitive: lowercase "warehouse" takes the other branch, giving the
        // escaped id and then a hidden input holding the same escaped value.
        assertEquals("W&#39;&lt;9<input type=hidden name=custWHId value='W&#39;&lt;9' >", render("warehouse"));
    }
}
