/*
 * Describes one searchable service: class names kept as strings for the screens, adapters and view
 * models it uses, Android resource IDs for its labels, icon and colours, feature flags, scopes and
 * a module list. Instances come from ServiceClassBuilder. Chained setters fill the builder,
 * build() checks a few required values, and the constructor copies each builder field through the
 * builder's package-level static readers. After construction only the name and the selection
 * position and count can change. The scopes array and the module list are shared by reference with
 * the builder's inputs and the getters' callers.
 */
package com.zoho.searchsdk.util;

import java.util.List;

public class Service {


    /**
     * Class names held as plain strings, not Class objects. Nothing in this type checks that they
     * resolve to real classes.
     */
    private String serviceName,
            filterDialogClass,
            resultsAdapterClass,
            callOutActivityClass,
            callOutFragmentClass,
            resultViewModelClass,
            calloutViewModelClass,
            settingsUpdateClass;
    /**
     * The only state besides serviceName that has setters. The constructor overwrites these 0
     * initializers with the builder's values.
     */
    private int selectedPosition = 0;
    private int selectedCount = 0;
    /**
     * String resource IDs copied from the builder. Java defaults int fields to 0, so any ID whose
     * builder setter was never called is 0.
     */
    private int portalNameResID,
            recentFeedTitleResID,
            parentAppNameResID;
    /**
     * settingsPortalTextResID comes from the builder's settingsPortalTitleResID, which
     * setSettingsPortalResID writes. allPortalDispTextResID comes from setAllPortalResID.
     */
    private int settingsPortalTextResID, allPortalDispTextResID;
    /**
     * Set once at construction and never changed afterwards. Changing a flag means building a new
     * Service. Each flag is false unless the builder set it.
     */
    private boolean isMultiPortalService,
            isFilterEnabledService,
            isSortByEnabledService,
            isListViewSupported,
            isActionEnabled,
            isNonZohoService,
            isCalloutEnabled, isDeeplinkingAvailable;
    /**
     * Filled from the builder's iconResourceID, which setIconResourceID writes.
     */
    private int resourceID;
    /**
     * Filled from the builder's displayStringResID. build() rejects -1 for this value.
     */
    private int displayNameResID;
    /**
     * Filled from the builder's imageBgColorResourceID, so it holds a resource ID, not a resolved
     * colour.
     */
    private int imageBgColor;
    private int darkTextColorResID;
    private int aboutServiceResID;
    private int serviceActionIcon;
    /**
     * Comes from setSupportedModules. It is null when that setter was never called.
     */
    private List<String> supportedModules;
    /**
     * Comes from setScopes unchanged. It is null when that setter was never called.
     */
    private String[] scopes;


    /**
     * Public, so calling it directly skips build()'s checks. The serviceName argument is used
     * instead of the builder's field. build() passes the builder's own name, so the two match on
     * that path.
     */
    public Service(String serviceName, ServiceClassBuilder serviceClassBuilder) {
        this.serviceName = serviceName;
        this.allPortalDispTextResID = ServiceClassBuilder.getAllPortalResID(serviceClassBuilder);
        this.settingsPortalTextResID = ServiceClassBuilder.getSettingsPortalTitleResID(serviceClassBuilder);
        this.portalNameResID = ServiceClassBuilder.getPortalNameResID2(serviceClassBuilder);
        this.filterDialogClass = ServiceClassBuilder.getFilterDialogClass2(serviceClassBuilder);
        this.resultsAdapterClass = ServiceClassBuilder.getResultsAdapterClass2(serviceClassBuilder);
        this.callOutActivityClass = ServiceClassBuilder.getCallOutActivityClass2(serviceClassBuilder);
        this.callOutFragmentClass = ServiceClassBuilder.getCallOutFragmentClass2(serviceClassBuilder);
        this.resultViewModelClass = ServiceClassBuilder.getResultViewModelClass2(serviceClassBuilder);
        this.calloutViewModelClass = ServiceClassBuilder.getCalloutViewModelClass2(serviceClassBuilder);
        this.settingsUpdateClass = ServiceClassBuilder.getSettingsUpdateClass2(serviceClassBuilder);
        this.isMultiPortalService = ServiceClassBuilder.isMultiPortalService2(serviceClassBuilder);
        this.isFilterEnabledService = ServiceClassBuilder.isFilterEnabledService2(serviceClassBuilder);
        this.isSortByEnabledService = ServiceClassBuilder.isSortByEnabledService2(serviceClassBuilder);
        this.isListViewSupported = ServiceClassBuilder.isListViewSupported2(serviceClassBuilder);
        this.isActionEnabled = ServiceClassBuilder.isActionEnabled2(serviceClassBuilder);
        this.isCalloutEnabled = ServiceClassBuilder.isCalloutEnabled2(serviceClassBuilder);
        this.isDeeplinkingAvailable = ServiceClassBuilder.isDeeplinkingAvailable2(serviceClassBuilder);
        this.resourceID = ServiceClassBuilder.getIconResourceID(serviceClassBuilder);
        this.selectedPosition = ServiceClassBuilder.getSelectedPosition2(serviceClassBuilder);
        this.selectedCount = ServiceClassBuilder.getSelectedCount2(serviceClassBuilder);
        this.displayNameResID = ServiceClassBuilder.getDisplayStringResID(serviceClassBuilder);
        this.parentAppNameResID = ServiceClassBuilder.getParentAppNameResID2(serviceClassBuilder);
        this.recentFeedTitleResID = ServiceClassBuilder.getRecentFeedTitleResID2(serviceClassBuilder);
        this.scopes = ServiceClassBuilder.getScopes2(serviceClassBuilder);
        this.isNonZohoService = ServiceClassBuilder.isNonZohoService2(serviceClassBuilder);
        this.aboutServiceResID = ServiceClassBuilder.getAboutServiceResID2(serviceClassBuilder);
        this.imageBgColor = ServiceClassBuilder.getImageBgColorResourceID(serviceClassBuilder);
        this.darkTextColorResID = ServiceClassBuilder.getDarkTextColorResID2(serviceClassBuilder);
        this.supportedModules = ServiceClassBuilder.getSupportedModules2(serviceClassBuilder);
        this.serviceActionIcon = ServiceClassBuilder.getServiceActionIcon2(serviceClassBuilder);
    }

    public int getAboutServiceResID() {
        return aboutServiceResID;
    }

    public int getAllPortalDispTextResID() {
        return allPortalDispTextResID;
    }

    public String getCallOutActivityClass() {
        return callOutActivityClass;
    }

    public String getCallOutFragmentClass() {
        return callOutFragmentClass;
    }

    public String getCalloutViewModelClass() {
        return calloutViewModelClass;
    }

    public int getDarkTextColorResID() {
        return darkTextColorResID;
    }

    public int getDisplayNameResID() {
        return displayNameResID;
    }

    public String getFilterDialogClass() {
        return filterDialogClass;
    }

    public int getImageBgColor() {
        return imageBgColor;
    }

    public int getParentAppNameResID() {
        return parentAppNameResID;
    }

    public int getPortalNameResID() {
        return portalNameResID;
    }

    public int getRecentFeedTitleResID() {
        return recentFeedTitleResID;
    }

    public int getResourceID() {
        return resourceID;
    }

    public String getResultViewModelClass() {
        return resultViewModelClass;
    }

    public String getResultsAdapterClass() {
        return resultsAdapterClass;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this Service and
     * the builder's array too.
     */
    public String[] getScopes() {
        return scopes;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getServiceActionIcon() {
        return serviceActionIcon;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getSettingsPortalTextResID() {
        return settingsPortalTextResID;
    }

    public String getSettingsUpdateClass() {
        return settingsUpdateClass;
    }

    /**
     * Returns the stored list itself, so a caller's edits show here and in every other holder of
     * that list.
     */
    public List<String> getSupportedModules() {
        return supportedModules;
    }

    public boolean isActionEnabled() {
        return isActionEnabled;
    }

    public boolean isCalloutEnabled() {
        return isCalloutEnabled;
    }

    public boolean isDeeplinkingAvailable() {
        return isDeeplinkingAvailable;
    }

    public boolean isFilterEnabledService() {
        return isFilterEnabledService;
    }

    public boolean isListViewSupported() {
        return isListViewSupported;
    }

    public boolean isMultiPortalService() {
        return isMultiPortalService;
    }

    public boolean isNonZohoService() {
        return isNonZohoService;
    }

    public boolean isSortByEnabledService() {
        return isSortByEnabledService;
    }

    /**
     * Neither selection setter checks its value. This type enforces no range for position or
     * count.
     */
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Renames the service after build without repeating build()'s null check, so a null name can
     * be set here.
     */
    public void setServiceName(String name) {
        this.serviceName = name;
    }


    /**
     * Each setter returns this so calls can be chained. build() may be called more than once. Each
     * resulting Service copies the builder's current values but shares its scopes array and module
     * list.
     */
    public static class ServiceClassBuilder {
        private String serviceName;
        private int displayStringResID;
        private boolean isMultiPortalService;
        private boolean isFilterEnabledService;
        private boolean isSortByEnabledService;
        private boolean isListViewSupported;
        private boolean isActionEnabled;
        private boolean isCalloutEnabled;
        private String filterDialogClass;
        private String resultsAdapterClass;
        private String callOutActivityClass;
        private String callOutFragmentClass;
        /**
         * settingsPortalTitleResID on this line is the field that setSettingsPortalResID writes.
         */
        private int portalNameResID, parentAppNameResID, settingsPortalTitleResID, recentFeedTitleResID, allPortalResID;
        private String resultViewModelClass;
        private String calloutViewModelClass;
        private String settingsUpdateClass;
        /**
         * No setter in this builder writes selectedCount. It stays 0, so every built Service
         * starts with a count of 0 and changes only through Service.setSelectedCount.
         */
        private int selectedCount;
        private int selectedPosition;
        private int iconResourceID;
        private boolean isDeeplinkingAvailable;
        private String[] scopes;
        private boolean isNonZohoService;
        private int imageBgColorResourceID;
        private int aboutServiceResID;
        private int darkTextColorResID;
        private List<String> supportedModules;
        private int serviceActionIcon;

        /**
         * Package-private static readers, one per field, each returning the field unchanged. They
         * let the Service constructor read the builder's private state without public getters.
         */
        static int getServiceActionIcon2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.serviceActionIcon;
        }

        static int getSettingsPortalTitleResID(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.settingsPortalTitleResID;
        }

        static String getSettingsUpdateClass2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.settingsUpdateClass;
        }

        /**
         * Returns a raw List, which the constructor stores as List<String>. Its elements are
         * whatever was passed to setSupportedModules.
         */
        static List getSupportedModules2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.supportedModules;
        }

        static int getAboutServiceResID2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.aboutServiceResID;
        }

        static int getAllPortalResID(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.allPortalResID;
        }

        static String getCallOutActivityClass2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.callOutActivityClass;
        }

        static String getCallOutFragmentClass2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.callOutFragmentClass;
        }

        static String getCalloutViewModelClass2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.calloutViewModelClass;
        }

        static int getDarkTextColorResID2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.darkTextColorResID;
        }

        static int getDisplayStringResID(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.displayStringResID;
        }

        static String getFilterDialogClass2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.filterDialogClass;
        }

        static int getIconResourceID(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.iconResourceID;
        }

        static int getImageBgColorResourceID(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.imageBgColorResourceID;
        }

        static boolean isActionEnabled2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.isActionEnabled;
        }

        static boolean isCalloutEnabled2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.isCalloutEnabled;
        }

        static boolean isDeeplinkingAvailable2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.isDeeplinkingAvailable;
        }

        static boolean isFilterEnabledService2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.isFilterEnabledService;
        }

        static boolean isListViewSupported2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.isListViewSupported;
        }

        static boolean isMultiPortalService2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.isMultiPortalService;
        }

        static boolean isNonZohoService2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.isNonZohoService;
        }

        static boolean isSortByEnabledService2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.isSortByEnabledService;
        }

        static int getParentAppNameResID2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.parentAppNameResID;
        }

        static int getPortalNameResID2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.portalNameResID;
        }

        static int getRecentFeedTitleResID2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.recentFeedTitleResID;
        }

        static String getResultViewModelClass2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.resultViewModelClass;
        }

        static String getResultsAdapterClass2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.resultsAdapterClass;
        }

        static String[] getScopes2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.scopes;
        }

        static int getSelectedCount2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.selectedCount;
        }

        static int getSelectedPosition2(ServiceClassBuilder serviceClassBuilder) {
            return serviceClassBuilder.selectedPosition;
        }

        /**
         * Example: a builder named "alpha" with filtering enabled and no filter dialog class
         * passes the first check and fails the second. It throws RuntimeException with a message
         * ending in "alpha".
         */
        public Service build() {

            // Throws when the name is null, or when the icon or display resource ID is exactly -1.
            // Any other int passes.
            if (serviceName == null || iconResourceID == -1 || displayStringResID == -1) {
                throw new RuntimeException("Service name/Icon cannot be null");
            }
            // A service with filtering enabled must name its filter dialog. With filtering off,
            // filterDialogClass may stay null.
            if (isFilterEnabledService && filterDialogClass == null) {
                throw new RuntimeException("Filter Dialog cannot be null, since filter is enabled in this service - " + serviceName);
            }
            // The Service copies the builder's values at this moment. Later setter calls on the
            // builder do not reach it, except through the shared array and list.
            return new Service(serviceName, this);
        }

        public ServiceClassBuilder setAboutServiceresID(int aboutServiceResID) {
            this.aboutServiceResID = aboutServiceResID;
            return this;
        }

        public ServiceClassBuilder setActionEnabled(boolean isActionEnabled) {
            this.isActionEnabled = isActionEnabled;
            return this;
        }

        public ServiceClassBuilder setAllPortalResID(int allPortalResID) {
            this.allPortalResID = allPortalResID;
            return this;
        }

        public ServiceClassBuilder setCallOutActivityClass(String callOutActivityClass) {
            this.callOutActivityClass = callOutActivityClass;
            return this;
        }

        public ServiceClassBuilder setCallOutFragmentClass(String callOutFragmentClass) {
            this.callOutFragmentClass = callOutFragmentClass;
            return this;
        }

        public ServiceClassBuilder setCalloutEnabled(boolean isCalloutEnabled) {
            this.isCalloutEnabled = isCalloutEnabled;
            return this;
        }

        public ServiceClassBuilder setCalloutViewModelClass(String calloutViewModelClass) {
            this.calloutViewModelClass = calloutViewModelClass;
            return this;
        }

        public ServiceClassBuilder setDarkTextColorResID(int darkTextColorResID) {
            this.darkTextColorResID = darkTextColorResID;
            return this;
        }

        public ServiceClassBuilder setDeeplinkingAvailable(boolean isDeeplinkingAvailable) {
            this.isDeeplinkingAvailable = isDeeplinkingAvailable;
            return this;
        }

        /**
         * Required: build() rejects -1. The value becomes Service's displayNameResID.
         */
        public ServiceClassBuilder setDisplayStringResID(int displayStringResID) {
            this.displayStringResID = displayStringResID;
            return this;
        }

        /**
         * Pairs with setFilterEnabledService: enabling filtering without setting this makes
         * build() throw.
         */
        public ServiceClassBuilder setFilterDialogClass(String filterDialogClass) {
            this.filterDialogClass = filterDialogClass;
            return this;
        }

        public ServiceClassBuilder setFilterEnabledService(boolean isFilterEnabledService) {
            this.isFilterEnabledService = isFilterEnabledService;
            return this;
        }

        /**
         * Required in the same way as the display ID. Service stores the value as resourceID.
         */
        public ServiceClassBuilder setIconResourceID(int iconResourceID) {
            this.iconResourceID = iconResourceID;
            return this;
        }

        /**
         * Takes a colour resource ID, which Service returns from getImageBgColor.
         */
        public ServiceClassBuilder setImageBgColorResID(int imageBgColorResourceID) {
            this.imageBgColorResourceID = imageBgColorResourceID;
            return this;
        }

        /**
         * Writes isListViewSupported, which Service returns from isListViewSupported.
         */
        public ServiceClassBuilder setListViewSupportStatus(boolean isListViewSupported) {
            this.isListViewSupported = isListViewSupported;
            return this;
        }

        public ServiceClassBuilder setMultiPortalService(boolean isMultiPortalService) {
            this.isMultiPortalService = isMultiPortalService;
            return this;
        }

        public ServiceClassBuilder setNonZohoService(boolean isNonZohoService) {
            this.isNonZohoService = isNonZohoService;
            return this;
        }

        public ServiceClassBuilder setParentAppNameResID(int parentAppNameResID) {
            this.parentAppNameResID = parentAppNameResID;
            return this;
        }

        public ServiceClassBuilder setPortalNameResID(int portalNameResID) {
            this.portalNameResID = portalNameResID;
            return this;
        }

        public ServiceClassBuilder setRecentFeedTitleResID(int recentFeedTitleResID) {
            this.recentFeedTitleResID = recentFeedTitleResID;
            return this;
        }

        public ServiceClassBuilder setResultViewModelClass(String resultViewModelClass) {
            this.resultViewModelClass = resultViewModelClass;
            return this;
        }

        public ServiceClassBuilder setResultsAdapterClass(String resultsAdapterClass) {
            this.resultsAdapterClass = resultsAdapterClass;
            return this;
        }

        /**
         * Stores the array reference as given, with no copy and no null check.
         */
        public ServiceClassBuilder setScopes(String[] scopes) {
            this.scopes = scopes;
            return this;
        }

        /**
         * Sets the starting selection position for each Service built afterwards. Later changes go
         * through Service.setSelectedPosition.
         */
        public ServiceClassBuilder setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            return this;
        }

        public ServiceClassBuilder setServiceActionIcon(int serviceActionIcon) {
            this.serviceActionIcon = serviceActionIcon;
            return this;
        }

        /**
         * Required: build() throws while this is null. The name also appears in the filter-check
         * exception message.
         */
        public ServiceClassBuilder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        /**
         * Writes settingsPortalTitleResID, which Service keeps as settingsPortalTextResID.
         */
        public ServiceClassBuilder setSettingsPortalResID(int settingsPortalResID) {
            this.settingsPortalTitleResID = settingsPortalResID;
            return this;
        }

        public ServiceClassBuilder setSettingsUpdateClass(String settingsUpdateClass) {
            this.settingsUpdateClass = settingsUpdateClass;
            return this;
        }

        public ServiceClassBuilder setSortByEnabledService(boolean isSortByEnabledService) {
            this.isSortByEnabledService = isSortByEnabledService;
            return this;
        }

        /**
         * Stores the list reference as given. build() does not check it, so it may be null or
         * empty.
         */
        public ServiceClassBuilder setSupportedModules(List<String> supportedModules) {
            this.supportedModules = supportedModules;
            return this;
        }

    }
}
