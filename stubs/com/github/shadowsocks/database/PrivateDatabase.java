/*
 * Stand-in for the VPN core library's profile database (not served here): profiles are kept in
 * memory for the life of the process, with ids given out from 1.
 */
package com.github.shadowsocks.database;

import java.util.TreeMap;

public final class PrivateDatabase {
    private static final ProfileDao profileDao = new ProfileDao();

    private PrivateDatabase() {
    }

    public static ProfileDao getProfileDao() {
        return profileDao;
    }

    public static final class ProfileDao {
        private final TreeMap<Long, Profile> profiles = new TreeMap<>();
        private long lastId;

        /** One past the highest userOrder held, or null when no profile is held. */
        public synchronized Long nextOrder() {
            Long next = null;
            for (Profile profile : profiles.values()) {
                if (next == null || profile.userOrder + 1 > next) {
                    next = profile.userOrder + 1;
                }
            }
            return next;
        }

        /** Stores the profile under a new id, sets that id on it and returns it. */
        public synchronized long create(Profile profile) {
            // This stub always overwrites the profile's id and sets it itself; a Room insert
            // returns the new row id without writing it onto the object.
            profile.id = ++lastId;
            profiles.put(profile.id, profile);
            return profile.id;
        }

        public synchronized Profile get(long id) {
            return profiles.get(id);
        }
    }
}
