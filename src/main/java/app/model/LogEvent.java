/*
 * Immutable value holding one log line's content, with equals, hashCode and toString derived from
 * that single field.
 */
package app.model;

public final class LogEvent extends Report.Session.Event.Log {

    public final String content;

    public LogEvent(String content) {
        this.content = content;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if (o instanceof Report.Session.Event.Log) {
            // Equality accepts any Report.Session.Event.Log with equal content, not only LogEvent;
            // a null content throws NullPointerException here and in hashCode.
            Report.Session.Event.Log other = (Report.Session.Event.Log) o;
            return this.content.equals(other.getContent());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return 1000003 ^ this.content.hashCode();
    }

    @Override
    public String toString() {
        return "Log{content=" + this.content + "}";
    }
}
