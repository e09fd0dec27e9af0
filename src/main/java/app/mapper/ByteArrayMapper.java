/*
 * Hands a raw byte array to the image loader as a ByteBuffer that wraps the same array; the
 * request is not used.
 */
package app.mapper;

import coil.map.Mapper;

import app.request.ImageRequest2;

import java.nio.ByteBuffer;

public final class ByteArrayMapper implements Mapper {

    @Override
    public Object map(Object data,  ImageRequest2 request) {
        // Data that is not a byte array throws ClassCastException here.
        return toByteBuffer((byte[]) data, request);
    }

    public ByteBuffer toByteBuffer(byte[] data, ImageRequest2 request) {
        return ByteBuffer.wrap(data);
    }

}
