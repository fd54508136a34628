/*
 * Holds an input text, start index, limit and search function as public fields; each iterator()
 * call returns a new DelimitedIterator built from this object to read them.
 */
package app.text;

import java.util.Iterator;

import com.google.android.material.timepicker.a_2;

import functions.SearchFunction;
import sequences.Sequence;

public final class DelimitedSequence implements Sequence {
    public final CharSequence input;
    public final int startIndex;
    public final int limit;
    public final SearchFunction nextSearch;

    public DelimitedSequence(CharSequence charSequence, int start, int maxCount, SessionModelStore function2) {
        a_2.q(charSequence, "input");
        this.input = charSequence;
        this.startIndex = start;
        this.limit = maxCount;
        this.nextSearch = function2;
    }

    @Override
    public final Iterator iterator() {
        return new DelimitedIterator(this);
    }
}
