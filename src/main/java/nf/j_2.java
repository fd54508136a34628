package nf;

import views.ViewFinder;

/** The name the quote and status screens' view bindings call the view lookup by: the same class as ViewFinder. */
public final class j_2 extends ViewFinder {
}
