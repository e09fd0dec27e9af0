package com.zoho.welvevel.admin.models;

/**
 * The announcement banner that the remote configuration holds: whether to show it, its template
 * and time stamp (millis, compared with the last one shown), and the banner's content.
 */
public class ZoholicsBannerResponse {

    private String shouldShowPromo;
    private String millis;
    private String template;
    private ZoholicsBanner banner;

    public String getShouldShowPromo() {
        return shouldShowPromo;
    }

    public String getMillis() {
        return millis;
    }

    public String getTemplate() {
        return template;
    }

    public ZoholicsBanner getBanner() {
        return banner;
    }

    /** What a banner screen shows: subtitle, description, the button's title and link, and the text shared. */
    public static class ZoholicsBanner {

        private String subtitle;
        private String description;
        private String buttonTitle;
        private String url;
        private String shareContent;

        public String getSubtitle() {
            return subtitle;
        }

        public String getDescription() {
            return description;
        }

        public String getButtonTitle() {
            return buttonTitle;
        }

        public String getUrl() {
            return url;
        }

        public String getShareContent() {
            return shareContent;
        }
    }
}
