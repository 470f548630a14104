// Stand-in for JPush (cn.jpush.android.api): the real push service can't be had here. Told the
// result of setting an alias or tags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
