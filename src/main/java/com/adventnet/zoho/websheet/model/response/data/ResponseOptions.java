/*
 * Bundles settings for building a response: names, headers, flags, columns, a collection, a title,
 * an operation type and the three boolean switches useHeader, useFooter and useTotal. All values
 * come from one of two constructors and are read back through getters; there are no setters.
 */
package com.adventnet.zoho.websheet.model.response.data;

import com.adventnet.zoho.websheet.model.util.CommandConstants;

import java.util.Collection;
import java.util.List;

public class ResponseOptions {
    private List names;
    private CommandConstants.OperationType operationType;
    private Collection collection;
    private String title;
    private List headers;
    private List flags;
    private List columns;
    private boolean useHeader;
    private boolean useFooter;
    private boolean useTotal;

    /**
     * The name argument is stored as the title returned by getTitle.
     */
    public ResponseOptions(List names, Collection collection, List headers, List flags, String name, List columns, CommandConstants.OperationType operationType, boolean useHeader, boolean useFooter, boolean useTotal) {
        this.names = names;
        this.collection = collection;
        this.title = name;
        this.headers = headers;
        this.flags = flags;
        this.columns = columns;
        this.operationType = operationType;
        this.useHeader = useHeader;
        this.useFooter = useFooter;
        this.useTotal = useTotal;
    }

    public String getTitle() {
        return this.title;
    }

    public List getFlags() {
        return this.flags;
    }

    public Collection getCollection() {
        return this.collection;
    }

    public List getColumns() {
        return this.columns;
    }

    public List getNames() {
        return this.names;
    }

    public CommandConstants.OperationType getOperationType() {
        return this.operationType;
    }

    public List getHeaders() {
        return this.headers;
    }

    public boolean isUseFooter() {
        return this.useFooter;
    }

    public boolean isUseTotal() {
        return this.useTotal;
    }

    public boolean isUseHeader() {
        return this.useHeader;
    }

    /**
     * Leaves collection, flags and columns unset, so getCollection, getFlags and getColumns return
     * null for objects built this way.
     */
    public ResponseOptions(List names, List headers, String name, CommandConstants.OperationType operationType, boolean useHeader, boolean useFooter, boolean useTotal) {
        this.names = names;
        this.headers = headers;
        this.title = name;
        this.operationType = operationType;
        this.useHeader = useHeader;
        this.useFooter = useFooter;
        this.useTotal = useTotal;
    }
}
