/*
 * Checks that LookupBeanHome finds a home in JNDI at its location and stores it in page scope
 * under the tag id. When a context name is set, it keeps the naming context in the session. It
 * narrows the home to the given type. An unbound name or an unknown type class becomes a
 * JspException.
 */
package com.valsavo.esupply.common.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.valsavo.esupply.stub.SampleHome;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;
import org.springframework.mock.web.MockPageContext;

public class LookupBeanHomeTest
{
    /**
     * JUnit makes a new instance per test, so each test has its own home and page context.
     */
    private final SampleHome home = new SampleHome();
    private final MockPageContext pc = new MockPageContext();

    @Before
    public void bind() throws Exception
    {
        // Installs a fresh, empty in-memory naming context as the initial context, with SampleHome
        // bound where the tests look.
        SimpleNamingContextBuilder.emptyActivatedContextBuilder().bind("java:comp/env/ejb/Sample", home);
    }

    /**
     * Only doStartTag is run, and its result is returned for checking.
     */
    private int lookup(String location, String contextName, String type, String doNarrow) throws JspException
    {
        LookupBeanHome tag = new LookupBeanHome();
        tag.setPageContext(pc);
        tag.setId("home");
        tag.setLocation(location);
        tag.setContextName(contextName);
        tag.setType(type);
        tag.setDoNarrow(doNarrow);
        return tag.doStartTag();
    }

    @Test
    public void boundHomeGoesToPageScope() throws Exception
    {
        // With no context name, type or narrow flag, the tag includes its body and stores the very
        // object that was bound.
        assertEquals(Tag.EVAL_BODY_INCLUDE, lookup("java:comp/env/ejb/Sample", null, null, null));
        assertSame(home, pc.getAttribute("home"));
    }

    @Test
    public void contextIsKeptInTheSessionAndHomeIsNarrowed() throws Exception
    {
        // The narrow flag is "TRUE" in capitals, and SampleHome implements javax.ejb.EJBHome, so
        // narrowing keeps the same object.
        lookup("java:comp/env/ejb/Sample", "ctx", "javax.ejb.EJBHome", "TRUE");
        Object ctx = pc.getSession().getAttribute("ctx");
        assertNotNull(ctx);
        // Removing the page attribute lets the final check prove that the second call stored the
        // home again.
        pc.removeAttribute("home");
        lookup("java:comp/env/ejb/Sample", "ctx", "javax.ejb.EJBHome", "TRUE");
        // The session still holds the same context object, so the second lookup reused it rather
        // than replacing it.
        assertSame(ctx, pc.getSession().getAttribute("ctx"));
        assertSame(home, pc.getAttribute("home"));
    }

    @Test
    public void unboundLocationOrUnknownTypeGivesJspException() throws Exception
    {
        // The first case names an unbound location, the second a type class that does not exist.
        String[][] cases = {{"java:comp/env/ejb/None", null}, {"java:comp/env/ejb/Sample", "no.such.Home"}};
        for (int i = 0; i < cases.length; i++)
        {
            try
            {
                lookup(cases[i][0], null, cases[i][1], "true");
                // Reached only when no exception was thrown; the message names the location.
                fail(cases[i][0]);
            }
            catch (JspException expected)
            {
            }
        }
    }
}
