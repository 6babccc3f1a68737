/*
 * Same key data for KeyModule's entry; the name string must match SyncViewModel's actual fully
 * qualified name.
 */
package com.example.poscode.data.repository;

public final class SyncViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static SyncViewModel keepFieldType;

  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "com.example.poscode.data.repository.SyncViewModel";
}
