/*
 * Keeps FloorViewModel's key-module lazy key name beside a field typed to that class.
 */
package com.example.poscode.ui.floor;

@SuppressWarnings("unused")
public final class FloorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FloorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.poscode.ui.floor.FloorViewModel";
}
