/*
 * Merges a single child mapper, the app's own, so every layout lookup DataBindingUtil makes is
 * answered by it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it hands every lookup to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.kunminx.musipro34.DataBinderMapperImpl());
    }
}
