/*
 * Builds ReaderNetworkController objects for Dagger in two stages. A no-argument constructor
 * creates the object, then the three held providers supply a ResponseManager, a UserPresenceParser
 * and a SyncCheckTimerTask. These are written into the controller's fields through the static
 * helpers of ReaderNetworkController_MembersInjector. Only after that is initTaskObserver called,
 * so that method runs with all three fields set. Each get call asks every provider again, so
 * whether objects are shared across controllers depends on those providers.
 */
package com.zoho.sheet.android.reader.network;

import com.zoho.sheet.android.network.UserPresenceParser;
import com.zoho.sheet.android.network.response.ResponseManager;
import com.zoho.sheet.android.reader.task.SyncCheckTimerTask;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ReaderNetworkController_Factory implements Factory<ReaderNetworkController> {
  private final Provider<ResponseManager> responseManagerProvider;

  private final Provider<UserPresenceParser> userPresenceParserProvider;

  private final Provider<SyncCheckTimerTask> syncCheckTimerTaskProvider;

  public ReaderNetworkController_Factory(Provider<ResponseManager> responseManagerProvider,
      Provider<UserPresenceParser> userPresenceParserProvider,
      Provider<SyncCheckTimerTask> syncCheckTimerTaskProvider) {
    this.responseManagerProvider = responseManagerProvider;
    this.userPresenceParserProvider = userPresenceParserProvider;
    this.syncCheckTimerTaskProvider = syncCheckTimerTaskProvider;
  }

  @Override
  public ReaderNetworkController get() {
    ReaderNetworkController instance = newInstance();
    ReaderNetworkController_MembersInjector.injectResponseManager(instance, responseManagerProvider.get());
    ReaderNetworkController_MembersInjector.injectUserPresenceParser(instance, userPresenceParserProvider.get());
    ReaderNetworkController_MembersInjector.injectSyncCheckTimerTask(instance, syncCheckTimerTaskProvider.get());
    // This stays last so initTaskObserver runs after the three fields are set; moving it earlier
    // would let it run before they are assigned.
    ReaderNetworkController_MembersInjector.injectInitTaskObserver(instance);
    return instance;
  }

  /**
   * This only stores the providers; none of them is read until get is called.
   */
  public static ReaderNetworkController_Factory create(
      Provider<ResponseManager> responseManagerProvider,
      Provider<UserPresenceParser> userPresenceParserProvider,
      Provider<SyncCheckTimerTask> syncCheckTimerTaskProvider) {
    return new ReaderNetworkController_Factory(responseManagerProvider, userPresenceParserProvider, syncCheckTimerTaskProvider);
  }

  /**
   * The result has no injected fields, and initTaskObserver has not been called on it.
   */
  public static ReaderNetworkController newInstance() {
    return new ReaderNetworkController();
  }
}
