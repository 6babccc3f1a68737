/*
 * Supplies FloorViewModel's key-set entry as a Dagger Factory. get() boxes the boolean from
 * provide(), which forwards to KeyModule.provide().
 */
package com.example.poscode.ui.floor;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FloorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FloorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FloorViewModel_HiltModules.KeyModule.provide();
  }

  // This holder is loaded on the first create() call, and that call builds the one instance that
  // is reused afterwards.
  private static final class InstanceHolder {
    static final FloorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FloorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
