/*
 * Carries the settings for one command request: a label and operation type, plus whichever extra
 * field the chosen constructor fills. Each constructor sets only its own fields, so the rest keep
 * Java defaults of null, 0 or false, and a caller should read only the getters that match the
 * constructor it used.
 */
package app.command2;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;

import net.sf.json.JSONArray;

public class CommandRequest {

    private int index;
    private String label;
    private String description;
    private String name;
    /**
     * Package-private, unlike the other fields, so classes in this package can read or set the
     * arguments directly.
     */
    JSONArray arguments;
    private boolean visible;
    private String viewName;
    private boolean enabled;
    private OperationType operationType;
    private int count;

    
    /**
     * The only constructor that sets enabled, and it sets nothing else, so requests built any
     * other way report isEnabled() as false.
     */
    public CommandRequest(boolean enabled){
        this.enabled = enabled;
    }

    public boolean isEnabled(){
        return enabled;
    }
    public String getLabel(){
        return label;
    }

    public OperationType getOperationType(){
        return operationType;
    }

    public JSONArray getArguments(){
        return arguments;
    }

    public String getName(){
        return name;
    }

    public int getCount(){
        return count;
    }

    public String getDescription(){
        return description;
    }

    public boolean isVisible(){
        return visible;
    }

    public CommandRequest(String name, String label, boolean visible,OperationType operationType){
        this.name          = name;
        this.label         = label;
        this.visible       = visible;
        this.operationType = operationType;
    }


    /**
     * These overloads differ only in parameter types: (String, String, ...) fills description,
     * (String, boolean, ...) fills visibility and (String, int, ...) fills count.
     */
    public CommandRequest(String label, String description, OperationType operationType){
        this.label        = label;
        this.description  = description;
        this.operationType= operationType;
    }

    public CommandRequest(String label, boolean visible,OperationType operationType){
        this.label         = label;
        this.visible       = visible;
        this.operationType = operationType;
    }

    public CommandRequest(String label, int count,OperationType operationType){
        this.label         = label;
        this.count         = count;
        this.operationType = operationType;
    }

    public CommandRequest(JSONArray arguments, String label, OperationType operationType){
        this.arguments     = arguments;
        this.operationType = operationType;
        this.label         = label;
    }

    public CommandRequest(int index,String label, OperationType operationType){
        this.index         = index;
        this.operationType = operationType;
        this.label         = label;
    }

    /**
     * Stores the view as its toString text, so a null view fails here with a NullPointerException.
     */
    public CommandRequest(Workbook.View viewName, String label, OperationType operationType){
        this.viewName      = viewName.toString();
        this.operationType = operationType;
        this.label         = label;
    }
}
