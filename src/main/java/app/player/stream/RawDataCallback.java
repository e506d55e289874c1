/*
 * Receives a byte array with length and offset, or four extra arrays.
 */
package app.player.stream;

public interface RawDataCallback {
    void onData(byte[] data, int length, int offset);
    void onExtraData(int length, int size, byte[] data1, byte[] data2, byte[] data3, byte[] data4);
}
