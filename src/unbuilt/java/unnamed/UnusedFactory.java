package unnamed;

public class UnusedFactory implements AdapterFactory {
   public UnusedFactory(int unused) {
      this();
   }

   private UnusedFactory() {
   }

   @Override
   public final ValueAdapter create(JsonMapper mapper, TypeDescriptor type) {
      throw new AssertionError("Factory should not be used");
   }
}
