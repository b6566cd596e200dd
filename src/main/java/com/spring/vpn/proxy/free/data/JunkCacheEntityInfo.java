package com.spring.vpn.proxy.free.data;

import la.d_2;
import la.g_2;

public final class JunkCacheEntityInfo implements d_2<JunkCache> {
    public static final JunkCacheEntityInfo INSTANCE;
    public static final JunkCacheIdHelper ID_HELPER;
    public static final g_2<JunkCache>[] PROPERTIES;
    public static final g_2<JunkCache> RETRY_NUM_PROPERTY;

    public static final class JunkCacheIdHelper {}

    @Override
    public final void l() {}

    @Override
    public final void p() {}

    @Override
    public final void q() {}

    @Override
    public final void v() {}

    @Override
    public final void x() {}

    static {
        new JunkCacheCursor.JunkCacheCursorStub();
        ID_HELPER = new JunkCacheIdHelper();
        INSTANCE = new JunkCacheEntityInfo();
        // Property ids 1 to 4 must equal the __ID_ constants JunkCacheCursor writes with, and id
        // takes 5. Change both sides together.
        g_2<JunkCache> nameProperty = new g_2<>(INSTANCE, 1, "name", "name");
        g_2<JunkCache> infoProperty = new g_2<>(INSTANCE, 2, "info", "info");
        g_2<JunkCache> createTimeProperty = new g_2<>(INSTANCE, 3, "createTime", "createTime");
        RETRY_NUM_PROPERTY = new g_2<>(INSTANCE, 4, "retryNum", "retryNum");
        PROPERTIES = new g_2[]{nameProperty, infoProperty, createTimeProperty, RETRY_NUM_PROPERTY, new g_2<>(INSTANCE, 5, "id", "id")};
    }
}
