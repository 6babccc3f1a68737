/*
 * Pairs CartViewModel's lazy map key name with a field typed to that class.
 */
package com.example.poscode.ui.cart;

@SuppressWarnings("unused")
public final class CartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CartViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.poscode.ui.cart.CartViewModel";
}
