/*
 * Keeps request attributes and parameters in one untyped map, so a value stored with setAttribute
 * is returned by both getAttribute and getParameter, the latter casting it to String. getSession
 * always returns null.
 */
package com.zoho.sheet.action;

import java.util.HashMap;

public class HttpServletRequest {
    
    private HashMap requestMap = new HashMap();

    public HttpServletRequest()
    {
        
    }

    public Object getAttribute(String name) 
    {
        return requestMap.get(name);
    }

    public String getParameter(String name) 
    {
        return (String)requestMap.get(name);
    }

    public void setAttribute(String attrName, Object attrObject) 
    {
        requestMap.put(attrName, attrObject);
    }

    public HttpServletRequest getSession() {
        return null;
    }
    
}
