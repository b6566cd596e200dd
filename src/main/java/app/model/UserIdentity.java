/*
 * Immutable Report.Session.User value holding one identifier string, with equality, hashing and
 * text form based only on it.
 */
package app.model;

public final class UserIdentity extends Report.Session.User {

    public final String identifier;

    public UserIdentity(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if (o instanceof Report.Session.User) {
            // Any Report.Session.User whose getIdentifier() equals this identifier is equal,
            // whatever its class; a null identifier throws NullPointerException here and in
            // hashCode.
            Report.Session.User other = (Report.Session.User) o;
            return this.identifier.equals(other.getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return 1000003 ^ this.identifier.hashCode();
    }

    @Override
    public String toString() {
        return "User{identifier=" + this.identifier + "}";
    }
}
