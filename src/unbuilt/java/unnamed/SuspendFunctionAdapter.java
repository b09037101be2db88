package unnamed;

/**
 * Adapts a three-argument function into a RequestSender by passing the delegate in as the first
 * argument.
 */
public final class SuspendFunctionAdapter implements RequestSender {

    public final TriFunction function;

    public final RequestSender delegate;

    public SuspendFunctionAdapter(TriFunction function, RequestSender delegate) {
        // Fails at construction time if function is null, rather than at the first invoke.
        function.getClass();
        this.function = function;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(HttpRequestBuilder requestBuilder, ContinuationImpl continuation) {
        return this.function.invoke(this.delegate, requestBuilder, continuation);
    }
}
