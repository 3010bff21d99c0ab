/*
 * Names four answer categories: correct, wrong, unattempted and combined.
 */
package com.tornevo.core.model;

public enum AttemptType {
    correct, wrong, unattempted, combined
}
