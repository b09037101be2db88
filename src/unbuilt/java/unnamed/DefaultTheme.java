/*
 * Final subclass of ThemeBase that adds nothing to it.
 */
package unnamed;

public final class DefaultTheme extends ThemeBase {}
