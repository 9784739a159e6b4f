/*
 * Reads big-endian integers from a byte array. Wider reads are built from narrower ones, so each
 * read moves position on by its byte count, and a read past the array's end throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

/** A byte array read big-endian from a position that moves on as values are read. */
public final class ParsableByteArray {
    public final byte[] data;
    public int limit;
    public int position;

    public ParsableByteArray(int size) {
        this(new byte[size]);
    }

    public ParsableByteArray(byte[] data) {
        this.data = data;
        limit = data.length;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xff;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return readUnsignedShort() << 8 | readUnsignedByte();
    }

    public int readInt() {
        return readUnsignedInt24() << 8 | readUnsignedByte();
    }

    /** Reads an unsigned 32-bit value that must fit in an int. */
    public int readUnsignedIntToInt() {
        int value = readInt();
        // A value of 2^31 or more comes back negative from readInt, so it is rejected here rather
        // than returned.
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    /** Reads four bytes of seven bits each, as in ID3 sizes. */
    public int readSynchSafeInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            // Only the low 7 bits of each byte count, so four bytes give a 28-bit value. For
            // example, the bytes 00 00 02 01 give 2*128 + 1 = 257.
            value = value << 7 | (readUnsignedByte() & 0x7f);
        }
        return value;
    }
}
