/*
 * A Kotlin Function0 that returns a new FolderChatRoomDiffCallback each time it is invoked, for
 * use as a lazy value's supplier.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the diff callback of {@link FolderChatRoomAdapter} to its lazy value.
 */
public final class FolderChatRoomDiffFactory extends Lambda implements Function0 {
    /**
     * A single shared instance; the factory keeps no state.
     */
    public static final FolderChatRoomDiffFactory INSTANCE = new FolderChatRoomDiffFactory();

    public FolderChatRoomDiffFactory() {
        // Sets the arity to zero, which Function0 requires.
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns a new callback on each call; the lazy holder keeps the first one.
        return new FolderChatRoomDiffCallback();
    }
}
