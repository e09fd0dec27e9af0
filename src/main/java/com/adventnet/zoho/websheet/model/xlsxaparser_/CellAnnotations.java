/*
 * Collects annotation data keyed by cell reference and renders it as a debug string. The map is
 * created on the first putAnnotation call, so getAnnotations returns null when nothing was added.
 * A repeated cell reference replaces the earlier annotation.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.AnnotationData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class CellAnnotations implements XLSXRepository
{

    /**
     * Raw map from cell reference string to AnnotationData; null until the first annotation
     * arrives.
     */
    private Map annotations;

    void putAnnotation(String cellRef, AnnotationData annotation)
    {
        if (annotations == null)
            annotations = new HashMap();
        annotations.put(cellRef, annotation);
    }

    public Map getAnnotations()
    {
        return annotations;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        if (annotations != null)
        {
            String cellRef = null;
            // Entries come out in HashMap order, not sheet order. Each value is cast back to
            // AnnotationData because the map is untyped.
            Iterator iter = annotations.keySet().iterator();
            while (iter.hasNext())
            {
                cellRef = (String) iter.next();
                builder.append("ref :");
                builder.append(cellRef);
                builder.append(";annotation :");
                builder.append(((AnnotationData) annotations.get(cellRef)).getContent());
            }
        }
        return builder.toString();
    }

}
