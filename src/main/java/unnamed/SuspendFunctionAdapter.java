package unnamed;

import io.ktor.client.plugins.Sender;
import io.ktor.client.request.HttpRequestBuilder;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * Adapts a three-argument function into a Sender by passing the delegate in as the first
 * argument.
 */
public final class SuspendFunctionAdapter implements Sender {

    public final Function3 function;

    public final Sender delegate;

    public SuspendFunctionAdapter(Function3 function, Sender delegate) {
        // Fails at construction time if function is null, rather than at the first invoke.
        function.getClass();
        this.function = function;
        this.delegate = delegate;
    }

    @Override
    public final Object execute(HttpRequestBuilder requestBuilder, Continuation continuation) {
        return this.function.invoke(this.delegate, requestBuilder, continuation);
    }
}
