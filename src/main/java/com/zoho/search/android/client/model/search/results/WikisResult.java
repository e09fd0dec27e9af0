/*
 * Data holder for one wiki page search hit, tagged "wiki", with page, category, author and
 * modifier details filled through setters.
 */
package com.zoho.search.android.client.model.search.results;

public class WikisResult extends AbstractSearchResult {
    private String page;
    private String page_id;
    private String wiki_id;
    private String wiki_category_id;
    private String time;
    private String type;
    private String author;
    private String authorDisplayName;
    private String lastModifierDisplayName;
    /**
     * Package-private, unlike the other fields, and a primitive long, so it reads 0 until
     * setAuthorZUID is called.
     */
    long authorZUID;
    private int position;


    /**
     * The entity ID goes both to AbstractSearchResult, with the fixed type "wiki", and into
     * wiki_id. wiki_id has no setter, so getWikiId always returns the constructor's value.
     */
    public WikisResult(String service, int position, String entityId) {
        super("wiki", service, position, entityId);
        this.wiki_id=entityId;
    }

    public void setLastModifierDisplayName(String lastModifierDisplayName) {
        this.lastModifierDisplayName = lastModifierDisplayName;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * The setter and getter use camel case, while the field keeps the snake-case name page_id;
     * setWikiCategoryId follows the same pattern.
     */
    public void setPageId(String page_id) {
        this.page_id = page_id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWikiCategoryId(String wiki_category_id) {
        this.wiki_category_id = wiki_category_id;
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

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorDisplayName(String authorDisplayName) {
        this.authorDisplayName = authorDisplayName;
    }

    public void setAuthorZUID(long authorZUID) {
        this.authorZUID = authorZUID;
    }
}
