/*
 * Indexes a part's package relationships by id, by target part for internal targets, and by target
 * file name, where one name can gather several relationships. addEntry fills the maps and the
 * getters only read them, giving null for anything never added.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

class ChartRepository implements XLSXRepository {
    
    private Map byName = null;
    private Map byKey = null;
    private Map byReference = null;
    
    ChartRepository(){
        this.byName = new HashMap();
        this.byKey = new HashMap();
        this.byReference = new HashMap();
    }
    
    /**
     * A repeated id or target replaces the earlier entry in byName and byReference, while byKey
     * keeps every relationship for a file name in insertion order.
     */
    void addEntry(PackageRelationship r){
        byName.put(r.getId(), r);
        List relations;
        try {
            if(!r.isExternal()){
                byReference.put(r.getTargetFile(), r);
            }
        } catch (XLSXException ex) {
            // A failure in isExternal or getTargetFile only leaves this relationship out of
            // byReference; it is still indexed by id and by file name.
            ex.logException(Logger.getLogger(ChartRepository.class.getName()), Level.WARNING);
        }
        if(!byKey.containsKey(r.getTargetFileName())){
            relations = new ArrayList();
            byKey.put(r.getTargetFileName(), relations);
        }else{
            relations = (List)byKey.get(r.getTargetFileName());
        }
        relations.add(r);
    }
    
    PackageRelationship getByName(String id){
        return (PackageRelationship)byName.get(id);
    }
    
    PackageRelationship getByReference(XLSXPart r){
        return (PackageRelationship)byReference.get(r);
    }
    
    List getListByKey(String r){
        return (List)byKey.get(r);
    }
}
