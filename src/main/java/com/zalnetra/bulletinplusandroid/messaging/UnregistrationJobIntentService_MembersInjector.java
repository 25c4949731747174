/*
 * Fills the bulletinService and dataManager fields of an UnregistrationJobIntentService from two
 * providers kept since construction. injectMembers requests the bulletin service first and then
 * the data manager, and writes each value directly to the instance's package-visible field. The
 * static inject methods can set either field alone, with a value that did not come from a
 * provider.
 */
package com.zalnetra.bulletinplusandroid.messaging;

import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.network.retrofit.BulletinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnregistrationJobIntentService_MembersInjector
    implements MembersInjector<UnregistrationJobIntentService> {
  private final Provider<BulletinService> bulletinServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  public UnregistrationJobIntentService_MembersInjector(
      Provider<BulletinService> bulletinServiceProvider, Provider<DataManager> dataManagerProvider) {
    this.bulletinServiceProvider = bulletinServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<UnregistrationJobIntentService> create(
      Provider<BulletinService> bulletinServiceProvider, Provider<DataManager> dataManagerProvider) {
    return new UnregistrationJobIntentService_MembersInjector(
        bulletinServiceProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(UnregistrationJobIntentService instance) {
    // A fresh get() per injection means the two services receive the same objects only if the
    // providers return shared instances.
    injectBulletinService(instance, bulletinServiceProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectBulletinService(
      UnregistrationJobIntentService instance, BulletinService bulletinService) {
    instance.bulletinService = bulletinService;
  }

  public static void injectDataManager(
      UnregistrationJobIntentService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
