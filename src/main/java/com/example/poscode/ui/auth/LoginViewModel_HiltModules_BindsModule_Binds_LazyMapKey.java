/*
 * Pairs LoginViewModel's lazy map key name with a field whose type references that class.
 */
package com.example.poscode.ui.auth;

@SuppressWarnings("unused")
public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.poscode.ui.auth.LoginViewModel";
}
