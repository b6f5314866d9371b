// Stand-in for the networking library's request priority (Priority).
package com.androidnetworking.common;

public enum Priority {
    MEDIUM
}
