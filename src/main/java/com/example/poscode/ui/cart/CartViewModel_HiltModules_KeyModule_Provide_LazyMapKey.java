/*
 * Keeps CartViewModel's key-module lazy key name beside a field typed to that class.
 */
package com.example.poscode.ui.cart;

@SuppressWarnings("unused")
public final class CartViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CartViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.poscode.ui.cart.CartViewModel";
}
