/*
 * A checked exception that keeps the Ktor HttpResponse behind a failure next to its message, and
 * returns that response unchanged from its getter.
 */
package unnamed;

import io.ktor.client.statement.HttpResponse;

public final class HttpResponseException extends Exception {
    public static final int $stable = 8;
    private final HttpResponse httpResponse;

    public HttpResponseException(HttpResponse response, String message) {
        super(message);
        this.httpResponse = response;
    }

    public final HttpResponse getHttpResponse() {
        return this.httpResponse;
    }
}
