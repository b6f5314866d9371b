// Stand-in for Google Play services' Preconditions (checkState).
package com.google.android.gms.common.internal;

public class Preconditions {
    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
}
