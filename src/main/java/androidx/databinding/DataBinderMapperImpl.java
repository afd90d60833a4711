package androidx.databinding;

/**
 * The mapper DataBindingUtil creates (normally generated): the app's mapper, which brings in the
 * libraries' mappers through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quadaTix.superclean.DataBinderMapperImpl());
    }
}
