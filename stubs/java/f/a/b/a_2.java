// Stand-in for RxAndroid's AndroidSchedulers (rx.android.schedulers.AndroidSchedulers): the main-thread scheduler.
package f.a.b;

import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    /** mainThread(): runs work by posting it to the main looper. */
    public static f.k a() {
        return new f.k(rx.schedulers.Schedulers.from(
                command -> new Handler(Looper.getMainLooper()).post(command)));
    }
}
