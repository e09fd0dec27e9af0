/*
 * Describes one user who has a document open: identity fields and permission and access levels
 * copied from a builder, plus a map from tab key to TabInfo filled on demand by getOrCreateTab.
 * Equality is identity, while the hash comes from zuid alone, so two profiles with the same zuid
 * are unequal but share a hash.
 */
package com.adventnet.zoho.websheet.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

public class UserProfile {
    public static final Logger LOGGER = Logger.getLogger(UserProfile.class.getName());
    private String zuid;
    private String userName;
    private String email;
    private String domain;
    private PermissionType permissionType;
    private AccessType accessType;
    private String accountId;
    private Map tabs = null;
    private int maxSessions;
    private List sessions = null;

    /**
     * accountId and sessions are not set here, so they stay null; each profile gets its own empty
     * tab map.
     */
    public UserProfile(UserProfileBuilder builder) {
        this.zuid = builder.zuid;
        this.userName = builder.userName;
        this.email = builder.email;
        this.domain = builder.domain;
        this.permissionType = builder.permissionType;
        this.accessType = builder.accessType;
        this.tabs = new HashMap();
        this.maxSessions = builder.maxSessions;
    }

    public static UserProfileBuilder newBuilder() {
        return new UserProfileBuilder();
    }

    public AccessType getAccessType() {
        return this.accessType;
    }

    public String getDomain() {
        return domain;
    }

    public String getEmail() {
        return this.email;
    }

    public PermissionType getPermissionType() {
        return this.permissionType;
    }

    /**
     * A key that has no TabInfo yet gets a new one, named by sandboxInfo and typed by type.
     */
    public TabInfo getOrCreateTab(String tabKey, String sandboxInfo, TabInfo.TabType type) throws Exception {
        // For a key that already exists, the sandboxInfo and type of a later call are ignored and
        // the first TabInfo is kept.
        TabInfo tabInfo = (TabInfo) tabs.get(tabKey);
        if (Objects.isNull(tabInfo)) {
            tabInfo = new TabInfo(sandboxInfo, type);
            tabs.put(tabKey, tabInfo);
        }
        return tabInfo;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 97 * hash + (zuid != null ? zuid.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    public String getUserName() {
        return userName;
    }

    public String[] getTabNames() {
        List names = new ArrayList();
        // Tabs with a null name are skipped; the order follows the HashMap and is not fixed.
        this.tabs.values().stream().filter(tab -> (Objects.nonNull(((TabInfo) tab).getName()))).forEach((value) -> {
            names.add(((TabInfo) value).getName());
        });
        return (String[]) ( names.toArray(new String[0]));
    }

    /** Reads the profile's tabs again, as WorkbookContainer.refreshProfiles does for every profile. */
    public void refresh() {
        getTabNames();
    }

    public String getZuid() {
        return this.zuid;
    }

    public boolean hasTab(String tabKey) {
        return this.tabs.containsKey(tabKey);
    }

    @Override
    public String toString() {
        // The last label lists the tab names from getTabNames.
        return "UserProfile:: user:" + userName + " ::zuid:" + zuid + " ::accountid:" + accountId + " ::permissionType:" + permissionType + " ::wmsRawSeesionIds:" + Arrays.toString(getTabNames());
    }

    public enum AccessType {
        AUTH, PUBLIC_ORG, PUBLIC_EXTERNAL, REMOTE, AUTH_REMOTE, ;

        private AccessType() {
        }
    }

    public enum PermissionType {
        NONE, READ, READ_COMMENT, READ_WRITE, READ_WRITE_SAVE, READ_WRITE_SAVE_SHARE, READ_WRITE_SAVE_SHARE_DELETE;

        private PermissionType() {
        }
    }

    /**
     * Mutable holder with public fields that the UserProfile constructor copies; it has no
     * accountId field.
     */
    public static class UserProfileBuilder {
        public String zuid;
        public String userName;
        public String email;
        public String domain;
        public UserProfile.PermissionType permissionType;
        public UserProfile.AccessType accessType;
        public int maxSessions;
    }
}
