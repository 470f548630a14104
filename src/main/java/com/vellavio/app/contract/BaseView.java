package com.vellavio.app.contract;

/**
 * The base interface for all view interfaces.
 */
public interface BaseView {

}
