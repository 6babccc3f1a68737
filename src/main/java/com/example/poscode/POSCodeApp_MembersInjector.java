/*
 * Sets the database field of a POSCodeApp instance. create wraps a provider, and injectMembers
 * pulls one POSDatabase from that provider on each call and assigns it through injectDatabase.
 * Callers may also call injectDatabase directly with an instance they already hold.
 */
package com.example.poscode;

import com.example.poscode.data.local.POSDatabase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class POSCodeApp_MembersInjector implements MembersInjector<POSCodeApp> {
  private final Provider<POSDatabase> databaseProvider;

  private POSCodeApp_MembersInjector(Provider<POSDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void injectMembers(POSCodeApp instance) {
    injectDatabase(instance, databaseProvider.get());
  }

  public static MembersInjector<POSCodeApp> create(Provider<POSDatabase> databaseProvider) {
    return new POSCodeApp_MembersInjector(databaseProvider);
  }

  public static void injectDatabase(POSCodeApp instance, POSDatabase database) {
    instance.database = database;
  }
}
