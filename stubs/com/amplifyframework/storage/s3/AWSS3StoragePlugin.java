/*
 * Stand-in for com.amplifyframework.storage.s3.AWSS3StoragePlugin (Amplify's S3 storage plugin;
 * aws-storage-s3 is not served here).
 */
package com.amplifyframework.storage.s3;

import com.amplifyframework.core.Plugin;

/** The S3 plugin of the storage category. */
public final class AWSS3StoragePlugin implements Plugin {

    @Override
    public String getPluginKey() {
        return "awsS3StoragePlugin";
    }
}
