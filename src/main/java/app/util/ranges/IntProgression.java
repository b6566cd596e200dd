/*
 * Represents a run of ints from first toward last in steps of step, walked by
 * IntProgressionIterator. The constructor rejects a step of 0 and Integer.MIN_VALUE. It stores as
 * last the value ActivityScope.progressionLastElement returns, and equality, hashing, emptiness
 * and iteration all use that stored value. All empty progressions compare equal and hash to -1.
 */
package app.util.ranges;

import markers.KMappedMarker;
import app.measurement.ActivityScope;

import java.util.Iterator;

public class IntProgression implements Iterable<Integer>, KMappedMarker {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            // A step of MIN_VALUE is refused because toString negates negative steps, and
            // -MIN_VALUE overflows back to MIN_VALUE.
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = first;
        this.last = ActivityScope.progressionLastElement(first, last, step);
        this.step = step;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntProgression) {
            // Bounds are ignored for empty progressions. For example, stored 5..1 with step 1
            // equals stored 1..5 with step -1.
            if (isEmpty() && ((IntProgression) other).isEmpty()) {
                return true;
            }
            IntProgression intProgression = (IntProgression) other;
            return this.first == intProgression.first && this.last == intProgression.last && this.step == intProgression.step;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // A fixed value for every empty progression keeps hashCode consistent with equals,
            // which treats all empty progressions as equal.
            return -1;
        }
        return (((this.first * 31) + this.last) * 31) + this.step;
    }

    public boolean isEmpty() {
        int i = this.step;
        int i2 = this.first;
        int i3 = this.last;
        // Emptiness depends on direction. With first 1, last 5 and step -1, first is below last,
        // so the progression is empty.
        return i > 0 ? i2 > i3 : i2 < i3;
    }

    @Override
    public final Iterator iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }

    @Override
    public String toString() {
        StringBuilder sb;
        int i;
        if (this.step > 0) {
            sb = new StringBuilder();
            sb.append(this.first);
            sb.append("..");
            sb.append(this.last);
            sb.append(" step ");
            i = this.step;
        } else {
            sb = new StringBuilder();
            sb.append(this.first);
            sb.append(" downTo ");
            sb.append(this.last);
            sb.append(" step ");
            // Descending progressions print a positive step: 10, 1, -2 prints as "10 downTo 1 step
            // 2".
            i = -this.step;
        }
        sb.append(i);
        return sb.toString();
    }
}
