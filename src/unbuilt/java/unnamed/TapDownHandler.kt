/*
 * Reports a down event's c to onDown as an hv5, then calls a() on the next change when there is
 * one.
 */
package unnamed

class TapDownHandler(val onDown: (hv5) -> Unit) : suspend (ad0) -> Unit {
    public override suspend fun invoke(scope: ad0) {
        val down = ora.h(scope)
        down.a()
        onDown.invoke(hv5(down.c))
        val change = jg8.j(scope, hc6.Main)
        if (change == null) {
            return
        } else {
            change.a()
        }
    }
}
