/*
 * Enumerates three kinds of frame data, each tagged with a fixed integer code.
 */
package app.media.buffer;

public enum FrameDataType
{
   BYTE_BUFFER(1),
   BYTE_ARRAY(2),
   TEXTURE(3);
   public final int code;
   FrameDataType(int code) {
      this.code = code;
   }
}
