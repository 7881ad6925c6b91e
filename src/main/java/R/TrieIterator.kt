/*
 * Iterates the leaves of a 32-way trie by keeping path, the chain of nodes from the root in
 * path[0] down to the current leaf in path[levels - 1]. next() and previous() move index, and they
 * refill the lower part of the path through popPath and shiftPath only when index crosses a leaf
 * boundary. reset() reuses the path array for a new root.
 */
package R

import java.util.NoSuchElementException

internal class TrieIterator<T>(
  root: Array<Any?>,
  index: Int,
  size: Int,
  private var levels: Int,
) : AbstractPersistentIterator<T>(index, size) {

  private var path: Array<Any?> = arrayOfNulls(levels).also { it[0] = root }
  /**
   * At index == size there is no element, so the path is built for size - 1, and this flag lets
   * previous() return that element without walking.
   */
  private var onLastLeaf = index == size

  init {
    shiftPath(index - (if (onLastLeaf) 1 else 0), fromLevel = 1)
  }

  private fun currentLeafValue(): T {
    val slot = index and 0x1f
    return (path[levels - 1] as Array<T>)[slot]
  }

  // walks down from fromLevel, 5 index bits per level
  private fun shiftPath(newIndex: Int, fromLevel: Int) {
    var shift = (levels - fromLevel) * 5
    for (level in fromLevel until levels) {
      path[level] =
        (path[level - 1] as Array<Any?>)[TrieUtils.indexSegment(newIndex, shift)]
      shift -= 5
    }
  }

  // refills the path below the levels whose segment equals the given value
  private fun popPath(segment: Int) {
    var shift = 0
    while (TrieUtils.indexSegment(index, shift) == segment) shift += 5
    if (shift > 0) {
      // With 2 levels, next() moving index from 31 to 32 stops at shift 5, so only the leaf level
      // is refilled.
      val shouldShift = levels - 1 - (shift / 5)
      shiftPath(index, shouldShift + 1)
    }
  }

  override fun next(): T {
    if (!hasNext()) throw NoSuchElementException()
    val value = currentLeafValue()
    index += 1
    if (index == size) {
      onLastLeaf = true
    } else {
      popPath(0)
    }
    return value
  }

  fun reset(root: Array<Any?>, index: Int, size: Int, levels: Int) {
    this.index = index
    this.size = size
    this.levels = levels
    if (path.size < levels) path = arrayOfNulls(levels)
    path[0] = root
    onLastLeaf = index == size
    shiftPath(index - (if (onLastLeaf) 1 else 0), fromLevel = 1)
  }

  override fun previous(): T {
    if (!hasPrevious()) throw NoSuchElementException()
    index -= 1
    if (onLastLeaf) {
      onLastLeaf = false
      return currentLeafValue()
    }
    popPath(31)
    return currentLeafValue()
  }
}
