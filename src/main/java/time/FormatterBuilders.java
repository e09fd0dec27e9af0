package time;

import java.time.format.DateTimeFormatterBuilder;

public abstract class FormatterBuilders {
    /**
     * Gives a fresh mutable builder on each call, so callers never share state.
     */
    public static DateTimeFormatterBuilder newFormatterBuilder() {
        return new DateTimeFormatterBuilder();
    }
}
