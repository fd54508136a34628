/*
 * Closed int range first..last, where first > last means empty; the step comes from
 * IntProgression. Containment, equality and hashing look only at the endpoints. Every empty range
 * equals every other one, and all empty ranges share the hash -1, so equal ranges always hash
 * alike.
 */
package util.range;

public final class IntRange extends IntProgression {
    /**
     * 1 > 0, so this shared instance is empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    public final boolean contains(int value) {
        // Only the endpoints are compared; the step plays no part.
        return this.first <= value && value <= this.last;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Two empty ranges are equal whatever their endpoints. Example: 5..1 equals 1..0.
            if (isEmpty() && ((IntRange) obj).isEmpty()) {
                return true;
            }
            IntRange intRange = (IntRange) obj;
            if (this.first == intRange.first && this.last == intRange.last) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Example: 2..5 hashes to 2*31+5 = 67.
        return (this.first * 31) + this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        // Endpoints are printed even for an empty range, so EMPTY prints 1..0.
        return this.first + ".." + this.last;
    }
}
