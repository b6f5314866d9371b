package com.ixromex.multiserviceoperator.managers;

import java.util.HashMap;

/**
 * Last lifecycle state of each screen, by simple class name (set by MainApplication's callbacks).
 */
public class ActivityStatesManager {

    private static final HashMap<String, String> states = new HashMap<>();

    public static void setActivityState(String activityName, String state) {
        states.put(activityName, state);
    }

    public String getActivityState(String activityName) {
        return states.get(activityName);
    }
}
