/*
 * Serializes and deserializes a config object with three nullable fields: a trust-level string, a
 * TTL-override integer and a force-refresh ratio float. The static descriptor fixes their indices
 * 0–2, and serialize, deserialize and childSerializers must all follow that same order. Encoding
 * writes a field only when it is non-null or the encoder asks for defaults. Decoding reads
 * elements by index until the end marker and records in a bit mask which ones appeared.
 */
package unnamed;

public final class CacheApiConfigDtoSerializer implements GeneratedSerializer {
    public static final CacheApiConfigDtoSerializer INSTANCE = new CacheApiConfigDtoSerializer();
    private static final ClassDescriptor descriptor;

    static {
        // Element indices follow the order of these addElement calls: 0 trust_level, 1
        // ttl_override_sec, 2 force_refresh_ratio.
        GeneratedClassDescriptor generatedDescriptor = new GeneratedClassDescriptor("com.valdavel.news.capability.remoteconfig.impl.data.dto.CacheApiConfigDto", INSTANCE, 3);
        generatedDescriptor.addElement("trust_level", true);
        generatedDescriptor.addElement("ttl_override_sec", true);
        generatedDescriptor.addElement("force_refresh_ratio", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(CoroutineUtils encoder, Object obj) {
        DefaultConfigDto value = (DefaultConfigDto) obj;
        Float forceRefreshRatio = value.forceRefreshRatio;
        Integer ttlOverrideSec = value.ttlOverrideSec;
        String trustLevel = value.trustLevel;
        ClassDescriptor ldescriptor = descriptor;
        CoroutineUtils structure = encoder.beginStructure(ldescriptor);
        // A null field is left out unless the encoder asks for defaults; in that case null is
        // written explicitly.
        if (structure.shouldEncodeElementDefault(ldescriptor) || trustLevel != null) {
            structure.encodeNullableElement(ldescriptor, 0, StringCodec.INSTANCE, trustLevel);
        }
        if (structure.shouldEncodeElementDefault(ldescriptor) || ttlOverrideSec != null) {
            structure.encodeNullableElement(ldescriptor, 1, IntCodec.INSTANCE, ttlOverrideSec);
        }
        if (structure.shouldEncodeElementDefault(ldescriptor) || forceRefreshRatio != null) {
            structure.encodeNullableElement(ldescriptor, 2, FloatCodec.INSTANCE, forceRefreshRatio);
        }
        structure.endStructure(ldescriptor);
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        // Each element serializer is wrapped as nullable to match the encode and decode paths, in
        // descriptor index order.
        return new ValueSerializer[]{SerializerUtils.nullable(StringCodec.INSTANCE), SerializerUtils.nullable(IntCodec.INSTANCE), SerializerUtils.nullable(FloatCodec.INSTANCE)};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        ClassDescriptor ldescriptor = descriptor;
        CompositeValueDecoder composite = decoder.beginStructure(ldescriptor);
        boolean decoding = true;
        // Bits 1, 2 and 4 record that trust_level, ttl_override_sec and force_refresh_ratio were
        // present. For example, input holding only the ratio yields 4.
        int seenMask = 0;
        String trustLevel = null;
        Integer ttlOverrideSec = null;
        Float forceRefreshRatio = null;
        while (decoding) {
            int index = composite.decodeElementIndex(ldescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                trustLevel = (String) composite.decodeNullableElement(ldescriptor, 0, StringCodec.INSTANCE, trustLevel);
                seenMask |= 1;
            } else if (index == 1) {
                ttlOverrideSec = (Integer) composite.decodeNullableElement(ldescriptor, 1, IntCodec.INSTANCE, ttlOverrideSec);
                seenMask |= 2;
            } else if (index == 2) {
                forceRefreshRatio = (Float) composite.decodeNullableElement(ldescriptor, 2, FloatCodec.INSTANCE, forceRefreshRatio);
                seenMask |= 4;
            } else {
                // Any index outside 0–2 goes to SerializationErrors.unknownIndex, and no object is
                // built.
                SerializationErrors.unknownIndex(index);
                return null;
            }
        }
        composite.endStructure(ldescriptor);
        // The mask travels with the values, so the DTO receives which fields the input actually
        // contained.
        return new DefaultConfigDto(seenMask, trustLevel, ttlOverrideSec, forceRefreshRatio);
    }

    @Override
    public final ClassDescriptor getDescriptor() {
        return descriptor;
    }
}
