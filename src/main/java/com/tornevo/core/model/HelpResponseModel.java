package com.tornevo.core.model;

/**
 * Reply to a help request; only its HTTP status is read.
 */
public class HelpResponseModel {
}
