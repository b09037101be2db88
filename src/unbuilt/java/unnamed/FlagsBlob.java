/*
 * Holds parsed flag values with their metadata and reads both from a versioned stream. The stream
 * holds a version, an ignored uint32, a length-delimited metadata message, then flag values
 * compressed for java.util.zip.Inflater. parse takes the compressed part either as a bounded
 * stream or as one byte array, and closes the InflaterHolder after both success and failure in the
 * inflating step.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public final class FlagsBlob {
   public static final FlagsBlob DEFAULT = new FlagsBlob(FlagValues.EMPTY, FlagsMetadata.getDefaultInstance());
   public final FlagValues flags;
   public final FlagsMetadata metadata;

   public FlagsBlob(FlagValues flags, FlagsMetadata metadata) {
      flags.getClass();
      this.flags = flags;
      this.metadata = metadata;
   }

   public static FlagsBlob parse(ProtoInput input, boolean streamed) throws IOException {
      int version = input.readUInt32();
      // Versions above 1 fail with ProtoParseException.
      if (version > 1) {
         throw new ProtoParseException("Unsupported version: " + version + ". Current version is: 1");
      }

      input.readUInt32();
      // The pushed limit keeps metadata parsing within its declared length, and popLimit restores
      // the outer limit.
      int metadataLimit = input.pushLimit(input.readLength());
      ExtensionTable registry = ExtensionTable.GENERATED;
      int defaultLimit = ProtoConstants.DEFAULT_LIMIT;
      FlagsMetadata metadata = FlagsMetadata.parseFrom(input, ExtensionTable.EMPTY);
      input.popLimit(metadataLimit);
      InflaterHolder holder = new InflaterHolder();
      Inflater inflater = (Inflater)holder.inflater;
      FlagValues flags;
      try {
         if (streamed) {
            int flagsLimit = input.pushLimit(input.readLength());
            int remaining = input.getBytesUntilLimit();
            // A negative remaining count gives a 4096-byte buffer; otherwise the buffer is capped
            // at 4096, so 1000 remaining bytes give a 1000-byte buffer.
            int bufferSize = remaining < 0 ? 4096 : Math.min(remaining, 4096);
            try {
               InflaterStreamAdapter source = new InflaterStreamAdapter(holder, input);
               flags = FlagValues.parseFrom(ProtoInput.newInstance(new InflaterInputStream(source, inflater, bufferSize), 4096));
            } finally {
               inflater.reset();
            }

            // Bytes left inside the flags limit after parsing are rejected.
            if (input.getBytesUntilLimit() != 0) {
               throw new ProtoParseException("Unexpected bytes remaining after FlagsBlob parsing.");
            }

            input.popLimit(flagsLimit);
         } else {
            inflater.setInput(input.readByteArray());
            try {
               flags = FlagValues.parseFrom(ProtoInput.newInstance(new InflaterStreamAdapter(holder, (byte)3), 4096));
            } finally {
               inflater.reset();
            }
         }
      } catch (Throwable e) {
         // A failure in close is attached as suppressed, so the original exception is the one
         // rethrown.
         try {
            holder.close();
         } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
         }

         throw e;
      }

      holder.close();
      return new FlagsBlob(flags, metadata);
   }
}
