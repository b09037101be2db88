/*
 * Produces a TransformedState from loaded data together with its image request and loader options.
 */
package unnamed;

public interface StateTransformer {
    TransformedState transform(Object data, ImageRequest request, LoaderOptions options);
}
