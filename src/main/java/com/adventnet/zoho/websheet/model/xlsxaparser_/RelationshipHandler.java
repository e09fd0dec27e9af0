/*
 * Reads the Relationship elements of one package part's relationships XML and stores each as a
 * PackageRelationship in the ChartRepository attached to that part. startDocument must run first
 * to fetch that repository. Each Relationship start element then resolves its Target against the
 * part's path and looks up the zip entry, unless TargetMode marks it external. A failed lookup is
 * added to the shared errors list and logged, and the relationship is still stored with a null
 * target entry.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.List;
import java.util.logging.Level;

class RelationshipHandler extends AbstractEntryParser implements XMLParser
{
    ChartRepository relationships;
    private final XlsxZipReader packageReader;

    RelationshipHandler(XLSXPart entry, XlsxZipReader packageReader,XmlReader reader,List errors) {
        super(entry, reader,errors);
        this.packageReader = packageReader;
    }

    private void readRelationship(){
        String id = reader.getAttribute("Id");
        String target = reader.getAttribute("Target");
        String type = reader.getAttribute("Type");
        String targetMode = reader.getAttribute("TargetMode");

        boolean isExternal = XLSXMLDefaults.TARGET_MODE_EXTERNAL.equals(targetMode);
        XLSXPart targetEntry = null;

        if(!isExternal){
            try {
                // Target is relative to the part that holds the relationship, so it is resolved
                // against entry's path before the zip lookup.
                String targetPath = XLSXFileUtility.resolveRelativePath(entry.getPath(), target);
                targetEntry = packageReader.getEntry(targetPath);
            } catch (XLSXException ex) {
                errors.add(ex);
                ex.logException(logger,Level.WARNING);
            }
        }

        PackageRelationship packageRelationship = new PackageRelationship(id,targetEntry,target,isExternal);
        relationships.addEntry(packageRelationship);
    }

    @Override
    public void startElement(String localName) {
        if(reader.getEventType() == 2){
            if(localName.equals("Relationship")){
                readRelationship();
            }
        }
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startDocument() {
        relationships = (ChartRepository)entry.getRepository();
    }
}
