/*
 * Pairs CatalogViewModel's lazy map key name with a field whose type references that class.
 */
package com.example.poscode.ui.catalog;

@SuppressWarnings("unused")
public final class CatalogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CatalogViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.poscode.ui.catalog.CatalogViewModel";
}
