/*
 * Walks ints from first to last by step, with last included, giving boxed values through next and
 * raw ones through nextInt. The constructor decides emptiness once. After that, current advances
 * by step until it equals last, and hasMore turns false only when last itself is returned. remove
 * is refused.
 */
package util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator, af.a_2 {
    public final int step;
    public final int last;
    public boolean hasMore;
    public int current;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements = true;
        // Empty when the step's direction cannot reach last: step <= 0 with first < last, or a
        // positive step with first > last. Example: (5, 1, 1) is empty, while (5, 1, -2) is not.
        if (step <= 0 ? first < last : first > last) {
            hasElements = false;
        }
        this.hasMore = hasElements;
        // An empty iterator starts at last with hasMore false, so its first nextInt throws.
        this.current = hasElements ? first : last;
    }

    public Object nextObject() {
        return Integer.valueOf(nextInt());
    }

    public final int nextInt() {
        int value = this.current;
        // last must be reachable from first in whole steps. Example: (1, 7, 3) yields 1, 4 and 7,
        // then the next call finds current == 7 with hasMore false and throws.
        if (value != this.last) {
            this.current = this.step + value;
        } else if (this.hasMore) {
            this.hasMore = false;
        } else {
            throw new NoSuchElementException();
        }
        return value;
    }

    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public Object next() {
        return nextObject();
    }

    @Override
    public void remove() {
        // throwReadOnly always throws UnsupportedOperationException, so remove ends there.
        throwReadOnly();
        throw null;
    }
}
