package com.tornevo.core.model;

/**
 * Reply to a session report; only its HTTP status is read.
 */
public class UserSessionModel {
}
