/*
 * Keeps a list of row headers and passes it to writeRowHeaders when run.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;
import com.adventnet.zoho.websheet.model.response.generators.RowHeadersGenerator;

import java.util.List;

public class RowHeaderCommand implements Command{

	List headers;
	
	public RowHeaderCommand(List headers) {

		this.headers = headers;
	}

	/**
	 * Requires a RowHeadersGenerator, or the cast fails with a ClassCastException.
	 */
	@Override
	public void execute(ResponseGenerator generator) {
		((RowHeadersGenerator)generator).writeRowHeaders(headers);
	}

	/**
	 * Returns a fixed descriptive label, not the headers.
	 */
	@Override
	public String toString(){

		return "row Header Command ";
	}
}
