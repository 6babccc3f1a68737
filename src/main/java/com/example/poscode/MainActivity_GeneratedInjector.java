package com.example.poscode;

/**
 * Implemented by ActivityC, so every MainActivity is injected from the activity-scoped component.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
