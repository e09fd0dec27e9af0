/*
 * Creates QuickFunctionComputationOfflineService objects and gives each one a FunctionEvaluator.
 * get() builds the object through newInstance() and then assigns its evaluator field via the
 * members injector's static setter. It takes a fresh value from the provider on each call, so
 * whether instances share one evaluator is decided by the provider's binding, not here.
 */
package com.zoho.sheet.android.reader.service.offline.statusbar;

import com.zoho.sheet.android.reader.feature.statusbar.FunctionEvaluator;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuickFunctionComputationOfflineService_Factory implements Factory<QuickFunctionComputationOfflineService> {
  private final Provider<FunctionEvaluator> evaluatorProvider;

  public QuickFunctionComputationOfflineService_Factory(
      Provider<FunctionEvaluator> evaluatorProvider) {
    this.evaluatorProvider = evaluatorProvider;
  }

  @Override
  public QuickFunctionComputationOfflineService get() {
    // The evaluator field is unset between this line and the next.
    QuickFunctionComputationOfflineService instance = newInstance();
    QuickFunctionComputationOfflineService_MembersInjector.injectEvaluator(instance, evaluatorProvider.get());
    return instance;
  }

  // Holds the provider without calling it; the evaluator is first requested inside get().
  public static QuickFunctionComputationOfflineService_Factory create(
      Provider<FunctionEvaluator> evaluatorProvider) {
    return new QuickFunctionComputationOfflineService_Factory(evaluatorProvider);
  }

  public static QuickFunctionComputationOfflineService newInstance() {
    return new QuickFunctionComputationOfflineService();
  }
}
