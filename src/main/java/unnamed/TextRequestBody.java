/*
 * Ktor outgoing request body for a string that is encoded once at construction. It uses the
 * charset named in the content type, or UTF-8 when none is given. Length and bytes are both served
 * from that cached array.
 */
package unnamed;

import io.ktor.http.ContentType;
import io.ktor.http.ContentTypesKt;
import io.ktor.http.content.OutgoingContent.ByteArrayContent;
import java.nio.charset.Charset;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class TextRequestBody extends ByteArrayContent {

    public final String text;
    public final ContentType mediaType;
    public final byte[] bytes;

    @Override
    public final Long getContentLength() {
        // Counts bytes, not characters; two CJK characters encoded in UTF-8 give 6.
        return (long) bytes.length;
    }

    @Override
    public final ContentType getContentType() {
        return this.mediaType;
    }

    @Override
    public final byte[] bytes() {
        return bytes;
    }

    @Override
    public final String toString() {
        // Shows at most the first 30 characters of the text.
        return "TextContent[" + this.mediaType + "] \"" + StringsKt.take(this.text, 30) + '\"';
    }

    public TextRequestBody(final String text, final ContentType mediaType) {
        super();
        // A null text or media type throws NullPointerException before any field is set.
        text.getClass();
        mediaType.getClass();
        this.text = text;
        this.mediaType = mediaType;
        final Charset charset = ContentTypesKt.charset(mediaType);
        this.bytes = text.getBytes(charset == null ? Charsets.UTF_8 : charset);
    }
}
