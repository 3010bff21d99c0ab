/*
 * Lists the social and contact link kinds; each constant's type string equals its own name, and
 * getType returns that string.
 */
package com.tornevo.core.model;

public enum SocialLinksType {

    FACEBOOK("FACEBOOK"),
    YOUTUBE("YOUTUBE"),
    INSTAGRAM("INSTAGRAM"),
    TELEGRAM("TELEGRAM"),
    TWITTER("TWITTER"),
    PHONE("PHONE"),
    EMAIL("EMAIL"),
    WHATSAPP("WHATSAPP"),
    WEB("WEB"),
    LINKEDIN("LINKEDIN");

    private final String type;

    SocialLinksType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
