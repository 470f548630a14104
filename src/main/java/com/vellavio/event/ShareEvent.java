/*
 * Immutable event holding four strings set at construction: a url, a title, content and an image
 * url.
 */
package com.vellavio.event;

public class ShareEvent {

	public final String url;
	public final String title;
	public final String content;
	public final String imgurl;

	public ShareEvent(String url, String title, String content, String imgurl){
		this.url = url;
		this.title = title;
		this.content = content;
		this.imgurl = imgurl;
	}
}
