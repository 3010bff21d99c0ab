/*
 * A Callable with two jobs chosen by kind. Kind 0 returns CourseViewModel.postCategorySubTypes for
 * the view model and string it holds. Any other kind turns the content into text with toString,
 * encodes it as UTF-8 and writes it through openFileOutput to the file named by storage.b, then
 * returns null.
 */
package com.tornevo.core.viewmodel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import pe.d_2;

/**
 * Kind 0 runs a course request; any other kind writes the given content to the client's file.
 */
public final class FileWriteTask implements Callable {

    public final int kind;

    public final Object value;

    public final Object first;

    public FileWriteTask(Object first, Object value, int kind) {
        this.kind = kind;
        this.first = first;
        this.value = value;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                return CourseViewModel.postCategorySubTypes((CourseViewModel) this.first, (String) this.value);
            default:
                pe.c_2 client = (pe.c_2) this.first;
                d_2 content = (d_2) this.value;
                pe.h_2 storage = client.b;
                // Locking the storage object stops this write from overlapping other code that
                // synchronizes on the same object.
                synchronized (storage) {
                    FileOutputStream openFileOutput = storage.a.openFileOutput(storage.b, 0);
                    try {
                        openFileOutput.write(content.toString().getBytes("UTF-8"));
                    } finally {
                        openFileOutput.close();
                    }
                }
                return null;
        }
    }
}
