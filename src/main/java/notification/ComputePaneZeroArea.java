package notification;

/**
 * A push notification's payload, as the messaging service reads it from the data message's JSON:
 * the title and description that the notification shows.
 */
public class ComputePaneZeroArea {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
