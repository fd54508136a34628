package com.teldatra.motivation.photos;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/** Test helper: a fresh FileProvider per test. */
final class Wait {

    /**
     * FileProvider keeps the roots it resolved in a static cache, which outlives the test that filled it (each
     * test has its own data dir): empty it so that shares resolve against this test's dirs.
     */
    static void freshShareRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
