/*
 * Holds LoginViewModel's key-module lazy key name alongside a field typed to that class.
 */
package com.example.poscode.ui.auth;

@SuppressWarnings("unused")
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.poscode.ui.auth.LoginViewModel";
}
