/*
 * Creates FontPickerViewState objects with the no-argument constructor. The factory is one shared
 * instance, held in a holder class that loads lazily on the first create call, while each get call
 * returns a new state object.
 */
package com.zoho.sheet.android.reader.feature.fontpicker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FontPickerViewState_Factory implements Factory<FontPickerViewState> {
  @Override
  public FontPickerViewState get() {
    return newInstance();
  }

  public static FontPickerViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FontPickerViewState newInstance() {
    return new FontPickerViewState();
  }

  private static final class InstanceHolder {
    private static final FontPickerViewState_Factory INSTANCE = new FontPickerViewState_Factory();
  }
}
