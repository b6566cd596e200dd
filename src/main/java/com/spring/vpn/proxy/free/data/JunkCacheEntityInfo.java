/*
 * Describes the JunkCache entity to ObjectBox: its names, entity id 1, its five properties, how to
 * read an id and which factory makes cursors. All of this state is static and is built once in the
 * static block below.
 */
package com.spring.vpn.proxy.free.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class JunkCacheEntityInfo implements EntityInfo<JunkCache> {
    public static final JunkCacheEntityInfo INSTANCE;
    public static final JunkCacheIdHelper ID_HELPER;
    public static final CursorFactory<JunkCache> CURSOR_FACTORY;
    public static final Property<JunkCache>[] PROPERTIES;
    public static final Property<JunkCache> RETRY_NUM_PROPERTY;
    public static final Property<JunkCache> ID_PROPERTY;

    /**
     * Reads the id straight from the entity; JunkCacheCursor reuses this helper as ID_GETTER.
     */
    public static final class JunkCacheIdHelper implements IdGetter<JunkCache> {
        @Override
        public final long getId(JunkCache entity) {
            return entity.getId();
        }
    }

    @Override
    public final String getEntityName() {
        return "JunkCache";
    }

    @Override
    public final String getDbName() {
        return "JunkCache";
    }

    @Override
    public final Class<JunkCache> getEntityClass() {
        return JunkCache.class;
    }

    @Override
    public final int getEntityId() {
        return 1;
    }

    @Override
    public final Property<JunkCache>[] getAllProperties() {
        return PROPERTIES;
    }

    @Override
    public final Property<JunkCache> getIdProperty() {
        return ID_PROPERTY;
    }

    @Override
    public final IdGetter<JunkCache> getIdGetter() {
        return ID_HELPER;
    }

    @Override
    public final CursorFactory<JunkCache> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    static {
        CURSOR_FACTORY = new JunkCacheCursor.Factory();
        ID_HELPER = new JunkCacheIdHelper();
        // INSTANCE must be created before the properties because each Property is constructed with
        // it; building them first would hand them null.
        INSTANCE = new JunkCacheEntityInfo();
        // The arguments are the ordinal within PROPERTIES, the property id the cursor uses, the
        // Java type and the field name, so name has ordinal 0 and property id 1.
        Property<JunkCache> nameProperty = new Property<>(INSTANCE, 0, 1, String.class, "name");
        Property<JunkCache> infoProperty = new Property<>(INSTANCE, 1, 2, String.class, "info");
        Property<JunkCache> createTimeProperty = new Property<>(INSTANCE, 2, 3, long.class, "createTime");
        RETRY_NUM_PROPERTY = new Property<>(INSTANCE, 3, 4, int.class, "retryNum");
        // The extra true argument and db name mark this as the id property that getIdProperty
        // returns.
        ID_PROPERTY = new Property<>(INSTANCE, 4, 5, long.class, "id", true, "id");
        // The array order must match the ordinals 0 to 4 given above.
        PROPERTIES = new Property[]{nameProperty, infoProperty, createTimeProperty, RETRY_NUM_PROPERTY, ID_PROPERTY};
    }
}
