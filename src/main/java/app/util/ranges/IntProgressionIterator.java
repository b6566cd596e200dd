/*
 * Iterates a progression by adding step to next until next equals last. It returns last once and
 * then reports exhaustion.
 */
package app.util.ranges;

import java.util.NoSuchElementException;

import collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int last;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean z = true;
        // Empty when a non-positive step has first below last, or a positive step has first above
        // last.
        if (step <= 0 ? first < last : first > last) {
            z = false;
        }
        this.hasNext = z;
        // In the empty case next starts at last, so a call to nextInt takes the last branch and
        // throws.
        this.next = z ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int i = this.next;
        // Stepping ends only when next equals last exactly. For example, 1, 5, 2 yields 1, 3, 5.
        if (i != this.last) {
            this.next = this.step + i;
        } else {
            // The last element is returned once, then the iterator is exhausted
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        }
        return i;
    }
}
