package androidx.databinding;

import app.ui.AppDataBinderMapper;

/**
 * The mapper that DataBindingUtil looks up by this name; the app's layouts are those of
 * AppDataBinderMapper.
 */
public class DataBinderMapperImpl extends AppDataBinderMapper {
}
