/*
 * Holds SyncViewModel's fully qualified name as its lazy map key; keepFieldType keeps that type
 * referenced.
 */
package com.example.poscode.data.repository;

public final class SyncViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static SyncViewModel keepFieldType;

  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "com.example.poscode.data.repository.SyncViewModel";
}
