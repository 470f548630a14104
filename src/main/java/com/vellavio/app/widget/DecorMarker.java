/*
 * Declares an empty package-private interface with no methods.
 */
package com.vellavio.app.widget;

interface DecorMarker {
}
