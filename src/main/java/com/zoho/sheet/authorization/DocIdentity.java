package com.zoho.sheet.authorization;

import com.adventnet.zoho.websheet.model.TabInfo;
import com.adventnet.zoho.websheet.model.WorkbookContainer;

/**
 * Holds who is accessing which container, workbook and tab, with the user's access rights and the
 * tab type. There are no setters, so every value is fixed at construction.
 */
public class DocIdentity {
    
    private String containerIdentity;
    private String userIdentity;
    private String tabIdentity; 
    private String bookIdentity;
    private String accessIdentity;
    private TabInfo.TabType tabType;
    
    /**
     * Only the seven-argument constructor sets this. Whether it is null alone decides state-less
     * access.
     */
    private WorkbookContainer container;
    
    /**
     * Being private, this makes every instance go through one of the public constructors below.
     */
    private DocIdentity() {
    }
    
    @Override
    public String toString()
    {
        return "  containerIdentity  ::  "+containerIdentity+"  userIdentity :: "+userIdentity+" tabIdentity  ::  "+tabIdentity+" bookIdentity::  "+bookIdentity+"  accessIdentity ::   "+accessIdentity+"  isStateLessAccess :: "+(container!=null)+" tabType :: "+tabType;
    }
    
    public String getAccessIdentity() {
        return accessIdentity;
    }
    public String getContainerIdentity() {
        return containerIdentity;
    }
    
    /**
     * Returns null unless isStateLessAccess() is true.
     */
    public WorkbookContainer getStateLessContainer() {
        return this.container;
    }
    public String getTabIdentity() {
        return tabIdentity;
    }
    
    public TabInfo.TabType getTabType() {
        return tabType;
    }
    
    public String getUserIdentity() {
        return userIdentity;
    }
    public String getWorkBookIdentity() {
        return bookIdentity;
    }
    /**
     * True only for instances built with a non-null container. The six-argument constructor always
     * leaves this false.
     */
    public boolean isStateLessAccess() {
        return container != null;
    }
    /**
     * 
     * @param tabIdentity
     *            id of the tab
     * @param userIdentity
     *            User id under Who access the docs.
     * @param containerIdentity
     *            Docid as a container
     * @param bookIdentity workbook id
     * @param accessIdentity
     *            access Rights of the user.
     * @param tabType
     *            type of the tab
     */
    public DocIdentity(String containerIdentity, String userIdentity, String tabIdentity,
        String bookIdentity, String accessIdentity, TabInfo.TabType tabType) {
        
        this.containerIdentity = containerIdentity;
        this.userIdentity = userIdentity;
        this.tabIdentity = tabIdentity;
        this.bookIdentity = bookIdentity;
        this.accessIdentity = accessIdentity;
        this.tabType = tabType;
    }
    
    /**
    * 
    * @param tabIdentity id of the tab
    * @param userIdentity User id under Who access the docs.
    * @param containerIdentity Docid as a container
    * @param bookIdentity workbook id
    * @param accessIdentity  access Rights of the user.
    * @param container container holding the doc infos for state-less access
    * @param tabType type of the tab
    */
    public DocIdentity(String containerIdentity, String userIdentity, String tabIdentity,
        String bookIdentity, String accessIdentity, WorkbookContainer container,TabInfo.TabType tabType) {
        
        this.containerIdentity = containerIdentity;
        this.userIdentity = userIdentity;
        this.tabIdentity = tabIdentity;
        this.bookIdentity = bookIdentity;
        this.accessIdentity = accessIdentity;
        this.container = container;
        this.tabType = tabType;
    }
}
