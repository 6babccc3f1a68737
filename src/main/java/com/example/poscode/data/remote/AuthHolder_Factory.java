/*
 * Supplies AuthHolder objects: create returns one shared factory held in InstanceHolder, and each
 * get builds a new AuthHolder without dependencies.
 */
package com.example.poscode.data.remote;

import dagger.internal.Factory;

public final class AuthHolder_Factory implements Factory<AuthHolder> {
  @Override
  public AuthHolder get() {
    return newInstance();
  }

  public static AuthHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthHolder newInstance() {
    return new AuthHolder();
  }

  private static final class InstanceHolder {
    static final AuthHolder_Factory INSTANCE = new AuthHolder_Factory();
  }
}
