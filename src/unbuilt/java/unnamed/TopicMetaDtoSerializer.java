/*
 * Serializer for TopicMetaDto, whose single element at index 0 is the optional, nullable
 * "pagination". serialize and deserialize share one static descriptor, which names the class and
 * declares that element. Decoding records which fields arrived in a bit mask and passes it to the
 * DTO constructor.
 */
package unnamed;

public final class TopicMetaDtoSerializer implements GeneratedSerializer {
        public static final TopicMetaDtoSerializer INSTANCE = new TopicMetaDtoSerializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginSerialDescriptor pluginDescriptor = new PluginSerialDescriptor("com.valdavel.news.news.topic.data.dto.TopicMetaDto", INSTANCE, 1);
            // true marks pagination as optional, so input without it still decodes, leaving
            // pagination null.
            pluginDescriptor.addElement("pagination", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public final void serialize(final CoroutineUtils encoder, final Object value) {
            TopicMetaDto dto = (TopicMetaDto) value;
            // getClass throws NullPointerException if the value is null, before any output starts.
            dto.getClass();
            TopicPaginationDto pagination = dto.pagination;
            SerialDescriptor serialDescriptor = descriptor;
            CoroutineUtils output = encoder.beginStructure(serialDescriptor);
            // A null pagination is written only when the format asks for default values to be
            // encoded; otherwise the key is left out.
            if (output.shouldEncodeElementDefault(serialDescriptor) || pagination != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, PaginationSerializers.TOPIC_PAGINATION, pagination);
            }

            output.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Reports the nullable pagination serializer, matching the one used when encoding and
            // decoding.
            return new KSerializer[]{SerializerBuiltins.nullable(PaginationSerializers.TOPIC_PAGINATION)};
        }

        @Override
        public final Object deserialize(final Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            int seenFields = 0;
            TopicPaginationDto pagination = null;

            while (reading) {
                // An index of -1 signals that no elements remain and ends the loop.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        // Any index other than 0 is rejected as an unknown field.
                        SerializationChecks.throwUnknownField(index);
                        return null;
                    }

                    // The previous value is passed in, so a repeated pagination key is decoded
                    // with the earlier value available and the last one wins.
                    pagination = (TopicPaginationDto) input.decodeNullableSerializableElement(serialDescriptor, 0, PaginationSerializers.TOPIC_PAGINATION, pagination);
                    // Bit 0 records that pagination was present, so the constructor can tell a
                    // missing field from an explicit null.
                    seenFields |= 1;
                } else {
                    reading = false;
                }
            }

            // endStructure runs only after every element is consumed, which closes the structure
            // opened above.
            input.endStructure(serialDescriptor);
            return new TopicMetaDto(seenFields, pagination);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
