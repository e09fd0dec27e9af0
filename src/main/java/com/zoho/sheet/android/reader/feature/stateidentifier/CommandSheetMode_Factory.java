/*
 * Dagger factory for CommandSheetMode, which is built with its no-argument constructor. One
 * factory instance is shared by every create call, and get makes a new CommandSheetMode each time
 * it is called.
 */
package com.zoho.sheet.android.reader.feature.stateidentifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.zoho.sheet.android.di.ViewModelScope")
@QualifierMetadata
public final class CommandSheetMode_Factory implements Factory<CommandSheetMode> {
  @Override
  public CommandSheetMode get() {
    return newInstance();
  }

  public static CommandSheetMode_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommandSheetMode newInstance() {
    return new CommandSheetMode();
  }

  private static final class InstanceHolder {
    /**
     * Under JVM class initialization rules, this instance is created once, on the first create
     * call.
     */
    private static final CommandSheetMode_Factory INSTANCE = new CommandSheetMode_Factory();
  }
}
