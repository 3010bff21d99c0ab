/*
 * Adapts an Android Parcel to the VersionedParcel API, framing each field as a size int and an id
 * int followed by its data. Writing goes through setOutputField, which back-patches the previous
 * field's size through closeField and then writes a zero placeholder and the id; the last field
 * also needs its own closeField call. Reading goes through readField, which hops from header to
 * header by size and leaves the parcel positioned at the matching field's data. Sub-parcels share
 * the same Parcel and the three lookup caches.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

import androidx.collection.ArrayMap;

public final class ParcelVersionedParcel extends VersionedParcel {

    /**
     * Id of the field being written; stays -1 until setOutputField, so closeField does nothing
     * before the first field.
     */
    public int currentField = -1;

    public int currentFieldId = -1;

    public final int endPosition;

    public final Parcel parcel;

    public final String prefix;

    /**
     * Offset of the next field header to read; readField advances it by each header's size.
     */
    public int readPosition;

    public final int startPosition;

    /**
     * Maps each written field id to the offset of its size slot, for closeField to back-patch.
     */
    public final SparseIntArray positions = new SparseIntArray();

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int startPosition, int endPosition, String prefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.prefix = prefix;
    }

    @Override
    public final void closeField() {
        int field = this.currentField;
        if (field >= 0) {
            // Go back to the field header and store the field's size there.
            int fieldStart = this.positions.get(field);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(fieldStart);
            // The size counts from the size slot, so it includes the 8 header bytes: a header at
            // 100 with data ending at 140 stores 40, and readField adds 40 to land on 140.
            this.parcel.writeInt(dataPosition - fieldStart);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public final VersionedParcel createSubParcel() {
        // The end is readPosition, the next header's offset, once readField has moved it, else the
        // parent's end; the prefix grows by two spaces.
        return new ParcelVersionedParcel(this.parcel, this.parcel.dataPosition(), this.readPosition == this.startPosition ? this.endPosition : this.readPosition, this.prefix + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public final boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        // The Parcelable is loaded with this class's class loader.
        return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public final byte[] readByteArray() {
        // A length of -1 stands for null, as writeByteArray writes it.
        int length = this.parcel.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final boolean readField(int fieldId) {
        // Walks the (size, id) field headers until the requested id is reached or passed.
        while (true) {
            int position = this.readPosition;
            if (position >= this.endPosition) {
                // Past the end, true only if the last header read had this id.
                return this.currentFieldId == fieldId;
            }
            int current = this.currentFieldId;
            if (current == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings, so with current 3 and requested 2 the search
            // stops with false.
            if (String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            // Reads the header at readPosition, which leaves the parcel at that field's data, then
            // moves readPosition to the next header.
            this.parcel.setDataPosition(this.readPosition);
            int size = this.parcel.readInt();
            this.currentFieldId = this.parcel.readInt();
            this.readPosition += size;
        }
    }

    @Override
    public final void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final void setOutputField(int fieldId) {
        closeField();
        this.currentField = fieldId;
        this.positions.put(fieldId, this.parcel.dataPosition());
        // Placeholder for the size, filled in by closeField().
        writeInt(0);
        writeInt(fieldId);
    }

    @Override
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void writeString(String value) {
        this.parcel.writeString(value);
    }

    @Override
    public final void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            // The length prefix lets readByteArray size its array, or return null when it reads
            // -1.
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        this.parcel.writeInt(-1);
    }
}
