/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.example.poscode;

public final class POSCodeApp_ComponentTreeDeps {
}
