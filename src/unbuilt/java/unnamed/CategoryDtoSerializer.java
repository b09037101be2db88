/*
 * Serializes a category record with two string fields, name at index 0 and slug at index 1.
 * Decoding asks the decoder for field indices until it gets -1 and reads each field it is given.
 * Each field seen sets a bit in seenFields, and that mask goes to the CategoryDto constructor with
 * the values. Encoding writes both fields in index order and then ends the structure.
 */
package unnamed;

public final class CategoryDtoSerializer implements kc3 {
    public static final CategoryDtoSerializer INSTANCE;
    private static final ao7 descriptor;

    static {
        INSTANCE = new CategoryDtoSerializer();
        dc6 pluginDescriptor = new dc6("com.valdavel.news.article.data.dto.CategoryDto", INSTANCE, 2);
        pluginDescriptor.k("name", false);
        pluginDescriptor.k("slug", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Object c(xx1 decoder) {
        ao7 serialDescriptor = descriptor;
        uc1 input = decoder.t(serialDescriptor);
        // Bit 1 marks name and bit 2 marks slug. For example, both fields present gives 3, and
        // slug alone gives 2.
        int seenFields = 0;
        String name = null;
        String slug = null;
        while (true) {
            int index;
            if ((index = input.e(serialDescriptor)) != -1) {
                if (index != 0) {
                    if (index == 1) {
                        slug = input.k(serialDescriptor, 1);
                        seenFields |= 2;
                        continue;
                    }
                    // An index other than 0, 1 or -1 is handed to t43.j, and the method then
                    // returns null.
                    t43.j(index);
                    return null;
                }
                name = input.k(serialDescriptor, 0);
                seenFields |= 1;
                continue;
            }
            break;
        }
        // The structure is ended only after the -1 index, once every field has been read.
        input.n(serialDescriptor);
        return new CategoryDto(seenFields, name, slug);
    }

    @Override
    public final ao7 d() {
        return descriptor;
    }

    @Override
    public final za4[] b() {
        b78 stringSerializer = b78.a;
        // The array has one string serializer per field, in the same order as the descriptor's
        // fields.
        return new za4[]{stringSerializer, stringSerializer};
    }

    @Override
    public final void a(CoroutineUtils encoder, Object object) {
        CategoryDto category = (CategoryDto)object;
        category.getClass();
        ao7 serialDescriptor = descriptor;
        CoroutineUtils output = encoder.l(serialDescriptor);
        output.O(serialDescriptor, 0, category.name);
        output.O(serialDescriptor, 1, category.slug);
        output.Q(serialDescriptor);
    }
}
