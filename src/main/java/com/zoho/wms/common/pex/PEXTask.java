/*
 * Task built from a command and a Hashtable. It passes 1 and the table to its base class and
 * reports a key derived from the command.
 */
package com.zoho.wms.common.pex;

import java.util.Hashtable;

public class PEXTask extends PEXBaseTask {



    public enum ServerType
	{
		RSERVER("RS"),
		RTCP("RT");

		private String name;



		private ServerType(String name)
		{
			this.name = name;
		}
	}

	private String serverAddress;
	private String taskKey;

	public PEXTask(PexCommand pexCommand, Hashtable table){
		super(1,table);
		this.serverAddress = pexCommand.toString();
		// The key is "teg@RS:" followed by the command's string form, which is also stored as
		// serverAddress.
		this.taskKey = "teg@RS:"+pexCommand;
	}

	@Override
	protected String getKey() {
		return taskKey;
	}
}
