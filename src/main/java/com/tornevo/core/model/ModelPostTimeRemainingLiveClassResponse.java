package com.tornevo.core.model;

/**
 * Reply to a remaining-time report of a live class; it is not read.
 */
public class ModelPostTimeRemainingLiveClassResponse {
}
