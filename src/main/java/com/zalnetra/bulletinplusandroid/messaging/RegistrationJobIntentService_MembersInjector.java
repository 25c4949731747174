/*
 * Fills the dataManager and bulletinService fields of a RegistrationJobIntentService from two
 * providers. The constructor and create only store the providers. Each injectMembers call asks
 * both providers for a value, data manager first, and assigns the values straight to the
 * instance's fields, so those fields must be visible from this package. The static inject methods
 * let a caller set one field without a provider.
 */
package com.zalnetra.bulletinplusandroid.messaging;

import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.network.retrofit.BulletinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationJobIntentService_MembersInjector
    implements MembersInjector<RegistrationJobIntentService> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<BulletinService> bulletinServiceProvider;

  public RegistrationJobIntentService_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<BulletinService> bulletinServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.bulletinServiceProvider = bulletinServiceProvider;
  }

  public static MembersInjector<RegistrationJobIntentService> create(
      Provider<DataManager> dataManagerProvider,
      Provider<BulletinService> bulletinServiceProvider) {
    return new RegistrationJobIntentService_MembersInjector(
        dataManagerProvider, bulletinServiceProvider);
  }

  @Override
  public void injectMembers(RegistrationJobIntentService instance) {
    // get() is called on every injection, so whether services share instances depends on how each
    // provider is bound.
    injectDataManager(instance, dataManagerProvider.get());
    injectBulletinService(instance, bulletinServiceProvider.get());
  }

  public static void injectDataManager(
      RegistrationJobIntentService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectBulletinService(
      RegistrationJobIntentService instance, BulletinService bulletinService) {
    instance.bulletinService = bulletinService;
  }
}
