/*
 * Merges the app package's binding mapper into the library's top-level mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gallanex.soundeffects.controller.magiccall.voice.DataBinderMapperImpl());
  }
}
