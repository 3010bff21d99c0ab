package com.tornevo.core.model;

/**
 * A note of an exam; the notes reply carries a list of them.
 */
public class Notes {
}
