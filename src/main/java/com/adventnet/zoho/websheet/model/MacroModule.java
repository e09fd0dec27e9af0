package com.adventnet.zoho.websheet.model;

import java.util.logging.Logger;

/**
 * The macro module model contains the object which holds the attribute and the
 * methods used to set and get the values of the attribute
 *
 */
public class MacroModule implements Cloneable{
    
    /**
     * A named macro module with header and source text, both defaulting to "".
     */
    private static Logger LOGGER = Logger.getLogger(MacroModule.class.getName());
    /**
     * Name of Macro Module.
     */
    private String name;
    
    /**
     * header
     */
    private String header = "";
    /**
     * Source
     */
    private String source = "";

    /**
     * Method constructor.
     * @param moduleName Name of the module.
     */
    public MacroModule(final String moduleName){
        this.name = moduleName;
    }
    /*
     * Create and return with all the properties as the clone of the current module object. 
     */
    @Override
    public MacroModule clone(){
        MacroModule moduleData;
        try
        {
            // A field-by-field copy is enough, since all fields are immutable Strings.
            moduleData = (MacroModule) (super.clone());
        }
        catch(CloneNotSupportedException ex)
        {
            LOGGER.info("MacroModule can't clone");
            moduleData = null;
        }
        return moduleData;
    }

    ////////////////////////////////////////////////////////////////////////
    /*
     * get the module name
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * @return the source
     */
    public String getSource() {
        // The getter rewrites the field. A null source, or one starting with the closing module
        // tag, becomes "", and later calls see "".
        if(this.source == null)
            this.source = "";
        if(this.source.startsWith("</script:module>")){
            this.source = "";
        }
        return source;
    }

    /**
     * @param source the source to set
     */
    public void setSource(String source) {
        // Null is accepted here; getSource turns it into "".
        this.source = source;
    }
}
