/*
 * Gson TypeAdapterFactory whose create always throws AssertionError; the public constructor
 * ignores its int and delegates to the private one.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class UnusedFactory implements TypeAdapterFactory {
   public UnusedFactory(int unused) {
      this();
   }

   private UnusedFactory() {
   }

   @Override
   public final TypeAdapter create(Gson mapper, TypeToken type) {
      throw new AssertionError("Factory should not be used");
   }
}
