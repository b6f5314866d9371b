/*
 * Values passed as isProgress to onProgress when a request starts and ends.
 */
package com.ixromex.multiserviceoperator.common;

public class ApiListenerKeys {
    public static final String ON_START = "ON_START";
    public static final String ON_END = "ON_END";
}
