package com.adventnet.zoho.websheet.model;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * The macro library model contains the object which holds the attribute and the
 * methods used to set and get the values of the attribute
 *
 */
public class MacroLibrary implements Cloneable{
    
    /**
     * The three flags are kept as Boolean strings, "true" or "false", and default to "false".
     */
    private static Logger LOGGER = Logger.getLogger(MacroLibrary.class.getName());
    
    /**
     * Whether the library is encrypted, as a Boolean string.
     */
    private String encrypted = "false";
    /**
     * Whether the library is hidden, as a Boolean string.
     */
    private String hidden = "false";
    /**
     * Whether the library is read-only, as a Boolean string.
     */
    private String readOnly = "false";
    /**
     * Name of the macro library.
     */
    private String  name;
    /**
     * List of macro modules.
     */
    private List<MacroModule> modules = new ArrayList<>();

    /**
     * Not serialized.
     */
    private transient List<MacroModule> moduleCache = new ArrayList<>();

    /**
     * Method constructor.
     * @param libraryName Name of the library.
     */
    public MacroLibrary(final String libraryName)
    {
        this.name = libraryName;
    }
    
    ////////////////////////////////////////////////////////////////////////
    /*
     * Add module to the module list
     * @param module : module object
     */
    public void addModule(final MacroModule module)
    {
        this.modules.add(module);
    }
    /*
     * Create and return with all the properties as the clone of the current library object. 
     */
    @Override
    public MacroLibrary clone(){
        MacroLibrary libraryMacroData;
        try
        {
            // Object.clone shares the modules list. The next lines give the copy its own list of
            // cloned modules, so edits to one library do not reach the other.
            libraryMacroData = (MacroLibrary) (super.clone());
        }
        catch(CloneNotSupportedException ex)
        {
            LOGGER.info("MacroLibrary can't clone");
            libraryMacroData = null;
        }
        List<MacroModule> modules = new ArrayList<>();
        libraryMacroData.modules = modules;
        for (final MacroModule module : this.modules) {
                modules.add(module.clone());
        }
        return libraryMacroData;
    }
    
    ////////////////////////////////////////////////////////////////////////
    /**
     * Get name of this macro library
     * @return String name of the library
     */
    public String  getName()
    {
        return this.name;
    }

    /**
     * Linear search by exact name. Returns the first match, or null when none matches.
     */
    public MacroModule getModule(String moduleName){
        for(int i = 0, n =  this.modules.size(); i < n; i++){
            MacroModule module = this.modules.get(i);
            if(module.getName().equals(moduleName)){
                return module;
            }
        }
        return null;
    }

    /**
     * Removes only the first module with that name and does nothing when none matches. The break
     * is needed because removal shifts later indexes while n stays fixed.
     */
    public void removeModule(String moduleName){
        for(int i = 0, n =  this.modules.size(); i < n; i++){
            MacroModule module = this.modules.get(i);
            if(module.getName().equals(moduleName)){
                this.modules.remove(i);
                break;
            }
        }
    }
    
    ////////////////////////////////////////////////////////////////////////
}
