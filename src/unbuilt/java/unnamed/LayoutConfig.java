/*
 * Message type with four string fields and two int fields, registered with uia as its default
 * instance when the class loads. The q method dispatches on an operation code shifted down by one.
 * Depending on the code it returns a marker byte, message info built from the default instance, a
 * new instance, an ExtendedWrapper around the default, the default itself, or a lazily created
 * shared parser. Only zzh and zzi are read out, through getLayoutMode and getContentType.
 */
package unnamed;

public final class LayoutConfig extends uia {
    private static volatile MessageParser PARSER;
    private static final LayoutConfig DEFAULT_INSTANCE;
    // Message fields are resolved reflectively by name through the message info.
    private int zzb;
    private int zzh;
    private String zze = "";
    private String zzf = "";
    private String zzg = "";
    private String zzi = "";

    static {
        LayoutConfig layoutConfig = new LayoutConfig();
        DEFAULT_INSTANCE = layoutConfig;
        uia.m(LayoutConfig.class, layoutConfig);
    }

    public static LayoutConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object q(int i) {
        // Cases are offset by one, so i = 1 returns the byte 1 and i = 7 returns the parser. The
        // codes i = 2 and any unlisted value reach the default branch, which throws null and so
        // raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", "", ""};
                LayoutConfig layoutConfig = DEFAULT_INSTANCE;
                return new eka(layoutConfig,
                        "",
                        objArr);
            case 3:
                return new LayoutConfig();
            case 4:
                return new ExtendedWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read outside the lock and read
                // again inside it, so only one ParserWrapper is ever stored.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (LayoutConfig.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ParserWrapper(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public final int getLayoutMode() {
        return this.zzh;
    }

    public final String getContentType() {
        return this.zzi;
    }
}
