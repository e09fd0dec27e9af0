/*
 * Holds one website knowledge-base article result as a callout: path, rendering domain, result
 * service name, title, answer, article id, opening URL, summary, video URL and website metadata.
 * Values are stored and returned as set. The title accessors override the superclass pair and use
 * this class's own title field.
 */
package com.zoho.search.android.client.model.callout;

import com.zoho.search.android.client.model.search.metadata.WebsiteMetaData;

public class WebsiteKBCallout extends AbstractCalloutResult {
    private String path,renderingDomain,resultServiceName,title,answer,
            articleId,openingURL,summary,videoURL;
    /**
     * Has a getter but no setter here, so getWebsiteMetaData returns null unless the field is
     * assigned outside these accessors.
     */
    private WebsiteMetaData websiteMetaData;

    public WebsiteKBCallout() {
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRenderingDomain(String renderingDomain) {
        this.renderingDomain = renderingDomain;
    }

    public void setResultServiceName(String resultServiceName) {
        this.resultServiceName = resultServiceName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }


    /**
     * Reads this class's own title field, which setTitle below writes.
     */
    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getOpeningURL() {
        return openingURL;
    }

    public String getPath() {
        return path;
    }

    public String getRenderingDomain() {
        return renderingDomain;
    }

    public String getResultServiceName() {
        return resultServiceName;
    }

    public String getSummary() {
        return summary;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public WebsiteMetaData getWebsiteMetaData() {
        return websiteMetaData;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setOpeningURL(String openingURL) {
        this.openingURL = openingURL;
    }
}
