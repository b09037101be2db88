/*
 * Builds two lookup tables indexed by character codes below 93. appendQuoted uses the string table
 * to write a value in double quotes, swapping each character that has an entry for its table
 * string. hexDigit supplies the digits for the control-code entries.
 */
package unnamed;

public abstract class JsonEscapeTable {
   public static final String[] escapes;
   public static final byte[] escapeFlags;

   static {
      String[] table = new String[93];

      int index;
      // Each control code from 0 to 31 gets a string ending in its four hex digits; for 31 the
      // shifts give 0, 0, 1 and 15, which makes "001f".
      for(index = 0; index < 32; ++index) {
         StringBuilder builder = new StringBuilder();
         builder.append("");
         builder.append(hexDigit(index >> 12));
         builder.append(hexDigit(index >> 8));
         builder.append(hexDigit(index >> 4));
         builder.append(hexDigit(index));
         table[index] = builder.toString();
      }

      table[34] = "\\\"";
      table[92] = "\\\\";
      table[9] = "";
      table[8] = "";
      table[10] = "";
      table[13] = "";
      table[12] = "";
      escapes = table;
      byte[] flags = new byte[93];

      for(index = 0; index < 32; ++index) {
         flags[index] = 1;
      }

      flags[34] = 34;
      flags[92] = 92;
      flags[9] = 116;
      flags[8] = 98;
      flags[10] = 110;
      flags[13] = 114;
      flags[12] = 102;
      escapeFlags = flags;
   }

   public static final void appendQuoted(String value, StringBuilder builder) {
      value.getClass();
      builder.append('"');
      int length = value.length();
      int start = 0;

      for(int index = 0; index < length; ++index) {
         char ch = value.charAt(index);
         String[] table = escapes;
         // Codes at or past the table length, and codes with a null entry, are copied through
         // unchanged; start marks the first character not yet copied.
         if (ch < table.length && table[ch] != null) {
            builder.append(value, start, index);
            builder.append(table[ch]);
            start = index + 1;
         }
      }

      if (start != 0) {
         builder.append(value, start, value.length());
      } else {
         builder.append(value);
      }

      builder.append('"');
   }

   public static final char hexDigit(int value) {
      // Keeps the low four bits, then maps 0–9 to '0'–'9' and 10–15 to 'a'–'f'.
      value &= 15;
      if (value < 10) {
         value += 48;
      } else {
         value += 87;
      }

      return (char)value;
   }
}
