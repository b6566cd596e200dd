/*
 * Step-1 progression from start to endInclusive, whose equality, hash and text ignore the step
 * because it is always 1.
 */
package app.util.ranges;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY;

    static {
        // first exceeds last, so EMPTY has no elements and equals any other empty IntRange.
        EMPTY = new IntRange(1, 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            }
            IntRange intRange = (IntRange) other;
            return this.first == intRange.first && this.last == intRange.last;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        // With the step fixed at 1, emptiness reduces to first being greater than last.
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        // Prints as "3..7", with no step suffix, unlike IntProgression's format.
        return this.first + ".." + this.last;
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
