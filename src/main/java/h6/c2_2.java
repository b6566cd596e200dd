/*
 * Client-side Binder proxy: each method gets a Parcel from a(), writes its arguments in a fixed
 * order that the remote side must read back in the same order, and sends it under an integer
 * transaction code. Methods that expect an answer send with H, then read a typed list, a byte
 * array or a string from the reply and recycle it. Methods that return nothing send with Z.
 * Parcelable arguments are written through d6.i0_2.c.
 */
package h6;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/** Binder proxy for the measurement service; the integers passed on are transaction codes. */
public final class c2_2 extends d6.g0_2 implements e2_2 {
    @Override
    public final List X0(String appId, String originApp, String name, boolean flag) {
        Parcel parcel = a();
        parcel.writeString(null);
        parcel.writeString(originApp);
        parcel.writeString(name);
        ClassLoader classLoader = d6.i0_2.a;
        // Booleans are sent as an int, 1 for true and 0 for false.
        parcel.writeInt(flag ? 1 : 0);
        // Code 15 selects the remote operation. The list is rebuilt with t6_2.CREATOR, so the
        // reply must hold entries of that type.
        Parcel reply = H(parcel, 15);
        ArrayList list = reply.createTypedArrayList(t6_2.CREATOR);
        // The reply is recycled only after the list has been read out of it. Recycling it earlier
        // would leave nothing valid to read.
        reply.recycle();
        return list;
    }

    @Override
    public final List v2(String appId, String originApp, boolean flag, z6_2 metadata) {
        Parcel parcel = a();
        parcel.writeString(appId);
        parcel.writeString(originApp);
        ClassLoader classLoader = d6.i0_2.a;
        parcel.writeInt(flag ? 1 : 0);
        // The metadata goes after the flag, so the service must read the flag first.
        d6.i0_2.c(parcel, metadata);
        Parcel reply = H(parcel, 14);
        ArrayList list = reply.createTypedArrayList(t6_2.CREATOR);
        reply.recycle();
        return list;
    }

    /**
     * Binds the remote binder to the interface descriptor that names the service these
     * transactions target.
     */
    public c2_2(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final List B4(String originApp, String namespace, z6_2 metadata) {
        Parcel parcel = a();
        parcel.writeString(originApp);
        parcel.writeString(namespace);
        d6.i0_2.c(parcel, metadata);
        Parcel reply = H(parcel, 16);
        // These results are rebuilt with c_2.CREATOR, not t6_2, so the reply must carry c_2
        // entries.
        ArrayList list = reply.createTypedArrayList(c_2.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void D3(u_2 event, z6_2 metadata) {
        Parcel parcel = a();
        d6.i0_2.c(parcel, event);
        d6.i0_2.c(parcel, metadata);
        Z(parcel, 1);
    }

    @Override
    public final void D4(z6_2 metadata) {
        Parcel parcel = a();
        d6.i0_2.c(parcel, metadata);
        Z(parcel, 4);
    }

    @Override
    public final List H1(String appId, String originApp, String namespace) {
        Parcel parcel = a();
        parcel.writeString(null);
        parcel.writeString(originApp);
        parcel.writeString(namespace);
        Parcel reply = H(parcel, 17);
        ArrayList list = reply.createTypedArrayList(c_2.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void M1(c_2 conditional, z6_2 metadata) {
        Parcel parcel = a();
        d6.i0_2.c(parcel, conditional);
        d6.i0_2.c(parcel, metadata);
        Z(parcel, 12);
    }

    @Override
    public final void N0(t6_2 userAttribute, z6_2 metadata) {
        Parcel parcel = a();
        d6.i0_2.c(parcel, userAttribute);
        d6.i0_2.c(parcel, metadata);
        Z(parcel, 2);
    }

    @Override
    public final void Z2(long fetchTimeMillis, String className, String appPackage, String activitySource) {
        Parcel parcel = a();
        // The long is written before the three strings. Reordering these writes would misalign
        // every value the service reads.
        parcel.writeLong(fetchTimeMillis);
        parcel.writeString(className);
        parcel.writeString(appPackage);
        parcel.writeString(activitySource);
        Z(parcel, 10);
    }

    @Override
    public final void h1(z6_2 metadata) {
        Parcel parcel = a();
        d6.i0_2.c(parcel, metadata);
        Z(parcel, 6);
    }

    @Override
    public final void i3(z6_2 metadata) {
        Parcel parcel = a();
        d6.i0_2.c(parcel, metadata);
        Z(parcel, 20);
    }

    @Override
    public final void m5(Bundle bundle, z6_2 metadata) {
        Parcel parcel = a();
        d6.i0_2.c(parcel, bundle);
        d6.i0_2.c(parcel, metadata);
        Z(parcel, 19);
    }

    @Override
    public final byte[] n5(u_2 event, String name) {
        Parcel parcel = a();
        d6.i0_2.c(parcel, event);
        parcel.writeString(name);
        Parcel reply = H(parcel, 9);
        // The raw bytes from the reply are returned to the caller unchanged.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final String q2(z6_2 metadata) {
        Parcel parcel = a();
        d6.i0_2.c(parcel, metadata);
        Parcel reply = H(parcel, 11);
        // The reply holds a single string, which may be null.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final void z2(z6_2 metadata) {
        Parcel parcel = a();
        d6.i0_2.c(parcel, metadata);
        Z(parcel, 18);
    }
}
