// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding annotation
// processor normally generates (and which the unserved databinding-runtime loads by this name):
// the root mapper, merging the app's mapper top.brarinia.jishi.DataBinderMapperImpl and, through
// its collectDependencies(), the base-adapters mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new top.brarinia.jishi.DataBinderMapperImpl());
    }
}
