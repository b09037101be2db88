/*
 * Reads one JSON object of text properties into a DocumentData, matching each key to an index
 * through FIELD_NAMES and storing the value in a local that starts at a default. Unknown keys are
 * skipped along with their values, a repeated key keeps its last value, and missing keys keep
 * their defaults. The reader must sit at the start of an object, and parse consumes it through its
 * end.
 */
package unnamed;

import android.graphics.PointF;

public final class TextDocumentParser implements ValueParser {
   public static final TextDocumentParser INSTANCE = new TextDocumentParser();
   public static final NameOptions FIELD_NAMES = NameOptions.of("", "", "", "", "", "", "", "", "", "", "", "", "");

   @Override
   public final Object parse(JsonStreamReader reader, float scale) throws JsonParseException {
      // By default justification is CENTER, strokeOverFill is true, numbers and colors are zero,
      // and text, font name and both box points are null.
      TextJustification justification = TextJustification.CENTER;
      reader.beginObject();
      String text = null;
      float size = 0.0F;
      float lineHeight = 0.0F;
      float baselineShift = 0.0F;
      float strokeWidth = 0.0F;
      int tracking = 0;
      int fillColor = 0;
      int strokeColor = 0;
      boolean strokeOverFill = true;
      String fontName = null;
      PointF boxPosition = null;
      PointF boxSize = null;

      while(reader.hasNext()) {
         // Indices follow the order of the FIELD_NAMES entries; any other result reaches the
         // default branch.
         switch(reader.selectName(FIELD_NAMES)) {
            case 0:
               text = reader.nextString();
               continue;
            case 1:
               fontName = reader.nextString();
               continue;
            case 2:
               size = (float)reader.nextDouble();
               continue;
            case 3: {
               int ordinal = reader.nextInt();
               TextJustification fallback = TextJustification.CENTER;
               // An ordinal from 0 through CENTER's ordinal picks that constant; -1 or anything
               // past CENTER falls back to CENTER.
               justification = ordinal <= fallback.ordinal() && ordinal >= 0 ? TextJustification.values()[ordinal] : fallback;
               continue;
            }
            case 4:
               tracking = reader.nextInt();
               continue;
            case 5:
               lineHeight = (float)reader.nextDouble();
               continue;
            case 6:
               baselineShift = (float)reader.nextDouble();
               continue;
            case 7:
               fillColor = JsonColorParser.parseColor(reader);
               continue;
            case 8:
               strokeColor = JsonColorParser.parseColor(reader);
               continue;
            case 9:
               strokeWidth = (float)reader.nextDouble();
               continue;
            case 10:
               strokeOverFill = reader.nextBoolean();
               continue;
            // Box position and size are two-element arrays multiplied by scale, so [10, 20] at
            // scale 2 gives (20, 40); the other numeric fields are stored unscaled.
            case 11:
               reader.beginArray();
               boxPosition = new PointF((float)reader.nextDouble() * scale, (float)reader.nextDouble() * scale);
               reader.endArray();
               continue;
            case 12:
               reader.beginArray();
               boxSize = new PointF((float)reader.nextDouble() * scale, (float)reader.nextDouble() * scale);
               reader.endArray();
               continue;
            default:
               reader.skipName();
               reader.skipValue();
               continue;
         }
      }

      reader.endObject();
      // The DocumentData is filled only after the object has been closed.
      DocumentData document = new DocumentData();
      document.text = text;
      document.fontName = fontName;
      document.size = size;
      document.justification = justification;
      document.tracking = tracking;
      document.lineHeight = lineHeight;
      document.baselineShift = baselineShift;
      document.fillColor = fillColor;
      document.strokeColor = strokeColor;
      document.strokeWidth = strokeWidth;
      document.strokeOverFill = strokeOverFill;
      document.boxPosition = boxPosition;
      document.boxSize = boxSize;
      return document;
   }
}
