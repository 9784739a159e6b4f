/*
 * Hands out byte arrays of one block size and counts how many are out. Released arrays go onto a
 * free stack for reuse. Every method is synchronized on the allocator.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * A pool of byte blocks of one size. Given-back blocks are kept for reuse, but no more of them
 * than the target buffer size needs; reset drops them all when trimOnReset is set.
 */
public final class PooledAllocator implements BufferAllocator {

  public final boolean trimOnReset;
  public final int blockSize;
  public final ArrayDeque<byte[]> freeBlocks = new ArrayDeque<>();

  public int allocatedCount;
  public int targetBufferSize;

  public PooledAllocator(boolean trimOnReset, int blockSize) {
    this.trimOnReset = trimOnReset;
    this.blockSize = blockSize;
  }

  public synchronized void setTargetBufferSize(int targetBufferSize) {
    this.targetBufferSize = targetBufferSize;
    // Rounds the target up to whole blocks, then drops free blocks beyond what the outstanding
    // blocks leave. Example: with 64 KiB blocks and a 200 KiB target there are 4 blocks; with 3
    // out, at most 1 stays free.
    int targetBlocks = (targetBufferSize + blockSize - 1) / blockSize;
    while (freeBlocks.size() > Math.max(0, targetBlocks - allocatedCount)) {
      freeBlocks.pop();
    }
  }

  @Override
  public synchronized byte[] allocate() {
    allocatedCount++;
    return freeBlocks.isEmpty() ? new byte[blockSize] : freeBlocks.pop();
  }

  @Override
  public synchronized void release(byte[] block) {
    allocatedCount--;
    freeBlocks.push(block);
  }

  @Override
  public synchronized int getTotalBytesAllocated() {
    return allocatedCount * blockSize;
  }

  public synchronized void reset() {
    if (trimOnReset) {
      // A target of 0 drops every free block; blocks still out are not affected.
      setTargetBufferSize(0);
    }
  }
}
