/*
 * A Gson reply holding one value read from the JSON key CHECKSUMHASH; it stays null when the reply
 * lacks that key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of post/generate_checksum: the checksum hash that signs a Paytm transaction request.
 */
public class Checksum {

    @SerializedName("CHECKSUMHASH")
    private String checksumHash;

    public String getChecksumHash() {
        return checksumHash;
    }
}
