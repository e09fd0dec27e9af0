/*
 * Builds a SheetMessageParser.SheetMessageParserListener from a task id. get() reads the id from
 * taskIdProvider and passes it to OfflineViewModelModule.provideSheetMessageParser, whose result
 * is null-checked.
 */
package com.zoho.sheet.android.di;

import com.zoho.sheet.android.data.parser.SheetMessageParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OfflineViewModelModule_ProvideSheetMessageParserFactory implements Factory<SheetMessageParser.SheetMessageParserListener> {
  private final OfflineViewModelModule module;

  private final Provider<Integer> taskIdProvider;

  public OfflineViewModelModule_ProvideSheetMessageParserFactory(OfflineViewModelModule module,
      Provider<Integer> taskIdProvider) {
    this.module = module;
    this.taskIdProvider = taskIdProvider;
  }

  @Override
  public SheetMessageParser.SheetMessageParserListener get() {
    // The Integer from the provider is unboxed into the int parameter here, so a provider that
    // yields null throws NullPointerException before the module is called. A fresh id is read on
    // every get().
    return provideSheetMessageParser(module, taskIdProvider.get());
  }

  public static OfflineViewModelModule_ProvideSheetMessageParserFactory create(
      OfflineViewModelModule module, Provider<Integer> taskIdProvider) {
    return new OfflineViewModelModule_ProvideSheetMessageParserFactory(module, taskIdProvider);
  }

  public static SheetMessageParser.SheetMessageParserListener provideSheetMessageParser(OfflineViewModelModule instance,
      int taskId) {
    // A null from the module fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSheetMessageParser(taskId));
  }
}
