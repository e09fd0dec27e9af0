/*
 * Website search result with the module type fixed to "website". Its title, summary, path, article
 * ID, service name and video URL are all set after construction, along with an optional
 * WebsiteMetaData object.
 */
package com.zoho.search.android.client.model.search.results;

import com.zoho.search.android.client.model.search.metadata.WebsiteMetaData;

public class WebsiteResult extends AbstractSearchResult {

	private String articleId;
	private String path;
	private String resultServiceName;
	private String summary;
	private String title;
	private String videoURL;

	private WebsiteMetaData websiteMetaData;

	/**
	 * No display title is accepted here: the superclass gets an empty string, and the title is
	 * kept instead in the title field set through setTitle.
	 */
	public WebsiteResult( String portalID, int positionIndex ) {
		super("website", portalID, positionIndex,"");
	}

	public void setVideoURL( String videoURL ) {
		this.videoURL = videoURL;
	}

	/**
	 * Kept by reference, so the result shares this object with the caller.
	 */
	public void setWebsiteMetaData( WebsiteMetaData websiteMetaData ) {
		this.websiteMetaData = websiteMetaData;
	}


	public String getArticleId() {
		return articleId;
	}

	public String getPath() {
		return path;
	}

	public String getResultServiceName() {
		return resultServiceName;
	}

	public String getSummary() {
		return summary;
	}

	public String getTitle() {
		return title;
	}

	public String getVideoURL() {
		return videoURL;
	}

	public WebsiteMetaData getWebsiteMetaData() {
		return websiteMetaData;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setResultServiceName(String resultServiceName) {
		this.resultServiceName = resultServiceName;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
