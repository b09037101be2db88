/*
 * Maps the ordinal of each listed vz0$d constant to a case number from 1 to 5 so a switch can
 * dispatch on it; all other ordinals stay 0. Each entry sits in its own try block, so a constant
 * missing at run time (NoSuchFieldError) leaves only its own slot unset.
 */
package unnamed;

import ads_mobile_sdk.vz0$d;

public abstract class OperationSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$vz0$d = new int[vz0$d.values().length];

    static {
        try {
            $SwitchMap$ads_mobile_sdk$vz0$d[vz0$d.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$ads_mobile_sdk$vz0$d[vz0$d.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$ads_mobile_sdk$vz0$d[vz0$d.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$ads_mobile_sdk$vz0$d[vz0$d.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$ads_mobile_sdk$vz0$d[vz0$d.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
