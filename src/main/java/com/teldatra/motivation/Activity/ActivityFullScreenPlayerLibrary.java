// Library code that stood inline in ActivityFullScreenPlayer (androidx.core ContextCompat under invented names and
// the read of its private lock, a class-initialisation artefact); kept as given, out of the compile.
// ActivityFullScreenPlayer calls ContextCompat.getColor instead.
package com.teldatra.motivation.Activity;

import compat.ColorCompat;
import compat.SyncLock;

final class ActivityFullScreenPlayerLibrary {
    void lock() {
                        Object lock = SyncLock.lock;
    }
}
