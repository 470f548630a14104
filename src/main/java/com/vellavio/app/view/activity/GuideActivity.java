/*
 * First-run guide screen. It loads the home page into a WebView with cache-first settings and sets
 * up a three-image pager linked to a circle indicator. Leaving the screen, whether by back press
 * or through openMainAndFinish, starts MainActivity, records the first-run flag and finishes the
 * guide.
 */
package com.vellavio.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.vellavio.app.R;
import com.vellavio.app.util.PrefsUtil;
import com.vellavio.app.widget.MyCirclePageIndicator;
import com.vellavio.app.widget.MyViewPager;
import com.umeng.analytics.MobclickAgent;

/**
 * The first start activity.
 */
public class GuideActivity extends Activity {

  /**
   * These fields are package-private, so the pager helper classes that receive this activity can
   * reach them.
   */
  int lastPosition;
  MyViewPager viewPager;
  int[] guideImages;
  boolean mainOpened = false;
  private MyCirclePageIndicator pageIndicator;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide);

    WebView webView = (WebView) findViewById(R.id.activity_guide_webview);
    WebSettings settings = webView.getSettings();
    // Cached copies are used whenever present, and the network is used only as a fallback.
    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    settings.setDatabaseEnabled(true);
    settings.setAppCacheEnabled(true);

    settings.setAllowFileAccess(true);

    settings.setJavaScriptEnabled(true);
    settings.setSaveFormData(true);
    settings.setDomStorageEnabled(true);
    settings.setDatabaseEnabled(true);
    settings.setBuiltInZoomControls(false);
    webView.loadUrl("https://app.example/m/#/home");

    // Sets the page order for the pager; the third image comes from mipmap rather than drawable.
    guideImages = new int[] {
        R.drawable.guide1,
        R.drawable.guide2,
        R.mipmap.guide3
    };
    viewPager = (MyViewPager) findViewById(R.id.activity_guide_view_pager);
    pageIndicator = (MyCirclePageIndicator) findViewById(R.id.activity_guide_page_indicator);
    // The listener and the adapter both get this activity, which lets them reach its fields and
    // openMainAndFinish.
    pageIndicator.setListener(new GuidePageChangeListener(this));
    viewPager.setAdapter(new GuidePagerAdapter(this, this));
    pageIndicator.setViewPager(viewPager);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  @Override
  public void onBackPressed() {
    // Back does not simply close the guide; it moves on to the main screen as if the guide were
    // completed.
    openMainAndFinish();
  }

  final void openMainAndFinish() {
    startActivity(new Intent(GuideActivity.this, MainActivity.class));
    // Records under first_come_flg_1 that the guide has been seen, stored as the string "true"
    // because PrefsUtil only handles strings.
    PrefsUtil.putString(this, "first_come_flg_1", "true");
    finish();
  }

}
