/*
 * Answers each createRandom call with ThreadLocalRandom.current(), the generator bound to the
 * calling thread, so each thread gets its own Random.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.randombase.RandomProvider;

public final class ThreadLocalRandomProvider extends RandomProvider {
    @Override
    public final Random createRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        com.google.android.material.timepicker.a_2.p(current, "current()");
        return current;
    }
}
