// Stand-in for the networking library's request priority (Priority).
package j.d.a;

public enum g_2 {
    MEDIUM
}
