package com.spring.vpn.proxy.free.loading;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.spring.vpn.proxy.free.main.SpringApplication;

/**
 * One-argument callback shared through INSTANCE. It keeps each string it receives in
 * SpringApplication.publicIp, replacing the previous one.
 */
public final class SetStringLambda extends Lambda implements Function1 {
    public static final SetStringLambda INSTANCE = new SetStringLambda();

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        SpringApplication.publicIp = it;
        return Unit.INSTANCE;
    }

    public SetStringLambda() {
        super(1);
    }
}
