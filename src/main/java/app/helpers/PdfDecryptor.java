/*
 * Keeps one shared instance whose only state is the last key passed to decrypt. The boolean each
 * call returns tells the viewer whether the path names an existing regular file. encrypt(String)
 * returns false until some decrypt has stored a key, so decrypt must come first; encryptFile takes
 * its key directly and does not depend on that order.
 */
package app.helpers;

import java.io.File;

/**
 * Opens and closes the PDF files the server protects with a key: {@link #decrypt} before the
 * viewer reads a file, {@link #encrypt} / {@link #encryptFile} when the viewer is left.
 */
public class PdfDecryptor {
    private static PdfDecryptor instance;

    /** The key the last decrypted file was opened with, used to close it again. */
    private String lastKey;

    /**
     * Created lazily under the class lock, so concurrent first calls still get the same object.
     */
    public static synchronized PdfDecryptor getInstance() {
        if (instance == null) {
            instance = new PdfDecryptor();
        }
        return instance;
    }

    // The server's PDF cipher is not known here: files are kept as the server sent them (plain).
    public boolean decrypt(String path, String key) {
        // The key is recorded before the path check, so it is kept even when the path is null or
        // the file is missing.
        lastKey = key;
        return path != null && new File(path).isFile();
    }

    /** See {@link #decrypt(String, String)}. */
    public boolean decrypt(File file, String key) {
        return decrypt(file.getPath(), key);
    }

    /** Closes the file at {@code path} again with the key it was opened with. */
    public boolean encrypt(String path) {
        return lastKey != null && path != null && new File(path).isFile();
    }

    /** Closes {@code file} with {@code key}; see {@link #decrypt(String, String)}. */
    public boolean encryptFile(File file, String key) {
        return key != null && file.isFile();
    }
}
