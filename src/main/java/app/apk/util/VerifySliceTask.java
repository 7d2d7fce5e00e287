/*
 * Holds one slice to verify in final fields: the id and pack name go to BasePackEntry, alongside
 * version, size, flags, timestamp, slice count, checksum, length and a stream.
 */
package app.apk.util;

import java.io.InputStream;

public final class VerifySliceTask extends BasePackEntry {
  public final int version;
  public final long sizeBytes;
  public final int flags;
  public final long timestamp;
  public final int sliceCount;
  public final String checksum;
  public final long length;
  /**
   * The stream is kept by reference and not read here.
   */
  public final InputStream stream;

  public VerifySliceTask(
      int id,
      String packName,
      int version,
      long sizeBytes,
      int flags,
      long timestamp,
      int sliceCount,
      String checksum,
      long length,
      InputStream stream) {
    super(id, packName);
    this.version = version;
    this.sizeBytes = sizeBytes;
    this.flags = flags;
    this.timestamp = timestamp;
    this.sliceCount = sliceCount;
    this.checksum = checksum;
    this.length = length;
    this.stream = stream;
  }
}
