// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the databinding
// compiler generates into every app (the androidx databinding runtime is not served): the mapper
// DataBindingUtil asks, handing on to the app's own com.valdavel.news.DataBinderMapperImpl (which
// lists the base adapters mapper as its dependency).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valdavel.news.DataBinderMapperImpl());
    }
}
