/*
 * Passes each action event to the handler first and only then calls proceed on the event, so the
 * handler always runs before the event continues.
 */
package unnamed;

public final class ActionWrapper extends FunctionState implements ActionEventListener {
    public w83 handler;

    @Override
    public final void onEvent(ActionEvent event) {
        this.handler.invoke(event);
        event.proceed();
    }
}
