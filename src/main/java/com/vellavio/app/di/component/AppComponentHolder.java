/*
 * Empty package-private class with no fields or methods.
 */
package com.vellavio.app.di.component;

final class AppComponentHolder {
}
