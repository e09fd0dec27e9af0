/*
 * Builds a fully wired FunctionEvaluator on every get() call. It constructs the object with its
 * no-argument constructor, then fills five fields from the Providers captured at construction,
 * using the static setters of FunctionEvaluator_MembersInjector. The factory keeps no instance of
 * its own, so each get() yields a distinct FunctionEvaluator. Whether the five collaborators are
 * shared between evaluators is decided by the Providers passed in.
 */
package com.zoho.sheet.android.reader.feature.statusbar;

import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.AllowFunctionValidationUseCase;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.ArithmeticFunctionsUseCase;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.DateTimeFormatConversionUseCase;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.FunctionResultConversionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FunctionEvaluator_Factory implements Factory<FunctionEvaluator> {
  // Each of the five Providers is queried once per get() call and never during construction, so
  // dependencies are resolved only when an evaluator is requested.
  private final Provider<Workbook> workbookProvider;

  private final Provider<FunctionResultConversionUseCase> formatFunctionResultUseCaseProvider;

  private final Provider<DateTimeFormatConversionUseCase> dateTimeFormatConversionUseCaseProvider;

  private final Provider<AllowFunctionValidationUseCase> functionCallUseCaseProvider;

  private final Provider<ArithmeticFunctionsUseCase> arithmeticFunctionsProvider;

  // The parameter order must match create() and FunctionEvaluator_MembersInjector, because the
  // same five Providers are passed positionally in all three places.
  public FunctionEvaluator_Factory(Provider<Workbook> workbookProvider,
      Provider<FunctionResultConversionUseCase> formatFunctionResultUseCaseProvider,
      Provider<DateTimeFormatConversionUseCase> dateTimeFormatConversionUseCaseProvider,
      Provider<AllowFunctionValidationUseCase> functionCallUseCaseProvider,
      Provider<ArithmeticFunctionsUseCase> arithmeticFunctionsProvider) {
    this.workbookProvider = workbookProvider;
    this.formatFunctionResultUseCaseProvider = formatFunctionResultUseCaseProvider;
    this.dateTimeFormatConversionUseCaseProvider = dateTimeFormatConversionUseCaseProvider;
    this.functionCallUseCaseProvider = functionCallUseCaseProvider;
    this.arithmeticFunctionsProvider = arithmeticFunctionsProvider;
  }

  @Override
  public FunctionEvaluator get() {
    // The instance has no dependencies yet. The injections below run in the order workbook, result
    // conversion, date-time conversion, validation, arithmetic. If any Provider throws, the partly
    // filled object is never returned.
    FunctionEvaluator instance = newInstance();
    FunctionEvaluator_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    FunctionEvaluator_MembersInjector.injectFormatFunctionResultUseCase(instance, formatFunctionResultUseCaseProvider.get());
    FunctionEvaluator_MembersInjector.injectDateTimeFormatConversionUseCase(instance, dateTimeFormatConversionUseCaseProvider.get());
    FunctionEvaluator_MembersInjector.injectFunctionCallUseCase(instance, functionCallUseCaseProvider.get());
    FunctionEvaluator_MembersInjector.injectArithmeticFunctions(instance, arithmeticFunctionsProvider.get());
    return instance;
  }

  public static FunctionEvaluator_Factory create(Provider<Workbook> workbookProvider,
      Provider<FunctionResultConversionUseCase> formatFunctionResultUseCaseProvider,
      Provider<DateTimeFormatConversionUseCase> dateTimeFormatConversionUseCaseProvider,
      Provider<AllowFunctionValidationUseCase> functionCallUseCaseProvider,
      Provider<ArithmeticFunctionsUseCase> arithmeticFunctionsProvider) {
    return new FunctionEvaluator_Factory(workbookProvider, formatFunctionResultUseCaseProvider, dateTimeFormatConversionUseCaseProvider, functionCallUseCaseProvider, arithmeticFunctionsProvider);
  }

  // Returns an evaluator whose injected fields are all still unset, so a caller using it directly
  // must inject them before use.
  public static FunctionEvaluator newInstance() {
    return new FunctionEvaluator();
  }
}
