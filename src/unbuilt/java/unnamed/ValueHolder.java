/*
 * Holds one TopicRepository in a final field assigned once at construction.
 */
package unnamed;

public final class ValueHolder {
    public final TopicRepository __value;

    public ValueHolder(TopicRepository value) {
        this.__value = value;
    }
}
