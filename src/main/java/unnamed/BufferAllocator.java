/*
 * Pool contract for media byte blocks: allocate hands a block out, release takes it back, and the
 * total counts what is still out.
 */
package unnamed;

/**
 * Hands out byte blocks that a player buffers media into, and takes them back.
 */
public interface BufferAllocator {

  byte[] allocate();

  void release(byte[] block);

  /** Bytes handed out and not yet given back. */
  int getTotalBytesAllocated();
}
