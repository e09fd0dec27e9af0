package net;

/**
 * An event posted on the bus: a failed request (its response type and message) or a category and
 * action for the listeners that track them.
 */
public class ErrorResponse {

    private String responseType;
    private String message;
    private String category;
    private String action;

    public String getResponseType() {
        return responseType;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
