/*
 * Stores one record as a database entity: a name, an info text, a creation time in milliseconds, a
 * retry count and a long id. The plain constructor sets all five fields. The masked constructor
 * fills in defaults for the fields whose bits are set, and the no-argument constructor calls it
 * with every bit set. Equality and hashing cover all five fields, id included.
 */
package com.spring.vpn.proxy.free.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.objectbox.annotation.Entity;

@Entity
public final class JunkCache {
    /**
     * Stays 0 until JunkCacheCursor.put stores the entity and writes back the id it returns.
     */
    private long id;
    private int retryNum;
    private String name;
    private String info;
    private long createTime;

    public JunkCache() {
        // Mask 31 is 1+2+4+8+16, so every field takes its default: null name and info, createTime
        // from System.currentTimeMillis(), retryNum 0 and id 0.
        this(null, null, 0L, 0,0, 31, null);
    }
    public JunkCache(String name, String info, long createTime, int retryNum, long id) {
        this.name = name;
        this.info = info;
        this.createTime = createTime;
        this.retryNum = retryNum;
        this.id = id;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public JunkCache(String name, String info, long createTime, int retryNum, long id, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : name, (mask & 2) == 0 ? info : null, (mask & 4) != 0 ? System.currentTimeMillis() : createTime, (mask & 8) != 0 ? 0 : retryNum, (mask & 16) != 0 ? 0 : id);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JunkCache)) {
            return false;
        }
        JunkCache junkCache = (JunkCache) other;
        if (!Intrinsics.areEqual(this.name, junkCache.name) || !Intrinsics.areEqual(this.info, junkCache.info) || this.createTime != junkCache.createTime) {
            return false;
        }
        // Two records with the same content but different ids are not equal, because id is
        // compared too.
        if ((this.retryNum == junkCache.retryNum) && this.id == junkCache.id) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        int hashCode = (name == null ? 0 : name.hashCode()) * 31;
        String info = this.info;
        int result = (hashCode + (info != null ? info.hashCode() : 0)) * 31;
        // Each long is folded to an int by XOR of its high and low halves. Fields are mixed in the
        // same order as in equals, each step multiplied by 31, so equal objects always hash
        // equally.
        result = ((result + (int) (this.createTime ^ (this.createTime >>> 32))) * 31 + this.retryNum) * 31;
        return result + (int) (this.id ^ (this.id >>> 32));
    }

    @Override
    public final String toString() {
        return new StringBuilder("JunkCache(name=").append(this.name).append(", info=").append(this.info).append(", createTime=").append(this.createTime).append(", retryNum=").append(this.retryNum).append(", id=").append(this.id).append(')').toString();
    }

    public final int getRetryNum() {
        return retryNum;
    }

    public final void setRetryNum(int retryNum) {
        this.retryNum = retryNum;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getInfo() {
        return this.info;
    }

    public final long getCreateTime() {
        return this.createTime;
    }
}
