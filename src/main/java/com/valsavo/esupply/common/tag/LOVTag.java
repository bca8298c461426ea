/*
 * Builds the list-of-values popup body from listOfValues and name, which are set through the
 * setters as tag attributes. doStartTag writes the markup into a buffer and doEndTag sends it to
 * the page. A non-empty list gives a ten-row select; double-clicking it or pressing OK calls
 * setValues(), and Cancel closes the window. An empty list gives a "Not Found" message with a
 * close button.
 */
package com.valsavo.esupply.common.tag;

import java.io.IOException;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * This Tag is used to Display a drop down box  used in List of Values Popup
 */
public class LOVTag extends TagSupport
{

     /**
      * Set by doStartTag; doEndTag throws NullPointerException if it runs first.
      */
     private StringBuffer output = null;
     private String name ;
     private List listOfValues;

    public int doEndTag() throws JspException {
		try
		{
		 
		JspWriter out = pageContext.getOut();
		out.write(output.toString());
		return EVAL_PAGE;
		}
		catch(IOException ioe)
		{
			throw new JspTagException("Fatal IO Error");
		}
	 
    }

    public int doStartTag() throws JspException 
    {
    	output = new  StringBuffer();
		// If listOfValues was never set, this throws NullPointerException; a size of 0 takes the
		// "Not Found" branch.
		if(listOfValues.size() >0)
		{
			output.append("<p align='center'><SELECT SIZE='10' onDblClick='setValues()' NAME='"+name+"' class='select'>");
			for (int i = 0; i < listOfValues.size(); i++)
			{
					String value = escapeHtml(listOfValues.get(i).toString());
					// Every option is marked selected, the same as in the other tags.
					output.append("<OPTION VALUE='"+value+"' selected >"+value+"</OPTION>");
			}
			output.append("</SELECT></p>");
			output.append("<p align='center'>");
			output.append("<input type='button' value=' Ok ' name='OK' onClick='setValues()' class='input'>");
			output.append("<input type='button' value='Cancel' name='cancel' onClick='window.close()' class='input'></p>");
		}
		else
		{
			output.append("<p align='center'><br><br>Not Found<br><br><INPUT TYPE=BUTTON VALUE=CLOSE  class='input' onClick='javascript:window.close()' >");
		}
		// Returning SKIP_BODY means any body written inside the tag is never evaluated.
		return SKIP_BODY;
    }

		public List getListOfValues()
		{
			return listOfValues;
		}

		public String getName()
		{
			return name;
		}


		public void setListOfValues(List list)
		{
			// The list is stored as given and only read when doStartTag runs.
			listOfValues = list;
		}


		public void setName(String s)
		{
			name = s;
		}

		/**
		 * Same mapping as the other tags: & < > " and ' become entities, so "a<b" becomes
		 * "a&lt;b".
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
