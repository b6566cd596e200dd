package com.spring.vpn.proxy.free.loading;

import kotlin.function.l_2;

import com.spring.vpn.proxy.free.main.SpringApplication;

import db.m_2;

import ra.j_2;

/**
 * One-argument callback shared through INSTANCE. It keeps each string it receives in
 * SpringApplication.lastValue, replacing the previous one.
 */
public final class SetStringLambda extends m_2 implements l_2 {
    public static final SetStringLambda INSTANCE = new SetStringLambda();

    @Override
    public final Object e(Object obj) {
        String it = (String) obj;
        db.l_2.f(it, "it");
        SpringApplication.lastValue = it;
        return j_2.a;
    }

    public SetStringLambda() {
        super(1);
    }
}
