/*
 * Serializable response model holding an optional message, a data list and optional meta. The
 * static block prepares per-field child serializers, of which only data has one, created lazily.
 * The constructor takes a presence bitmask so absent fields get defaults. hashCode guards message
 * and meta against null.
 */
package unnamed;

import java.util.List;

@SerializableModel
public final class TopicResponse {
  public static final TopicResponseCompanion Companion = new TopicResponseCompanion();
  /**
   * Indexed by field position: slots 0 and 2 (message, meta) stay null, and slot 1 (data) holds
   * the lazy serializer.
   */
  public static final Serializer[] childSerializers;
  public final String message;
  public final List data;
  public final TopicMeta meta;

  static {
    LazyMode lazyMode = LazyMode.PUBLICATION;
    // The factory is wrapped by ParameterStore.lazyOf instead of being invoked directly here.
    Serializer lazyOf = ParameterStore.lazyOf(lazyMode, new SerializerFactory((byte) 22));
    childSerializers = new Serializer[] {null, lazyOf, null};
  }

  public TopicResponse(int seen, String message, List data, TopicMeta meta) {
    // Bits 0, 1 and 2 of seen mark message, data and meta as present. An absent field gets null,
    // EmptySessionState.INSTANCE and null respectively.
    if ((seen & 1) == 0) {
      this.message = null;
    }
    else {
      this.message = message;
    }
    if ((seen & 2) == 0) {
      this.data = EmptySessionState.INSTANCE;
    }
    else {
      this.data = data;
    }
    if ((seen & 4) == 0) {
      this.meta = null;
    }
    else {
      this.meta = meta;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TopicResponse)) {
      return false;
    }
    TopicResponse topicResponse = (TopicResponse) obj;
    return StringUtils.equal(this.message, topicResponse.message)
        && StringUtils.equal(this.data, topicResponse.data)
        && StringUtils.equal(this.meta, topicResponse.meta);
  }

  @Override
  public final int hashCode() {
    String message = this.message;
    // With message and meta both null, the result is Builders.hashCombine(data, 0, 31) + 0.
    return Builders.hashCombine(this.data, (message == null ? 0 : message.hashCode()) * 31, 31)
        + (this.meta != null ? this.meta.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "TopicResponse(message=" + this.message + ", data=" + this.data + ", meta=" + this.meta + ")";
  }
}
