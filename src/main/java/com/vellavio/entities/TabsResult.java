/*
 * Serializable holder of a list of Tab entries, read through getTabs.
 */
package com.vellavio.entities;

import java.io.Serializable;
import java.util.List;

public class TabsResult implements Serializable {

    private List<Tab> tabs;

    public List<Tab> getTabs() {
        return tabs;
    }
}
