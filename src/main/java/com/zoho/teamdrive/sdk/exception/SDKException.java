/*
 * Turns an error reply from the server into an unchecked exception that carries the status code,
 * an error id, a title and optional meta entries. A JSON body is read from the first element of
 * its "errors" array. Any body that fails that parse keeps the status code as the id and the raw
 * text as the title. The second constructor builds the exception from an id alone and looks the
 * title up in SDKExceptionCodes. getMessage joins the id and title, for example "E1 : Not found".
 */
package com.zoho.teamdrive.sdk.exception;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKException extends RuntimeException {
	
	private static Logger logger = Logger.getLogger(SDKException.class.getName());
	
	private int code;

	private String id;

	private String title;

	/**
	 * Null unless the first error object has a "meta" key; an empty meta object gives an instance
	 * whose map stays empty.
	 */
	private ExceptionMeta meta;

	

	/**
	 * Example: code 404 with body {"errors":[{"id":"E1","title":"Not found"}]} sets id "E1" and
	 * title "Not found". A missing "errors" key or an empty array also throws JSONException and
	 * ends in the fallback below.
	 */
	public SDKException(int code,String resp) throws Exception{
		logger.log(Level.INFO,"::: Response Code ::: " + code+" ::: In Exception response"+resp);
		JSONObject respobj;
		try {
			respobj = new JSONObject(resp);
			this.code = code;
			this.id = respobj.getJSONArray("errors").getJSONObject(0).getString("id");
			this.title = respobj.getJSONArray("errors").getJSONObject(0).getString("title");
			JSONObject metaObj = new JSONObject();
			if(respobj.getJSONArray("errors").getJSONObject(0).has("meta"))
			{
				metaObj = respobj.getJSONArray("errors").getJSONObject(0).getJSONObject("meta");
			}
			else
			{
				metaObj = null;
			}
			Iterator<String> keys = null;
			if (metaObj != null) {
				keys = metaObj.keys();
				this.meta = new ExceptionMeta();
				// collect every meta entry into one map
				Map<String,Object> map = new HashMap<>();
				while (keys.hasNext()) {
					String key = keys.next();
					map.put(key, metaObj.get(key));
					// Each pass stores the same map, so after the loop meta holds every key of the
					// meta object.
					meta.setValue(map);
				}
			}
		} catch (JSONException e) {
			// response body is not JSON: keep it as the title
			this.code = code;
			// Example: status 500 with body "Server busy" gives id "500" and message "500 : Server
			// busy".
			this.id = "" + code;
			this.title = resp;
		} 
		catch(Exception e) {
			throw e;
		}
	}
	

	public int getCode() {
		return code;
	}

	public String getId() {
		return this.id;
	}

	@Override
	public String getMessage() {
		return id + " : " + title;
	}

	public ExceptionMeta getMeta() {
		return meta;
	}

	public String getTitle() {
		return this.title;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMeta(ExceptionMeta meta) {
		this.meta = meta;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * code keeps its default of 0 and meta stays null, so getMeta returns null for exceptions
	 * built this way.
	 */
	public SDKException(String id) throws Exception{
		this.id = id;
		this.title = SDKExceptionCodes.getErrorDescription(id);
		logger.log(Level.INFO,"::: Response Code ::: " + id+" ::: In Exception response"+this.title+" ::: Meta"+meta);
	}
	

	public static class ExceptionMeta{
		
		private Map<String, Object> value = new HashMap<>();

		public Map<String, Object> getValue() {
			return value;
		}

		public void setValue(Map<String, Object> value) {
			this.value = value;
		}
		
	}


}
