// Stand-in for the support library's AppCompatActivity (android.support.v7.app, obfuscated as
// android.support.v7.a.u): a platform Activity whose toolbar becomes the platform action bar.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class u extends Activity {

    /** setSupportActionBar: the toolbar becomes this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** getSupportActionBar: the current action bar, or null when there is none. */
    public a_2 f() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }
}
