/*
 * Holds the fields of one wiki search callout result. Each field is set on its own through a
 * setter and read back through a getter. Nothing is derived or checked, so a null string stays
 * null.
 */
package com.zoho.search.android.client.model.callout;

public class WikiCallout extends AbstractCalloutResult {
	
	private String author;
	private String authorDisplayName;
	private String lastModifierDisplayName;
	private String content;
	private String page;
	private String page_id;
	private String time;
	private String type;
	private String wiki_id;
	private String workSpaceName;
	private String wiki_category_id;

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setAuthorDisplayName(String authorDisplayName) {
		this.authorDisplayName = authorDisplayName;
	}
	/**
	 * Author identifier is a primitive long, so it reads 0 until setAuthorZUID runs, while the
	 * String fields start as null.
	 */
	long authorZUID;

	public void setAuthorZUID(long authorZUID) {
		this.authorZUID = authorZUID;
	}

	public void setContent(String content) {
		this.content = content;
	}


	public void setLastModifierDisplayName(String lastModifierDisplayName) {
		this.lastModifierDisplayName = lastModifierDisplayName;
	}

	public void setPage(String page) {
		this.page = page;
	}
	
	/**
	 * Stores into page_id, the field getPageId reads back.
	 */
	public void setPageId(String page_id) {
		this.page_id = page_id;
	}

	/**
	 * Time is kept as the raw string given, with no parsing or format check.
	 */
	public void setTime(String time) {
		this.time = time;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setWikiCategoryId(String wiki_category_id) {
		this.wiki_category_id = wiki_category_id;
	}

	public void setWorkSpaceName(String workSpaceName) {
		this.workSpaceName = workSpaceName;
	}

	public String getAuthor() {
		return author;
	}

	public String getAuthorDisplayName() {
		return authorDisplayName;
	}

	public long getAuthorZUID() {
		return authorZUID;
	}

	public String getContent() {
		return content;
	}


	public String getPage() {
		return page;
	}

	public String getPageId() {
		return page_id;
	}

	public String getTime() {
		return time;
	}

	public String getType() {
		return type;
	}

	public String getWikiCategoryId() {
		return wiki_category_id;
	}

	public String getWikiId() {
		return wiki_id;
	}

	public String getWorkSpaceName() {
		return workSpaceName;
	}
}
