package com.example.poscode;

/**
 * Implemented by SingletonC, so the application object is injected from the root component.
 */
public interface POSCodeApp_GeneratedInjector {
  void injectPOSCodeApp(POSCodeApp posCodeApp);
}
