package unnamed;

public final class HttpResponseException extends Exception {
    public static final int $stable = 8;
    private final HttpCall httpResponse;

    public HttpResponseException(HttpCall response, String message) {
        super(message);
        this.httpResponse = response;
    }

    public final HttpCall getHttpResponse() {
        return this.httpResponse;
    }
}
