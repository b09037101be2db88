/*
 * Mutable ThemeComponent holding five ThemeValue fields and eleven ThemeEntry fields; it has no
 * methods or initializers, so every field is null until something assigns it.
 */
package unnamed;

public final class ThemeSpecs implements ThemeComponent {
    public ThemeValue primaryColor;
    public ThemeValue secondaryColor;
    public ThemeValue surfaceColor;
    public ThemeValue errorColor;
    public ThemeValue accentColor;
    public ThemeEntry primaryText;
    public ThemeEntry secondaryText;
    public ThemeEntry surfaceText;
    public ThemeEntry errorText;
    public ThemeEntry accentText;
    public ThemeEntry dividerColor;
    public ThemeEntry overlayColor;
    public ThemeEntry disabledColor;
    public ThemeEntry hintColor;
    public ThemeEntry rippleColor;
    public ThemeEntry shadowColor;
}
