/*
 * Renders the customer warehouse id field for a form, based on the "loginbean" object held in
 * session scope. doStartTag builds the markup into a buffer, and doEndTag writes that buffer to
 * the page, so doStartTag must run first. For the WAREHOUSE and PROJECTLOG access types, the tag
 * builds a drop-down of every id from the credentials. Any other type shows the single id as text
 * plus a hidden input with the same name, custWHId. Every value is HTML-escaped before it is
 * inserted.
 */
package com.valsavo.elog.common.tag;

import com.valsavo.esupply.common.bean.ESupplyGlobalParameters;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class AccessType  extends TagSupport {

     /**
      * Set by doStartTag and read by doEndTag; while it is still null, doEndTag would throw
      * NullPointerException.
      */
     private StringBuffer output = null;
     ESupplyGlobalParameters esgp ;

    public int doEndTag() throws JspException {
    	try
    	{
		System.out.println("AccessType.java doEndTag 1 : ");
		JspWriter out = pageContext.getOut();
		out.write(output.toString());
		System.out.println("AccessType.java doEndTag 2 : ");
		return EVAL_PAGE;
    	}
		catch(IOException ioe)
		{
			// The IOException's message and cause are not passed on to the new exception.
			throw new JspTagException("Fatal IO Error");
		}
	 
    }

    public int doStartTag() throws JspException {
        // If the session has no "loginbean", esgp is null and the access type check below throws
        // NullPointerException.
        esgp = (ESupplyGlobalParameters)pageContext.getAttribute("loginbean",pageContext.SESSION_SCOPE);
    	output = new  StringBuffer();

    	System.out.println("AccessType.java Begin : "+output.toString());
        // The match is exact and case-sensitive, so "warehouse" falls through to the single-id
        // branch.
        if(esgp.getAccessType().equals("WAREHOUSE"))
        {
			ArrayList listOfValues = esgp.getELogCredentials().getCustWHIdInfo();
			output.append("<SELECT NAME='custWHId'>");
			// Every option is marked selected; an empty list gives an empty SELECT.
			for (int i = 0; i < listOfValues.size(); i++)
			{
				// The escaped value goes both inside a single-quoted attribute and into the option
				// text, which is why the apostrophe is escaped.
				String value = escapeHtml(listOfValues.get(i).toString());
				output.append("<OPTION VALUE='"+value+"' selected >"+value+"</OPTION>");
			}
			output.append("</SELECT>");

        	output.append("ROBIN");	 
		return SKIP_BODY;
        }
        else if(esgp.getAccessType().equals("PROJECTLOG"))
        {
	  		ArrayList listOfValues = esgp.getELogCredentials().getCustWHIdInfo();
			output.append("<SELECT NAME='custWHId'>");
			for (int i = 0; i < listOfValues.size(); i++)
			{
				String value = escapeHtml(listOfValues.get(i).toString());
				output.append("<OPTION VALUE='"+value+"' selected >"+value+"</OPTION>");
			}
			output.append("</SELECT>");
		return SKIP_BODY;
        }
        else
        {
	  		 	// The id is escaped once and used twice, so the value shown and the value posted
	  		 	// stay the same.
	  		 	String custWHId = escapeHtml(String.valueOf(esgp.getCustWHId()));
	  		 	output.append(custWHId+"<input type=hidden name=custWHId value='"+custWHId+"' >");
    	  		return SKIP_BODY;
        }
 
    }

    /**
     * Replaces the five HTML-special characters, so "A&B's" becomes "A&amp;B&#39;s". A null
     * argument throws NullPointerException.
     */
    private static String escapeHtml(String s)
    {
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
