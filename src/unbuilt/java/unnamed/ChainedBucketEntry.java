/*
 * A bucket entry that links to the next entry in the same bucket. The link is fixed at
 * construction and returned by nextInBucket.
 */
package unnamed;

public final class ChainedBucketEntry extends BucketEntry {
    private final BucketEntry nextInBucket;

    public ChainedBucketEntry(Object obj, int i, BucketEntry nextInBucket) {
        super(obj, i);
        this.nextInBucket = nextInBucket;
    }

    @Override
    public BucketEntry nextInBucket() {
        return this.nextInBucket;
    }
}
