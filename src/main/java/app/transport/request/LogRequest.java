/*
 * Request for a data transport upload, made of an encoding, a list of events, client info and a
 * log source held in final fields. Code outside this package obtains one through builder(), sets
 * the parts with chained setters and calls build; toByteArray then hands the whole request to
 * j_2.a.
 */
package app.transport.request;

import com.google.android.datatransport.runtime.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogRequest {
    /**
     * Created during class initialization from a fresh builder, so it has null encoding and client
     * info and no events.
     */
    private static final LogRequest EMPTY = builder().build();
    private final Encoding encoding;
    private final List events;
    private final ClientInfo clientInfo;
    private final String logSource;

    /**
     * Stores the list reference as given; code in this package that calls this directly instead of
     * build gets no copy.
     */
    LogRequest(Encoding encoding, List list, ClientInfo clientInfo, String str) {
        this.encoding = encoding;
        this.events = list;
        this.clientInfo = clientInfo;
        this.logSource = str;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getLogSource() {
        return this.logSource;
    }

    public ClientInfo getClientInfo() {
        return this.clientInfo;
    }

    public List getEvents() {
        return this.events;
    }

    public Encoding getEncoding() {
        return this.encoding;
    }

    public byte[] toByteArray() {
        return j_2.a(this);
    }

    public static final class Builder {
        private Encoding encoding = null;
        /**
         * Starts empty; addEvent appends in call order and keeps duplicates and nulls, as
         * ArrayList allows both.
         */
        private List events = new ArrayList();
        private ClientInfo clientInfo = null;
        private String logSource = "";

        Builder() {
        }

        /**
         * Each setter returns the same builder so calls chain, for example
         * builder().setEncoding(e).addEvent(a).build().
         */
        public Builder setEncoding(Encoding encoding) {
            this.encoding = encoding;
            return this;
        }

        public Builder addEvent(LogEvent logEvent) {
            this.events.add(logEvent);
            return this;
        }

        public Builder setClientInfo(ClientInfo clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }

        public Builder setLogSource(String str) {
            this.logSource = str;
            return this;
        }

        public LogRequest build() {
            // unmodifiableList wraps a copy of the builder's list. Events added to the same
            // builder later do not appear in requests it already built.
            return new LogRequest(this.encoding, Collections.unmodifiableList(new ArrayList(this.events)), this.clientInfo, this.logSource);
        }
    }
}
