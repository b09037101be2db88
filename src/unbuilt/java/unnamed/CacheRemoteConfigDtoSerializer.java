/*
 * Writes and reads a CacheRemoteConfig as a three-element structure (global, default, apis)
 * through one shared static descriptor. serialize emits an element only when it is non-null or the
 * encoder asks for defaults; deserialize accepts elements in whatever order the decoder reports
 * them, records each seen index in a bit mask and hands that mask to the CacheRemoteConfig
 * constructor. The apis serializer is taken lazily from slot 2 of
 * CacheRemoteConfig.lazySerializers in every method that needs it.
 */
package unnamed;

import java.util.Map;

public final class CacheRemoteConfigDtoSerializer implements GeneratedSerializer {
   public static final CacheRemoteConfigDtoSerializer INSTANCE = new CacheRemoteConfigDtoSerializer();
   private static final StructureDescriptor descriptor;

   static {
      // The order of these calls fixes indices 0, 1 and 2, which serialize, deserialize and
      // childSerializers all rely on; reordering them would mismatch fields and serializers.
      GeneratedDescriptor generated = new GeneratedDescriptor("com.valdavel.news.capability.remoteconfig.impl.data.dto.CacheRemoteConfigDto", INSTANCE, 3);
      generated.addElement("global", true);
      generated.addElement("default", true);
      generated.addElement("apis", true);
      descriptor = generated;
   }

   @Override
   public void serialize(ValueEncoder encoder, Object value) {
      CacheRemoteConfig config = (CacheRemoteConfig)value;
      Map apis = config.apis;
      DefaultConfigDto defaults = config.defaults;
      GlobalConfigDto global = config.global;
      StructureDescriptor descriptor = CacheRemoteConfigDtoSerializer.descriptor;
      ValueEncoder output = encoder.beginStructure(descriptor);
      LazyValue[] serializers = CacheRemoteConfig.lazySerializers;
      // A null element is skipped unless the format wants defaults encoded, so decoding such
      // output leaves that field null and its mask bit clear.
      if (output.shouldEncodeElementDefault(descriptor) || global != null) {
         output.encodeNullableSerializableElement(descriptor, 0, GlobalConfigDtoSerializer.INSTANCE, global);
      }
      if (output.shouldEncodeElementDefault(descriptor) || defaults != null) {
         output.encodeNullableSerializableElement(descriptor, 1, DefaultConfigDtoSerializer.INSTANCE, defaults);
      }
      if (output.shouldEncodeElementDefault(descriptor) || apis != null) {
         output.encodeNullableSerializableElement(descriptor, 2, (KSerializer)serializers[2].getValue(), apis);
      }
      output.endStructure(descriptor);
   }

   @Override
   public KSerializer[] childSerializers() {
      LazyValue[] serializers = CacheRemoteConfig.lazySerializers;
      // The order must match the descriptor's elements; each serializer is wrapped as nullable
      // because any of the three fields may be null.
      return new KSerializer[]{SerializerExtensions.nullable(GlobalConfigDtoSerializer.INSTANCE), SerializerExtensions.nullable(DefaultConfigDtoSerializer.INSTANCE), SerializerExtensions.nullable((KSerializer)serializers[2].getValue())};
   }

   @Override
   public Object deserialize(ValueDecoder decoder) {
      StructureDescriptor descriptor = CacheRemoteConfigDtoSerializer.descriptor;
      StructureDecoder input = decoder.beginStructure(descriptor);
      LazyValue[] serializers = CacheRemoteConfig.lazySerializers;
      boolean reading = true;
      // bit mask of the elements that were present
      int seenMask = 0;
      GlobalConfigDto global = null;
      DefaultConfigDto defaults = null;
      Map apis = null;

      while(reading) {
         int index = input.decodeElementIndex(descriptor);
         // An index of -1 is the decoder's signal that no elements remain, and it ends the loop.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     // Indices outside 0 to 2 go to unknownField; the null return is reached only
                     // if that call returns normally.
                     SerializationErrors.unknownField(index);
                     return null;
                  }

                  // The value read so far is passed in as the previous one, so a repeated index is
                  // decoded against what was already read.
                  apis = (Map)input.decodeNullableSerializableElement(descriptor, 2, (KSerializer)serializers[2].getValue(), apis);
                  seenMask |= 4;
               } else {
                  defaults = (DefaultConfigDto)input.decodeNullableSerializableElement(descriptor, 1, DefaultConfigDtoSerializer.INSTANCE, defaults);
                  seenMask |= 2;
               }
            } else {
               global = (GlobalConfigDto)input.decodeNullableSerializableElement(descriptor, 0, GlobalConfigDtoSerializer.INSTANCE, global);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(descriptor);
      // Example: only global and apis present gives a mask of 1 | 4 = 5; an empty structure gives
      // 0 with all three fields null.
      return new CacheRemoteConfig(seenMask, global, defaults, apis);
   }

   @Override
   public StructureDescriptor getDescriptor() {
      return descriptor;
   }
}
