/*
 * Declares no methods of its own; implementers get exactly the OnPageChangeListener contract.
 */
package com.vellavio.app.widget;

public interface ExtendedPageChangeListener extends OnPageChangeListener {
}
