/*
 * Creates a decode target from a source and a request.
 */
package unnamed;

public interface ResultFactory {

    public DecodeTarget create(g18 source, hz5 request);
}
