package nf;

import views.ViewFinder;

/** ViewFinder under the short name that several screens call it by (k = findChildViewById, i = download). */
public final class j_2 extends ViewFinder {

    /** Stops every download that is running. */
    public static void c() {
        clear();
    }
}
