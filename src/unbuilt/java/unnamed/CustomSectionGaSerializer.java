/*
 * Serializer for CustomSectionGaDto with two nullable elements, block_view at index 0 and
 * click_element at index 1, described by one descriptor built at class load. serialize writes each
 * element only when it is non-null or the encoder asks for defaults, and hands the element to the
 * nested DTO serializer. deserialize reads element indices until -1 and keeps a bitmask of which
 * indices arrived. It passes that mask with the values to the DTO constructor. childSerializers
 * lists the nested serializers in the same index order.
 */
package unnamed;

public final class CustomSectionGaSerializer implements DtoSerializer {
    public static final CustomSectionGaSerializer INSTANCE = new CustomSectionGaSerializer();
    private static final SerialTypeDescriptor descriptor;

    static {
        GeneratedTypeDescriptor generatedDescriptor = new GeneratedTypeDescriptor("com.valdavel.news.capability.remoteconfig.impl.data.dto.CustomSectionGaDto", INSTANCE, 2);
        generatedDescriptor.addElement("block_view", true);
        generatedDescriptor.addElement("click_element", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(StructEncoder encoder, Object object) {
        CustomSectionGaDto value = (CustomSectionGaDto)object;
        // Throws NullPointerException on a null object before any structure is begun.
        value.getClass();
        ClickElementDto clickElement = value.clickElement;
        BlockViewDto blockView = value.blockView;
        SerialTypeDescriptor descriptor = CustomSectionGaSerializer.descriptor;
        StructEncoder output = encoder.beginStructure(descriptor);
        // With defaults off, a null blockView is left out of the output entirely rather than
        // written as null.
        if(output.shouldEncodeDefaults(descriptor) || blockView != null) {
            output.encodeNullableElement(descriptor, 0, BlockViewDtoSerializer.INSTANCE, blockView);
        }
        if(output.shouldEncodeDefaults(descriptor) || clickElement != null) {
            output.encodeNullableElement(descriptor, 1, ClickElementDtoSerializer.INSTANCE, clickElement);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        return new ValueSerializer[]{SerializerHelpers.nullable(BlockViewDtoSerializer.INSTANCE), SerializerHelpers.nullable(ClickElementDtoSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(StructDecoder decoder) {
        SerialTypeDescriptor descriptor = CustomSectionGaSerializer.descriptor;
        ElementDecoder input = decoder.beginStructure(descriptor);
        // reading is the loop flag; seenMask gets bit 1 for index 0 and bit 2 for index 1, so
        // input with only click_element yields 2 and input with both yields 3.
        int reading = 1;
        int seenMask = 0;
        BlockViewDto blockView = null;
        ClickElementDto clickElement = null;
        while(reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            if(index == -1) {
                reading = 0;
            }
            else if(index == 0) {
                blockView = (BlockViewDto)input.decodeNullableElement(descriptor, 0, BlockViewDtoSerializer.INSTANCE, blockView);
                seenMask |= 1;
            }
            else if(index == 1) {
                clickElement = (ClickElementDto)input.decodeNullableElement(descriptor, 1, ClickElementDtoSerializer.INSTANCE, clickElement);
                seenMask |= 2;
            }
            else {
                // An index other than -1, 0 or 1 is reported and the method returns null without
                // ending the structure.
                SerializationErrors.unknownIndex(index);
                return null;
            }
        }
        input.endStructure(descriptor);
        return new CustomSectionGaDto(seenMask, blockView, clickElement);
    }

    @Override
    public final SerialTypeDescriptor getDescriptor() {
        return descriptor;
    }
}
