package androidx.databinding;

/**
 * Stand-in for the application mapper that the data-binding compiler generates in each app (no
 * annotation processor runs in this build); DataBindingUtil creates it. It hands on to the
 * program's own mapper and the file-sharing kit's, which list the modules' mappers. They are
 * named by package (the runtime loads "<package>.DataBinderMapperImpl" on first use), so that a
 * mapper of a part still out of the build is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.zoho.zohoone");
        addMapper("com.zoho.work.drive.kit.share");
        addMapper("com.zoho.work.drive.kit.core.ui.resources");
        addMapper("com.zoho.contactchips.xml");
    }
}
