package app.multimap;

// Hash table keyed by primitive longs, with chained buckets.
public final class LongHashTable<T> {
    /**
     * Bucket count starts at 16 and doubles on each growth.
     */
    @SuppressWarnings("unchecked")
    public Node<T>[] buckets = (Node<T>[]) new Node[16];
    public int bucketCount = buckets.length;
    /**
     * Four thirds of the bucket count, so 16 buckets hold 21 entries before growing (16 * 4 / 3 =
     * 21 under integer division).
     */
    public int threshold = bucketCount * 4 / 3;
    public volatile int size;

    // Inserts the specified key-value mapping into the table.
    @SuppressWarnings("unchecked")
    public final void put(long key, Class value) {
        // XOR of the high and low 32 bits, masked to clear the sign bit so the modulo below is
        // never negative. Example: key 5 gives hash 5 and, with 16 buckets, index 5.
        int hash = ((int) key ^ (int) (key >>> 32)) & 0x7FFFFFFF;
        int bucketIndex = hash % bucketCount;
        Node<T> firstNode = buckets[bucketIndex];
        Node<T> node = firstNode;
        // A key already present keeps its node and place in the chain; only its value changes and
        // size stays the same.
        while (node != null) {
            if (node.key == key) {
                node.value = (T) value;
                return;
            }
            node = node.next;
        }
        // New nodes are prepended, so the newest key is found first in its bucket.
        buckets[bucketIndex] = new Node<>(key, value, firstNode);
        size++;
        // Growing doubles the bucket count and relinks every existing node into the new array by
        // recomputing its index, moving nodes rather than copying them. Example: the 22nd distinct
        // key in 16 buckets grows the table to 32 buckets with a new threshold of 42.
        if (size > threshold) {
            int newBucketCount = bucketCount * 2;
            Node<T>[] newBuckets = (Node<T>[]) new Node[newBucketCount];
            for (Node<T> firstBucketNode : buckets) {
                node = firstBucketNode;
                while (node != null) {
                    long key2 = node.key;
                    bucketIndex = ((int) key2 ^ (int) (key2 >>> 32)) & 0x7FFFFFFF;
                    bucketIndex %= newBucketCount;
                    Node<T> nextNode = node.next;
                    node.next = newBuckets[bucketIndex];
                    newBuckets[bucketIndex] = node;
                    node = nextNode;
                }
            }
            buckets = newBuckets;
            bucketCount = newBucketCount;
            threshold = newBucketCount * 4 / 3;
        }
    }

    public static final class Node<T> {
        public final long key;
        public T value;
        public Node<T> next;

        @SuppressWarnings("unchecked")
        public Node(long key, Class value, Node<T> next) {
            this.key = key;
            this.value = (T) value;
            this.next = next;
        }
    }

}
