/*
 * Dagger factory for a use case that has no dependencies: create() hands back one shared factory,
 * and each get() builds a new use case.
 */
package com.zoho.sheet.android.reader.feature.statusbar.usecase;

import dagger.internal.Factory;

public final class ShowFunctionBarResultUseCase_Factory implements Factory<ShowFunctionBarResultUseCase> {
  @Override
  public ShowFunctionBarResultUseCase get() {
    return newInstance();
  }

  public static ShowFunctionBarResultUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowFunctionBarResultUseCase newInstance() {
    return new ShowFunctionBarResultUseCase();
  }

  /**
   * The holder class is initialised on the first create() call, and the JVM's class initialisation
   * then yields exactly one factory.
   */
  private static final class InstanceHolder {
    private static final ShowFunctionBarResultUseCase_Factory INSTANCE = new ShowFunctionBarResultUseCase_Factory();
  }
}
