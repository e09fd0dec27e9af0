/*
 * Fills the injectable fields of an already constructed ReaderNetworkController and then calls its
 * initTaskObserver method. injectMembers reads one value from each of the three providers and
 * passes it to a matching static helper. The factory calls those same static helpers directly, in
 * the same order, so a change to the order here should also be made there. Each helper is a plain
 * assignment or a single call, with no checks of its own.
 */
package com.zoho.sheet.android.reader.network;

import com.zoho.sheet.android.network.UserPresenceParser;
import com.zoho.sheet.android.network.response.ResponseManager;
import com.zoho.sheet.android.reader.task.SyncCheckTimerTask;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ReaderNetworkController_MembersInjector implements MembersInjector<ReaderNetworkController> {
  private final Provider<ResponseManager> responseManagerProvider;

  private final Provider<UserPresenceParser> userPresenceParserProvider;

  private final Provider<SyncCheckTimerTask> syncCheckTimerTaskProvider;

  public ReaderNetworkController_MembersInjector(Provider<ResponseManager> responseManagerProvider,
      Provider<UserPresenceParser> userPresenceParserProvider,
      Provider<SyncCheckTimerTask> syncCheckTimerTaskProvider) {
    this.responseManagerProvider = responseManagerProvider;
    this.userPresenceParserProvider = userPresenceParserProvider;
    this.syncCheckTimerTaskProvider = syncCheckTimerTaskProvider;
  }

  /**
   * This wraps the providers without reading them; values are fetched only when injectMembers
   * runs.
   */
  public static MembersInjector<ReaderNetworkController> create(
      Provider<ResponseManager> responseManagerProvider,
      Provider<UserPresenceParser> userPresenceParserProvider,
      Provider<SyncCheckTimerTask> syncCheckTimerTaskProvider) {
    return new ReaderNetworkController_MembersInjector(responseManagerProvider, userPresenceParserProvider, syncCheckTimerTaskProvider);
  }

  /**
   * The three field writes come before injectInitTaskObserver, so the observer setup sees the
   * injected dependencies. Calling this twice reads every provider again and runs initTaskObserver
   * a second time.
   */
  @Override
  public void injectMembers(ReaderNetworkController instance) {
    injectResponseManager(instance, responseManagerProvider.get());
    injectUserPresenceParser(instance, userPresenceParserProvider.get());
    injectSyncCheckTimerTask(instance, syncCheckTimerTaskProvider.get());
    injectInitTaskObserver(instance);
  }

  /**
   * This helper takes no provider; it is a method-injection step whose whole effect is one call to
   * initTaskObserver on the given instance.
   */
  public static void injectInitTaskObserver(ReaderNetworkController instance) {
    instance.initTaskObserver();
  }

  /**
   * The annotation names the field this helper writes. The argument is stored as given, and
   * nothing here rejects null.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.network.ReaderNetworkController.responseManager")
  public static void injectResponseManager(ReaderNetworkController instance,
      ResponseManager responseManager) {
    instance.responseManager = responseManager;
  }

  /**
   * This is the same plain field write as the other helpers, here for the presence parser.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.network.ReaderNetworkController.userPresenceParser")
  public static void injectUserPresenceParser(ReaderNetworkController instance,
      UserPresenceParser userPresenceParser) {
    instance.userPresenceParser = userPresenceParser;
  }

  /**
   * This stores the timer task without starting it or otherwise touching it.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.network.ReaderNetworkController.syncCheckTimerTask")
  public static void injectSyncCheckTimerTask(ReaderNetworkController instance,
      SyncCheckTimerTask syncCheckTimerTask) {
    instance.syncCheckTimerTask = syncCheckTimerTask;
  }
}
