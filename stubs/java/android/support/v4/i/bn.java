// Stand-in for the support library's obfuscated class android.support.v4.i.bn: named only by an
// unused callback type, so it is empty.
package android.support.v4.i;

public class bn {
}
