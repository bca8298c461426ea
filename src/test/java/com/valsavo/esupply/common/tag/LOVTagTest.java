/*
 * Checks that LOVTag renders its list of values as a select named by its name attribute, with OK
 * and cancel buttons, escaping each value. With an empty list it instead writes "Not Found" and no
 * select.
 */
package com.valsavo.esupply.common.tag;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

public class LOVTagTest
{
    private String render(String[] values) throws Exception
    {
        MockPageContext pc = new MockPageContext();
        LOVTag tag = new LOVTag();
        tag.setPageContext(pc);
        tag.setName("wh");
        // Each render gets its own ArrayList built from the given values.
        tag.setListOfValues(new ArrayList(Arrays.asList(values)));
        tag.doStartTag();
        tag.doEndTag();
        return ((MockHttpServletResponse) pc.getResponse()).getContentAsString();
    }

    @Test
    public void listGivesTheEscapedSelectWithOkAndCancel() throws Exception
    {
        String out = render(new String[] {"W1", "A'<B"});
        // Only the fragment from NAME onward is matched, so attributes before it and markup around
        // the select may vary.
        assertTrue(out.contains("NAME='wh' class='select'><OPTION VALUE='W1' selected >W1</OPTION>"
            + "<OPTION VALUE='A&#39;&lt;B' selected >A&#39;&lt;B</OPTION></SELECT>"));
        assertTrue(out.contains("name='OK' onClick='setValues()'"));
        assertTrue(out.contains("name='cancel' onClick='window.close()'"));
        // "Not Found" must appear only when the list is empty.
        assertFalse(out.contains("Not Found"));
    }

    @Test
    public void emptyListGivesNotFound() throws Exception
    {
        String out = render(new String[0]);
        assertTrue(out.contains("Not Found"));
        // The uppercase "SELECT" is absent, so no select element is written at all.
        assertFalse(out.contains("SELECT"));
    }
}
