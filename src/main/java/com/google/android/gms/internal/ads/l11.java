/*
 * Declares one method that turns an hs0 and a CharSequence into a raw Iterator.
 */
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public interface l11 {
    Iterator h(hs0 source, CharSequence sequence);
}
