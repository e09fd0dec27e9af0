package com.zoho.search.android.client.model;

/**
 * A search saved as a card: its name and description, the service it searches, its query and
 * filters (the card config, as JSON) and, once saved, its id and time.
 */
public class SavedSearch {

    private String name;
    private String description;
    private String id;
    private String service;
    protected String jsonArray;
    private long time;

    public SavedSearch(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getJsonArray() {
        return jsonArray;
    }

    public void setJsonArray(String jsonArray) {
        this.jsonArray = jsonArray;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
