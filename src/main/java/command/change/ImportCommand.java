/*
 * Carries a list of imports and, on execute, passes it to an ImportInfoGenerator, which writes
 * import information into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ImportInfoGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.ArrayList;
import java.util.List;

public class ImportCommand implements Command {
    
    private List imports;
    
    /**
     * After construction, imports refers to the caller's list itself, so later changes by the
     * caller are seen at execute.
     */
    public ImportCommand(List importList) {
        this.imports = new ArrayList();
        this.imports = importList;
    }
    
    /**
     * Works only with an ImportInfoGenerator; any other generator type fails the cast.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((ImportInfoGenerator) generator).writeImportInfo(imports);
    }

    @Override
    public String toString() {
        return "ImportCommand";
    }

}
