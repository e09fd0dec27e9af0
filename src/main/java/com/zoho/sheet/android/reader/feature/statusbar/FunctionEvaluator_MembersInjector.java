/*
 * Sets the five injected fields of an already constructed FunctionEvaluator. injectMembers does
 * this all at once, pulling one value from each stored Provider, and the public static setters do
 * it one field at a time. FunctionEvaluator_Factory.get() calls the same static setters, so both
 * paths share one assignment per field. Renaming or retyping a field means changing its setter,
 * its InjectedFieldSignature string and both callers together.
 */
package com.zoho.sheet.android.reader.feature.statusbar;

import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.AllowFunctionValidationUseCase;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.ArithmeticFunctionsUseCase;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.DateTimeFormatConversionUseCase;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.FunctionResultConversionUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FunctionEvaluator_MembersInjector implements MembersInjector<FunctionEvaluator> {
  // Stored without being called. Each Provider is asked for a value only when injectMembers runs,
  // once per call.
  private final Provider<Workbook> workbookProvider;

  private final Provider<FunctionResultConversionUseCase> formatFunctionResultUseCaseProvider;

  private final Provider<DateTimeFormatConversionUseCase> dateTimeFormatConversionUseCaseProvider;

  private final Provider<AllowFunctionValidationUseCase> functionCallUseCaseProvider;

  private final Provider<ArithmeticFunctionsUseCase> arithmeticFunctionsProvider;

  public FunctionEvaluator_MembersInjector(Provider<Workbook> workbookProvider,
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

  // Returns a new injector on every call, unlike the shared singleton factories used for the use
  // cases.
  public static MembersInjector<FunctionEvaluator> create(Provider<Workbook> workbookProvider,
      Provider<FunctionResultConversionUseCase> formatFunctionResultUseCaseProvider,
      Provider<DateTimeFormatConversionUseCase> dateTimeFormatConversionUseCaseProvider,
      Provider<AllowFunctionValidationUseCase> functionCallUseCaseProvider,
      Provider<ArithmeticFunctionsUseCase> arithmeticFunctionsProvider) {
    return new FunctionEvaluator_MembersInjector(workbookProvider, formatFunctionResultUseCaseProvider, dateTimeFormatConversionUseCaseProvider, functionCallUseCaseProvider, arithmeticFunctionsProvider);
  }

  @Override
  public void injectMembers(FunctionEvaluator instance) {
    injectWorkbook(instance, workbookProvider.get());
    injectFormatFunctionResultUseCase(instance, formatFunctionResultUseCaseProvider.get());
    injectDateTimeFormatConversionUseCase(instance, dateTimeFormatConversionUseCaseProvider.get());
    injectFunctionCallUseCase(instance, functionCallUseCaseProvider.get());
    injectArithmeticFunctions(instance, arithmeticFunctionsProvider.get());
  }

  // The string names the field this setter writes as package, class and field, and must stay in
  // step with the field's actual name in FunctionEvaluator.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionEvaluator.workbook")
  public static void injectWorkbook(FunctionEvaluator instance, Workbook workbook) {
    // Assigning the field directly means FunctionEvaluator.workbook must be reachable from this
    // class, which it can only reach through package or wider access.
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionEvaluator.formatFunctionResultUseCase")
  public static void injectFormatFunctionResultUseCase(FunctionEvaluator instance,
      FunctionResultConversionUseCase formatFunctionResultUseCase) {
    instance.formatFunctionResultUseCase = formatFunctionResultUseCase;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionEvaluator.dateTimeFormatConversionUseCase")
  public static void injectDateTimeFormatConversionUseCase(FunctionEvaluator instance,
      DateTimeFormatConversionUseCase dateTimeFormatConversionUseCase) {
    instance.dateTimeFormatConversionUseCase = dateTimeFormatConversionUseCase;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionEvaluator.functionCallUseCase")
  public static void injectFunctionCallUseCase(FunctionEvaluator instance,
      AllowFunctionValidationUseCase functionCallUseCase) {
    // The field named functionCallUseCase receives the AllowFunctionValidationUseCase instance, so
    // here the field name and the type name differ.
    instance.functionCallUseCase = functionCallUseCase;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionEvaluator.arithmeticFunctions")
  public static void injectArithmeticFunctions(FunctionEvaluator instance,
      ArithmeticFunctionsUseCase arithmeticFunctions) {
    instance.arithmeticFunctions = arithmeticFunctions;
  }
}
