package app.holder;

/**
 * Holds a value together with a time value.
 */

public final class ValueHolder {
    /**
     * Until set, value is null and time is 0. The two fields are set separately, so callers must
     * set both to keep them matching.
     */
    private Object value;
    private long time;

    /**
     * Returns the held value.
     *
     * @return Object
     */
    public final Object getValue() {
        return value;
    }

    /**
     * Returns the held time.
     *
     * @return long
     */
    public final long getTime() {
        return time;
    }

    /**
     * Sets the value for the holder.
     *
     * @param value Object
     */
    public final void setValue(final Object value) {
        this.value = value;
    }

    /**
     * Sets the time for the holder.
     *
     * @param time long
     */
    public final void setTime(final long time) {
        this.time = time;
    }
}
