/*
 * Sends binding lookups on to the app module's generated mapper. The constructor registers it
 * once, so every lookup through this merged mapper can reach it.
 */
package androidx.databinding;

/**
 * The app's merged binder mapper, which the data binding compiler generates for each app and
 * DataBindingUtil instantiates: it hands the app's bound layouts to the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tornevo.core.DataBinderMapperImpl());
    }
}
