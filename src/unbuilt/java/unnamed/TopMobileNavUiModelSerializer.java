/*
 * Serializer for SubCategory that is registered under the TopMobileNavUiModel serial name. Its
 * eight-element descriptor is built once when the class loads, and every encode and decode call
 * passes it along. Serialization writes the elements in index order. Deserialization accepts them
 * in any order until index -1, records which ones it saw in a bitmask, and passes that mask to the
 * SubCategory constructor.
 */
package unnamed;

public final class TopMobileNavUiModelSerializer implements StructSerializer {
    /**
     * Shared singleton, also handed to its own descriptor.
     */
    public static final TopMobileNavUiModelSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    static {
        TopMobileNavUiModelSerializer topMobileNavUiModelSerializer = new TopMobileNavUiModelSerializer();
        INSTANCE = topMobileNavUiModelSerializer;

        // The descriptor is given this serializer and an element count of 8. The addElement calls
        // below assign indexes 0 to 7 in the order they are made.
        GeneratedTypeDescriptor pluginGeneratedSerialDescriptor = new GeneratedTypeDescriptor(
                "com.valdavel.news.news.ui.uiModel.TopMobileNavUiModel",
                topMobileNavUiModelSerializer,
                8
        );

        // Only showDot is registered with true, which matches its optional handling in serialize.
        pluginGeneratedSerialDescriptor.addElement("newsCategoryId", false);
        pluginGeneratedSerialDescriptor.addElement("newsCategoryLabel", false);
        pluginGeneratedSerialDescriptor.addElement("newsCategoryName", false);
        pluginGeneratedSerialDescriptor.addElement("path", false);
        pluginGeneratedSerialDescriptor.addElement("topicId", false);
        pluginGeneratedSerialDescriptor.addElement("layoutType", false);
        pluginGeneratedSerialDescriptor.addElement("countTopicNews", false);
        pluginGeneratedSerialDescriptor.addElement("showDot", true);

        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(StructEncoder encoder, Object obj) {
        SubCategory value = (SubCategory) obj;
        // getClass() rejects a null value with NullPointerException before the structure is
        // opened.
        value.getClass();

        TypeDescriptor descriptor = TopMobileNavUiModelSerializer.descriptor;
        StructEncoder output = encoder.beginStructure(descriptor);

        String newsCategoryId = value.newsCategoryId;
        boolean showDot = value.showDot;

        output.encodeStringElement(descriptor, 0, newsCategoryId);
        output.encodeStringElement(descriptor, 1, value.newsCategoryLabel);
        output.encodeStringElement(descriptor, 2, value.newsCategoryName);
        output.encodeStringElement(descriptor, 3, value.path);
        output.encodeStringElement(descriptor, 4, value.topicId);
        output.encodeStringElement(descriptor, 5, value.layoutType);
        // countTopicNews is the only nullable element and is written through IntSerializer.
        output.encodeNullableElement(descriptor, 6, IntSerializer.INSTANCE, value.countTopicNews);

        // showDot is optional: written only when it differs from the default or defaults are encoded
        if (output.shouldEncodeDefault(descriptor) || showDot) {
            output.encodeBooleanElement(descriptor, 7, showDot);
        }

        output.endStructure(descriptor);
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        // Array order must match the descriptor indexes: six strings, a nullable int, then a
        // boolean.
        ValueSerializer nullableInt = SerializerUtils.nullable(IntSerializer.INSTANCE);
        StringSerializer string = StringSerializer.INSTANCE;

        return new ValueSerializer[]{
                string,
                string,
                string,
                string,
                string,
                string,
                nullableInt,
                BooleanSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        TypeDescriptor descriptor = TopMobileNavUiModelSerializer.descriptor;
        StructDecoder input = decoder.beginStructure(descriptor);

        String newsCategoryId = null;
        String newsCategoryLabel = null;
        String newsCategoryName = null;
        String path = null;
        String topicId = null;
        String layoutType = null;
        Integer countTopicNews = null;
        // Absent elements keep these starting values: null for each string and the count, and
        // false for showDot.
        boolean showDot = false;

        // Reading index n sets bit 1 << n; for example, reading only indexes 0 and 7 leaves 129.
        int seenFlags = 0;
        boolean decodingInput = true;

        // Loops until the decoder returns -1. An index outside 0 to 7 calls
        // DecodingErrors.unknownIndex and returns null without ending the structure.
        while (decodingInput) {
            int index = input.decodeElementIndex(descriptor);

            switch (index) {
                case -1:
                    decodingInput = false;
                    break;
                case 0:
                    newsCategoryId = input.decodeStringElement(descriptor, 0);
                    seenFlags |= 1;
                    break;
                case 1:
                    newsCategoryLabel = input.decodeStringElement(descriptor, 1);
                    seenFlags |= 2;
                    break;
                case 2:
                    newsCategoryName = input.decodeStringElement(descriptor, 2);
                    seenFlags |= 4;
                    break;
                case 3:
                    path = input.decodeStringElement(descriptor, 3);
                    seenFlags |= 8;
                    break;
                case 4:
                    topicId = input.decodeStringElement(descriptor, 4);
                    seenFlags |= 16;
                    break;
                case 5:
                    layoutType = input.decodeStringElement(descriptor, 5);
                    seenFlags |= 32;
                    break;
                case 6:
                    // Passes the value already held, null unless it was read before.
                    countTopicNews = (Integer) input.decodeNullableElement(descriptor, 6, IntSerializer.INSTANCE, countTopicNews);
                    seenFlags |= 64;
                    break;
                case 7:
                    showDot = input.decodeBooleanElement(descriptor, 7);
                    seenFlags |= 128;
                    break;
                default:
                    DecodingErrors.unknownIndex(index);
                    return null;
            }
        }

        // Ends the structure only after a normal loop exit.
        input.endStructure(descriptor);

        // The mask comes first, so the constructor can tell which fields were actually read.
        return new SubCategory(
                seenFlags,
                newsCategoryId,
                newsCategoryLabel,
                newsCategoryName,
                path,
                topicId,
                layoutType,
                countTopicNews,
                showDot
        );
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
