/*
 * Stand-in for com.tonyodev.fetch2.Status (Fetch2 download library; not served by any registry
 * reachable here): the states a download of the stand-in goes through.
 */
package com.tonyodev.fetch2;

/**
 * The library also has PAUSED, CANCELLED and REMOVED states.
 */
public enum Status {
    QUEUED,
    DOWNLOADING,
    COMPLETED,
    FAILED
}
