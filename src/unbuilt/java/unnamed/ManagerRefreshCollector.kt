/*
 * Calls owner.c.e.s() first, then calls manager.a() only when gc.a.s() yields true.
 */
package unnamed

class ManagerRefreshCollector(
    val owner: u9,
    val manager: l9
) : suspend (qn1) -> Unit {

    public override suspend fun invoke(scope: qn1) {
        owner.c.e.s()
        if(gc.a.s() as Boolean) {
            manager.a()
        }
    }
}
