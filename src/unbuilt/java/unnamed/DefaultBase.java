/*
 * An abstract base that builds a ConfigurableBase with all nine constructor arguments null.
 */
package unnamed;

public abstract class DefaultBase extends ConfigurableBase {
    protected DefaultBase() {
        super(null, null, null, null, null, null, null, null, null);
    }
}
