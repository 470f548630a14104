/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.vellavio.app.widget;

class WidgetPlaceholder {
}
