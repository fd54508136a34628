/*
 * Keeps one OsDatabaseImpl per provider, built on the first getOs call from the context that the
 * holder returns once cast to n_2, and hands back that same instance on every later call.
 */
package data.os;

import app.AppContextHolder;

import com.onesignal.core.internal.application.impl.n_2;
import com.onesignal.session.internal.outcomes.impl.h0_2;

public final class OsDatabaseProvider implements db.DatabaseProvider {
    private final Object lock = new Object();
    /**
     * Volatile so a thread reading it outside the lock sees a fully built object.
     */
    private volatile OsDatabaseImpl osDatabase;
    private final AppContextHolder _application;

    public OsDatabaseProvider(AppContextHolder _application) {
        this._application = _application;
    }

    @Override
    public db.OsDatabase getOs() {
        // Created lazily once, checked again under the lock
        if (this.osDatabase == null) {
            synchronized (lock) {
                if (this.osDatabase == null) {
                    this.osDatabase = new OsDatabaseImpl(new h0_2(), ((n_2) this._application).getAppContext(), 0, 4, null);
                }
            }
        }

        return this.osDatabase;
    }
}
