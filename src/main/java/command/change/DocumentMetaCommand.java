/*
 * Carries DocumentMetaData until execute passes it to the generator's writeDocumentMeta.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.data.DocumentMetaData;
import com.adventnet.zoho.websheet.model.response.generators.DocumentMetaGenerators;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

public class DocumentMetaCommand implements Command{

	DocumentMetaData meta;
	
	public DocumentMetaCommand(DocumentMetaData meta){
		
		this.meta = meta;
	}
	
	/**
	 * The generator must implement DocumentMetaGenerators, or the cast throws.
	 */
	@Override
	public void execute(ResponseGenerator generator) {

		((DocumentMetaGenerators)generator).writeDocumentMeta(meta);
	}

	/**
	 * Returns a constant name, not the contents of the metadata.
	 */
	@Override
	public String toString(){
		
		return "DocumentMetaCommand";
	}
	
	
}
