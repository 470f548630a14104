/*
 * Serializable record of one tab's id, type, text, icon, url and two further integer ids.
 */
package com.vellavio.entities;

import java.io.Serializable;

public class Tab implements Serializable {

    public int id;

    public String type; // 视图类型

    public String text; // 文本

    public String icon; // 图标

    public String url;

    public int native_tab_id;

    public int iconid;

}
