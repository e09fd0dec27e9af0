/*
 * Injects the evaluator field of QuickFunctionComputationOfflineService instances. injectMembers
 * reads one FunctionEvaluator from the provider and stores it through injectEvaluator. The factory
 * uses the same static method right after construction, so the field-setting logic lives in one
 * place for both creation paths.
 */
package com.zoho.sheet.android.reader.service.offline.statusbar;

import com.zoho.sheet.android.reader.feature.statusbar.FunctionEvaluator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuickFunctionComputationOfflineService_MembersInjector implements MembersInjector<QuickFunctionComputationOfflineService> {
  private final Provider<FunctionEvaluator> evaluatorProvider;

  public QuickFunctionComputationOfflineService_MembersInjector(
      Provider<FunctionEvaluator> evaluatorProvider) {
    this.evaluatorProvider = evaluatorProvider;
  }

  // For service instances created outside the factory that still need their evaluator set.
  public static MembersInjector<QuickFunctionComputationOfflineService> create(
      Provider<FunctionEvaluator> evaluatorProvider) {
    return new QuickFunctionComputationOfflineService_MembersInjector(evaluatorProvider);
  }

  @Override
  public void injectMembers(QuickFunctionComputationOfflineService instance) {
    // The provider is read at injection time, once per injectMembers call.
    injectEvaluator(instance, evaluatorProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.offline.statusbar.QuickFunctionComputationOfflineService.evaluator")
  public static void injectEvaluator(QuickFunctionComputationOfflineService instance,
      FunctionEvaluator evaluator) {
    // Overwrites any earlier evaluator. No null check is made, so the value is stored exactly as
    // passed in.
    instance.evaluator = evaluator;
  }
}
