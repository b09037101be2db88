package unnamed

/**
 * A special interceptor that accepts only [ValidationResult] values
 */
private class ValidatedResponseHandler(
    private val handler: suspend (content: Any, response: ValidationResult) -> ValidationResult?,
) {
    suspend operator fun invoke(context: PipelineContext<Any, Unit>, response: Any) {
        // Other response types pass through untouched.
        if (response !is ValidationResult) return

        val alternativeResponse =
            handler(context.subject, response)

        // A null handler result keeps the original subject; only a replacement is proceeded with.
        if (alternativeResponse != null) {
            context.proceedWith(alternativeResponse)
        }
    }
}
