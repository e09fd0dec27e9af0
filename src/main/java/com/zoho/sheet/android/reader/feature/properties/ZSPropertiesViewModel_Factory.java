/*
 * Builds ZSPropertiesViewModel instances from seven Provider objects. The constructor or create()
 * only stores the providers. Each get() call makes a fresh view model with the no-argument
 * constructor, then pulls one value from every provider and hands it to the static setters of
 * ZSPropertiesViewModel_MembersInjector and ZSBaseViewModel_MembersInjector. After the fields are
 * set, four setup methods run on the instance in a fixed order.
 */
package com.zoho.sheet.android.reader.feature.properties;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.common.NetworkConnectionState;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState;
import com.zoho.sheet.android.reader.task.FetchPhotoUsingZUIDTask;
import com.zoho.sheet.android.reader.task.properties.PropertiesTask;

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
public final class ZSPropertiesViewModel_Factory implements Factory<ZSPropertiesViewModel> {
  // Providers are stored instead of resolved values, so no dependency is fetched until get() runs,
  // and each call to get() draws exactly one value from every provider.
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<ZSPropertiesViewState> zsPropertiesViewStateProvider;

  private final Provider<ZSToolbarViewState> zsToolbarViewStateProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PropertiesTask> propertiesTaskProvider;

  private final Provider<FetchPhotoUsingZUIDTask> fetchPhotoUsingZUIDTaskProvider;

  private final Provider<NetworkConnectionState> networkConnectionStateProvider;

  public ZSPropertiesViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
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

  // Builds the view model in three stages: construct it, set the seven injected members, then call
  // the four setup methods. The setup calls come last so that, by the time they run, every member
  // set here already holds its provider's value.
  @Override
  public ZSPropertiesViewModel get() {
    ZSPropertiesViewModel instance = newInstance();
    // The AndroidViewModel member is set through ZSBaseViewModel_MembersInjector instead of this
    // class's own injector, and it is set before any field of ZSPropertiesViewModel.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    ZSPropertiesViewModel_MembersInjector.injectZsPropertiesViewState(instance, zsPropertiesViewStateProvider.get());
    ZSPropertiesViewModel_MembersInjector.injectZsToolbarViewState(instance, zsToolbarViewStateProvider.get());
    ZSPropertiesViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    ZSPropertiesViewModel_MembersInjector.injectPropertiesTask(instance, propertiesTaskProvider.get());
    ZSPropertiesViewModel_MembersInjector.injectFetchPhotoUsingZUIDTask(instance, fetchPhotoUsingZUIDTaskProvider.get());
    ZSPropertiesViewModel_MembersInjector.injectNetworkConnectionState(instance, networkConnectionStateProvider.get());
    // The order initSelectedItem, initLiveData, injectObservers, initObserver matches
    // injectMembers in ZSPropertiesViewModel_MembersInjector, so an instance built here and one
    // filled by that injector go through the same setup steps.
    ZSPropertiesViewModel_MembersInjector.injectInitSelectedItem(instance);
    ZSPropertiesViewModel_MembersInjector.injectInitLiveData(instance);
    ZSPropertiesViewModel_MembersInjector.injectInjectObservers(instance);
    ZSPropertiesViewModel_MembersInjector.injectInitObserver(instance);
    return instance;
  }

  // Static entry point for wiring; it only wraps the providers in a new factory and calls none of
  // them, so making the factory never creates a view model.
  public static ZSPropertiesViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSPropertiesViewState> zsPropertiesViewStateProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider, Provider<Context> contextProvider,
      Provider<PropertiesTask> propertiesTaskProvider,
      Provider<FetchPhotoUsingZUIDTask> fetchPhotoUsingZUIDTaskProvider,
      Provider<NetworkConnectionState> networkConnectionStateProvider) {
    return new ZSPropertiesViewModel_Factory(androidViewModelProvider, zsPropertiesViewStateProvider, zsToolbarViewStateProvider, contextProvider, propertiesTaskProvider, fetchPhotoUsingZUIDTaskProvider, networkConnectionStateProvider);
  }

  // Plain construction, with no fields set and no setup run; code that uses this directly must
  // inject the seven members and call the setup methods itself, as get() does.
  public static ZSPropertiesViewModel newInstance() {
    return new ZSPropertiesViewModel();
  }
}
