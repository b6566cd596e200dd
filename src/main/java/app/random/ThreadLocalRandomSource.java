/*
 * Overrides b() to return the calling thread's ThreadLocalRandom, so each thread draws from its
 * own generator instead of sharing one Random.
 */
package app.random;

import fb.a_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends a_2 {
  @Override
  public final Random b() {
    ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
    Intrinsics.e(threadLocalRandom, "current()");
    return threadLocalRandom;
  }
}
