/*
 * Stand-in for Android Upload Service 3.3 (net.gotev:uploadservice): a small working replacement,
 * without the support library, with only the members this app calls.
 */
package net.gotev.uploadservice.http;

import java.io.IOException;

/** Writes the bytes of a request body. */
public abstract class BodyWriter {
    public abstract void write(byte[] bytes) throws IOException;

    public abstract void write(byte[] bytes, int lengthToWriteFromStart) throws IOException;

    public abstract void flush() throws IOException;
}
