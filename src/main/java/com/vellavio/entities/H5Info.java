/*
 * Serializable holder for a single public version string, read by H5InfoVersionMapper.
 */
package com.vellavio.entities;

import java.io.Serializable;

public class H5Info implements Serializable {

    public String version;

}
