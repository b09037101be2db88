package unnamed;

import java.nio.charset.Charset;

public final class TextRequestBody extends ByteArrayContent {

    public final String text;
    public final MimeType mediaType;
    public final byte[] bytes;

    @Override
    public final Long getContentLength() {
        // This is the encoded byte count, not the character count.
        return (long) bytes.length;
    }

    @Override
    public final MimeType getContentType() {
        return this.mediaType;
    }

    @Override
    public final byte[] getBytes() {
        return bytes;
    }

    @Override
    public final String toString() {
        return "TextContent[" + this.mediaType + "] \"" + TextTruncator.take(30, this.text) + '\"';
    }

    /**
     * Text and media type must be non-null, since getClass throws otherwise. The bytes are encoded
     * once here, using the media type's charset or the default when it names none.
     */
    public TextRequestBody(final String text, final MimeType mediaType) {
        super();
        text.getClass();
        mediaType.getClass();
        this.text = text;
        this.mediaType = mediaType;
        final Charset charset = MimeTypes.charsetOf(mediaType);
        this.bytes = TextEncoding.encode(text, charset == null ? CharsetDefaults.DEFAULT : charset);
    }
}
