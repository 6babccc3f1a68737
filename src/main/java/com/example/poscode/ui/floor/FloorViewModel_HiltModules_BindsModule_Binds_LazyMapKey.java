/*
 * Pairs FloorViewModel's lazy map key name with a field typed to that class.
 */
package com.example.poscode.ui.floor;

@SuppressWarnings("unused")
public final class FloorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FloorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.poscode.ui.floor.FloorViewModel";
}
