package unnamed;

import kotlin.Function;

/**
 * Function type taking five arguments and returning Object.
 */
public interface Function5 extends Function {
    Object invoke(Object pin1, Object pin2, Object pin3, Object pin4, Object pin5);
}
