/*
 * Writes JunkCache entities into the ObjectBox store. The factory builds a cursor bound to a
 * transaction, and put sends all fields in one native collect call and copies the returned id back
 * into the entity.
 */
package com.spring.vpn.proxy.free.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class JunkCacheCursor extends Cursor<JunkCache> {
    public static final JunkCacheEntityInfo.JunkCacheIdHelper ID_GETTER = JunkCacheEntityInfo.ID_HELPER;
    /**
     * These property ids match the ones given in JunkCacheEntityInfo, where the id property has id
     * 5.
     */
    public static final int __ID_INFO = 2;
    public static final int __ID_NAME = 1;
    public static final int __ID_CREATETIME = 3;
    public static final int __ID_RETRYNUM = 4;

    public static final class Factory implements CursorFactory<JunkCache> {
        @Override
        public final Cursor<JunkCache> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new JunkCacheCursor(tx, cursor, boxStore);
        }
    }

    public JunkCacheCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, JunkCacheEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public final long getId(JunkCache entity) {
        return entity.getId();
    }

    @Override
    public final long put(JunkCache entity) {
        String name = entity.getName();
        // A null string is passed with property id 0 instead of its own id, so that slot is not
        // written.
        int __id_name = name != null ? __ID_NAME : 0;
        String info = entity.getInfo();
        int __id_info = info != null ? __ID_INFO : 0;
        // Writes both string properties and both scalar properties in one native call.
        long __id = collect313311(this.cursor, entity.getId(), 3, __id_name, name, __id_info, info, 0, null, 0, null, __ID_CREATETIME, entity.getCreateTime(), __ID_RETRYNUM, entity.getRetryNum(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // Writing the id back means an entity stored with id 0 carries its newly assigned id
        // afterwards.
        entity.setId(__id);
        return __id;
    }
}
