/*
 * Fills in an already constructed ZSPropertiesViewModel. injectMembers pulls one value from each
 * of seven providers, writes the values into the view model's fields through small static setters,
 * and then calls four setup methods on it. ZSPropertiesViewModel_Factory calls the same public
 * static setters in the same order when it builds new instances. Each setter assigns a field of
 * the view model directly, so those fields must be accessible from this package.
 */
package com.zoho.sheet.android.reader.feature.properties;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.common.NetworkConnectionState;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState;
import com.zoho.sheet.android.reader.task.FetchPhotoUsingZUIDTask;
import com.zoho.sheet.android.reader.task.properties.PropertiesTask;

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
public final class ZSPropertiesViewModel_MembersInjector implements MembersInjector<ZSPropertiesViewModel> {
  // This injector never constructs a view model; the providers are read only when injectMembers is
  // given an instance.
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<ZSPropertiesViewState> zsPropertiesViewStateProvider;

  private final Provider<ZSToolbarViewState> zsToolbarViewStateProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PropertiesTask> propertiesTaskProvider;

  private final Provider<FetchPhotoUsingZUIDTask> fetchPhotoUsingZUIDTaskProvider;

  private final Provider<NetworkConnectionState> networkConnectionStateProvider;

  public ZSPropertiesViewModel_MembersInjector(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSPropertiesViewState> zsPropertiesViewStateProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider, Provider<Context> contextProvider,
      Provider<PropertiesTask> propertiesTaskProvider,
      Provider<FetchPhotoUsingZUIDTask> fetchPhotoUsingZUIDTaskProvider,
      Provider<NetworkConnectionState> networkConnectionStateProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.zsPropertiesViewStateProvider = zsPropertiesViewStateProvider;
    this.zsToolbarViewStateProvider = zsToolbarViewStateProvider;
    this.contextProvider = contextProvider;
    this.propertiesTaskProvider = propertiesTaskProvider;
    this.fetchPhotoUsingZUIDTaskProvider = fetchPhotoUsingZUIDTaskProvider;
    this.networkConnectionStateProvider = networkConnectionStateProvider;
  }

  // Returns the injector typed as MembersInjector; like the constructor, it stores the providers
  // without calling them.
  public static MembersInjector<ZSPropertiesViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSPropertiesViewState> zsPropertiesViewStateProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider, Provider<Context> contextProvider,
      Provider<PropertiesTask> propertiesTaskProvider,
      Provider<FetchPhotoUsingZUIDTask> fetchPhotoUsingZUIDTaskProvider,
      Provider<NetworkConnectionState> networkConnectionStateProvider) {
    return new ZSPropertiesViewModel_MembersInjector(androidViewModelProvider, zsPropertiesViewStateProvider, zsToolbarViewStateProvider, contextProvider, propertiesTaskProvider, fetchPhotoUsingZUIDTaskProvider, networkConnectionStateProvider);
  }

  // Repeats the steps of ZSPropertiesViewModel_Factory.get() after its construction step: first
  // the base-class member, then the six ZSPropertiesViewModel fields, then the four setup calls.
  // Calling this twice on one instance fetches new provider values, overwrites the fields and runs
  // every setup method again.
  @Override
  public void injectMembers(ZSPropertiesViewModel instance) {
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    injectZsPropertiesViewState(instance, zsPropertiesViewStateProvider.get());
    injectZsToolbarViewState(instance, zsToolbarViewStateProvider.get());
    injectContext(instance, contextProvider.get());
    injectPropertiesTask(instance, propertiesTaskProvider.get());
    injectFetchPhotoUsingZUIDTask(instance, fetchPhotoUsingZUIDTaskProvider.get());
    injectNetworkConnectionState(instance, networkConnectionStateProvider.get());
    // The setup calls follow every field assignment so they see the injected values; their
    // relative order is fixed here and repeated in the factory.
    injectInitSelectedItem(instance);
    injectInitLiveData(instance);
    injectInjectObservers(instance);
    injectInitObserver(instance);
  }

  // The annotation records which field of ZSPropertiesViewModel this setter writes; the setter
  // does no null check and stores whatever the provider returned.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.properties.ZSPropertiesViewModel.zsPropertiesViewState")
  public static void injectZsPropertiesViewState(ZSPropertiesViewModel instance,
      ZSPropertiesViewState zsPropertiesViewState) {
    instance.zsPropertiesViewState = zsPropertiesViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.properties.ZSPropertiesViewModel.zsToolbarViewState")
  public static void injectZsToolbarViewState(ZSPropertiesViewModel instance,
      ZSToolbarViewState zsToolbarViewState) {
    instance.zsToolbarViewState = zsToolbarViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.properties.ZSPropertiesViewModel.context")
  public static void injectContext(ZSPropertiesViewModel instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.properties.ZSPropertiesViewModel.propertiesTask")
  public static void injectPropertiesTask(ZSPropertiesViewModel instance,
      PropertiesTask propertiesTask) {
    instance.propertiesTask = propertiesTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.properties.ZSPropertiesViewModel.fetchPhotoUsingZUIDTask")
  public static void injectFetchPhotoUsingZUIDTask(ZSPropertiesViewModel instance,
      FetchPhotoUsingZUIDTask fetchPhotoUsingZUIDTask) {
    instance.fetchPhotoUsingZUIDTask = fetchPhotoUsingZUIDTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.properties.ZSPropertiesViewModel.networkConnectionState")
  public static void injectNetworkConnectionState(ZSPropertiesViewModel instance,
      NetworkConnectionState networkConnectionState) {
    instance.networkConnectionState = networkConnectionState;
  }

  // Setup hooks take only the instance and pass no value; each one just calls the matching method
  // on the view model, so what it does is defined in ZSPropertiesViewModel.
  public static void injectInitSelectedItem(ZSPropertiesViewModel instance) {
    instance.initSelectedItem();
  }

  public static void injectInitLiveData(ZSPropertiesViewModel instance) {
    instance.initLiveData();
  }

  // Wraps the view model's injectObservers method; despite the name it sets no field and receives
  // no provider value.
  public static void injectInjectObservers(ZSPropertiesViewModel instance) {
    instance.injectObservers();
  }

  public static void injectInitObserver(ZSPropertiesViewModel instance) {
    instance.initObserver();
  }
}
