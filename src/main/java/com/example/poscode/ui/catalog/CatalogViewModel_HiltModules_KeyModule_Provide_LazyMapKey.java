/*
 * Keeps CatalogViewModel's key-module lazy key name beside a field whose type references that
 * class.
 */
package com.example.poscode.ui.catalog;

@SuppressWarnings("unused")
public final class CatalogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CatalogViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.poscode.ui.catalog.CatalogViewModel";
}
