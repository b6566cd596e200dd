/*
 * Walks a compiled option trie over the bytes of a segmented buffer to find which option the front
 * of the buffer matches. It also reads a text line up to a known terminator index. select follows
 * segments from head through their f links and stops when the chain loops back to head. It never
 * calls skip, so it reads without consuming. readUtf8Line consumes the line and its terminator
 * through l and skip.
 */
package app.okio;

import fc.d_2;
import fc.p;
import fc.t_2;

import kb.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class BufferSelectKt {
    public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(a_2.b);

    /**
     * Returns an option index when an option matches and -1 when none does. It returns -2 when
     * selectTruncated is set and the buffer ends before the trie decides. An empty buffer gives -2
     * or -1 at once.
     */
    public static final int select(d_2 source, p options, boolean selectTruncated) {
        Intrinsics.f(source, "<this>");
        Intrinsics.f(options, "options");
        t_2 head = source.v;
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }
        byte[] data = head.a;
        int pos = head.b;
        int limit = head.c;
        int[] trie = options.w;
        t_2 segmentOrNull = head;
        int result = -1;
        int trieIndex = 0;
        // Each trie node starts with two ints: a scan length or choice count, then the option
        // index ending at this node or -1. A matched node yields nextStep. A value of zero or more
        // is the final answer, and a negative value is the negated trie index of the next node.
        walk:
        while (true) {
            int scanOrSelect = trie[trieIndex++];
            int prefixIndex = trie[trieIndex++];
            if (prefixIndex != -1) {
                result = prefixIndex;
            }
            // The prefix index is recorded before this check, so input that ends exactly on an
            // option still reports that option when selectTruncated is false.
            if (segmentOrNull == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // A negative entry is a run of bytes that must all match in order.
                int trieLimit = trieIndex + scanOrSelect * -1;
                while (true) {
                    nextPos = pos + 1;
                    int byteValue = data[pos] & 0xff;
                    if (byteValue != trie[trieIndex++]) {
                        return result;
                    }
                    boolean scanComplete = trieIndex == trieLimit;
                    if (nextPos == limit) {
                        Intrinsics.checkNotNull(segmentOrNull);
                        segmentOrNull = segmentOrNull.f;
                        Intrinsics.checkNotNull(segmentOrNull);
                        nextPos = segmentOrNull.b;
                        data = segmentOrNull.a;
                        limit = segmentOrNull.c;
                        // Coming back to head means the buffer is used up. An unfinished scan then
                        // counts as truncation. A finished scan sets segmentOrNull to null, so the
                        // next node reads only its prefix index.
                        if (segmentOrNull == head) {
                            if (!scanComplete) {
                                break walk;
                            }
                            segmentOrNull = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[trieIndex];
                        break;
                    }
                    pos = nextPos;
                }
            } else {
                // A non-negative entry is the number of choices for the next byte.
                int selectChoiceCount = scanOrSelect;
                nextPos = pos + 1;
                int byteValue = data[pos] & 0xff;
                // Choices are laid out as count bytes followed by count steps. Example: count 2 at
                // trieIndex 2 puts the bytes at trie[2] and trie[3] and the steps at trie[4] and
                // trie[5]. A byte equal to trie[3] takes nextStep from trie[5].
                int selectLimit = trieIndex + selectChoiceCount;
                while (true) {
                    if (trieIndex == selectLimit) {
                        // No choice matched this byte, so the option recorded at the deepest node
                        // passed is returned.
                        return result;
                    }
                    if (byteValue == trie[trieIndex]) {
                        nextStep = trie[trieIndex + selectChoiceCount];
                        if (nextPos == limit) {
                            segmentOrNull = segmentOrNull.f;
                            Intrinsics.checkNotNull(segmentOrNull);
                            nextPos = segmentOrNull.b;
                            data = segmentOrNull.a;
                            limit = segmentOrNull.c;
                            if (segmentOrNull == head) {
                                segmentOrNull = null;
                            }
                        }
                        break;
                    }
                    trieIndex++;
                }
            }
            if (nextStep >= 0) {
                return nextStep;
            }
            trieIndex = -nextStep;
            pos = nextPos;
        }
        if (selectTruncated) {
            return -2;
        }
        return result;
    }

    public static final String readUtf8Line(d_2 source, long newline) {
        Intrinsics.f(source, "<this>");
        // When newline is positive and the byte read through f just before it equals 13, the line
        // stops one byte earlier and skip(2) drops both terminator bytes. A newline of 0 takes the
        // other path, reading 0 bytes through l and skipping one.
        if (newline > 0 && source.f(newline - 1) == ((byte) 13)) {
            String result = source.l(newline - 1, a_2.b);
            source.skip(2L);
            return result;
        }
        String result2 = source.l(newline, a_2.b);
        source.skip(1L);
        return result2;
    }
}
