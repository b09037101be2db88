/*
 * Element that maps a TransformTarget to another one using the given TransformOptions.
 */
package unnamed;

public interface Transformer extends Element {
    TransformTarget transform(TransformTarget target, TransformOptions options);
}
