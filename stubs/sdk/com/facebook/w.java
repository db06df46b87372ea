// Stand-in for the Facebook SDK's LoggingBehavior (short name w).
package com.facebook;

public enum w {
    APP_EVENTS
}
