package com.valsavo.esupply.common.tag;

import javax.ejb.EJBHome;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Looks up an EJB home through JNDI and stores it in page scope under the tag's id, so the body
 * can use it.
 */
public class LookupBeanHome extends TagSupport
{
   private String contextName;
   private String location;
   private boolean doNarrow;
   private String type;

   public void setContextName(String v) { contextName = v; }
   public void setLocation(String v) { location = v; }
   public void setType(String v) { type = v; }
   /**
    * Only "true", in any case, gives true. Null or any other text gives false.
    */
   public void setDoNarrow(String v) { doNarrow = (new Boolean(v)).booleanValue(); }

   public int doStartTag() throws JspException
   {
      InitialContext ctx = null;
      try
      {
         HttpSession session = pageContext.getSession();
         // With a contextName, one InitialContext is kept in the session under that name and
         // reused across requests. Without it, each request creates a new one.
         if(contextName != null)
         {
            // Try to reuse an initial context from the session
            ctx = (InitialContext) session.getAttribute(contextName);
            if( ctx == null)
            {
               // Create a new one and associate it with the session
               ctx = new InitialContext();
               session.setAttribute(contextName, ctx);
            }
         }
         else
         {
            ctx = new InitialContext();
         }

         // Look up the bean home and save it in page scope under the tag id
         EJBHome home = null;
         if (doNarrow)
         {
            EJBHome h = (EJBHome) ctx.lookup(location);
            // The home class is loaded with the JSP page's class loader so the type resolves where
            // the page's own classes do.
            ClassLoader cl = pageContext.getPage().getClass().getClassLoader();
            Class homeClass = Class.forName(type, true, cl);
            // Narrow the remote reference to the home interface type
            home = (EJBHome) PortableRemoteObject.narrow(h, homeClass);
         }
         else
         {
            home = (EJBHome) ctx.lookup(location);
         }
         pageContext.setAttribute(getId(), home);
      }
      catch(NamingException ex)
      {
         throw new JspException(ex.getMessage());
      }
      catch(ClassNotFoundException ex)
      {
         throw new JspException(ex.getMessage());
      }
      return EVAL_BODY_INCLUDE;
   }

   public int doEndTag() throws JspException
   {
      return SKIP_BODY;
   }

}
