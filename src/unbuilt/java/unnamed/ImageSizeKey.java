/*
 * A value key for a fixed size and transform. Equality and hashing use all three fields, and both
 * create and resolve build a fresh SizeInstance from them; resolve ignores the request it is
 * given.
 */
package unnamed;

/**
 * Holds a [width], a [height] and a transform and builds {@link SizeInstance}s from them.
 */
public final class ImageSizeKey implements SizeSpec {

    public final int width;
    public final int height;
    public final Transform transform;

    public ImageSizeKey(int width, int height, Transform transform) {
        super();

        this.width = width;
        this.height = height;
        this.transform = transform;
    }

    @Override
    public boolean equals(Object o) {
        return (
                (o instanceof ImageSizeKey)
                        && ((ImageSizeKey) o).width == width
                        && ((ImageSizeKey) o).height == height
                        && StringUtils.areEqual(((ImageSizeKey) o).transform, transform)
        );
    }

    @Override
    public int hashCode() {
        // Combines the fields as (31*width + transform hash)*31 + height. For example, width 2,
        // height 3 and transform hash 5 give (62+5)*31+3 = 2080.
        return (31 * width + transform.hashCode()) * 31 + height;
    }

    @Override
    public SpecInstance create() {
        return new SizeInstance(width, height, transform);
    }

    @Override
    public ResolvedSpec resolve(ImageRequest imageRequest) {
        return new SizeInstance(width, height, transform);
    }
}
