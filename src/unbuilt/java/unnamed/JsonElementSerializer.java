/*
 * Serializer for the sealed JsonElement hierarchy: serialize dispatches on the runtime subtype to
 * the primitive, object or array serializer. deserialize lets the JSON decoder build the element
 * directly.
 */
package unnamed;

public final class JsonElementSerializer implements ValueSerializer {
   public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
   public static final BuiltDescriptor DESCRIPTOR = DescriptorFactory.buildSerialDescriptor(
      "kotlinx.serialization.json.JsonElement", SpecialKinds.SEALED, new Descriptor[0], new DescriptorBuilderLambda((byte)12)
   );

   @Override
   public final void serialize(CoroutineUtils encoder, Object value) {
      ElementNode element = (ElementNode)value;
      // A null value throws NullPointerException; asJsonEncoder is applied to the encoder before
      // dispatch.
      element.getClass();
      MathUtils.asJsonEncoder(encoder);
      if (element instanceof PrimitiveNode) {
         encoder.encodeSerializableValue(PrimitiveNodeSerializer.INSTANCE, element);
      } else if (element instanceof ObjectNode) {
         encoder.encodeSerializableValue(ObjectNodeSerializer.INSTANCE, element);
      } else if (element instanceof ArrayNode) {
         encoder.encodeSerializableValue(ArrayNodeSerializer.INSTANCE, element);
      } else {
         // Subtypes are tested in the order primitive, object, array, and anything else goes to
         // ErrorReporter.unexpectedBranch.
         ErrorReporter.unexpectedBranch();
      }
   }

   @Override
   public final Object deserialize(ValueDecoder decoder) {
      return MathUtils.asJsonDecoder(decoder).decodeJsonElement();
   }

   @Override
   public final Descriptor getDescriptor() {
      return DESCRIPTOR;
   }
}
