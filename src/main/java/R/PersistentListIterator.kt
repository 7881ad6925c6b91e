/*
 * Walks a PersistentVector in both directions and lets the caller add, remove and set at the
 * cursor. Positions below the trie's root size are read through a TrieIterator, and later ones
 * come straight from the list's tail array. Each call first compares the saved modCount with the
 * list's. Changes made through this iterator refresh that snapshot and reseat the trie iterator.
 */
package R

import ranges.clampIndex
import java.util.ConcurrentModificationException

internal class PersistentListIterator<E>(
  private val list: PersistentVector<E>,
  index: Int,
) : AbstractPersistentIterator<E>(index, list.size), MutableListIterator<E> {

  private var trieIterator: TrieIterator<E>? = null
  private var modCount: Int = list.modCount()

  // -1 while there is no element that remove() or set() could act on
  private var lastIndex: Int = -1

  init {
    rebuildTrieIterator()
  }

  private fun checkForComodification() {
    if (modCount != list.modCount()) throw ConcurrentModificationException()
  }

  private fun checkCanRemove() {
    if (lastIndex == -1) throw IllegalStateException()
  }

  private fun resetAfterStructuralChange() {
    size = list.size
    modCount = list.modCount()
    lastIndex = -1
    rebuildTrieIterator()
  }

  private fun rebuildTrieIterator() {
    val root = list.root()
    // A null root means every element sits in the tail, so next() and previous() index the tail
    // directly.
    if (root == null) {
      trieIterator = null
      return
    }
    val rootSize = TrieUtils.rootSize(list.size)
    // An index past rootSize points into the tail, so it goes through clampIndex before it seeds
    // the trie iterator.
    val index = index.clampIndex(rootSize)
    // each trie level addresses 5 bits of the index
    val levels = list.shift() / 5 + 1
    val iterator = trieIterator
    if (iterator == null) {
      trieIterator = TrieIterator(root, index, rootSize, levels)
    } else {
      iterator.reset(root, index, rootSize, levels)
    }
  }

  override fun add(element: E) {
    checkForComodification()
    list.add(index, element)
    index += 1
    resetAfterStructuralChange()
  }

  override fun next(): E {
    checkForComodification()
    checkHasNext()
    lastIndex = index
    val iterator = trieIterator
    return if (iterator == null) {
      val tail = list.tail()
      val value = tail[index] as E
      index += 1
      value
    } else if (iterator.hasNext()) {
      index += 1
      iterator.next()
    } else {
      val tail = list.tail()
      // The trie is used up, so the offset past rootSize gives the tail slot: with rootSize 32,
      // index 33 reads tail[1].
      val value = tail[index - iterator.size] as E
      index += 1
      value
    }
  }

  override fun previous(): E {
    checkForComodification()
    checkHasPrevious()
    lastIndex = index - 1
    val iterator = trieIterator
    return if (iterator == null) {
      val tail = list.tail()
      index -= 1
      tail[index] as E
    } else if (index > iterator.size) {
      val tail = list.tail()
      index -= 1
      tail[index - iterator.size] as E
    } else {
      index -= 1
      iterator.previous()
    }
  }

  override fun remove() {
    checkForComodification()
    checkCanRemove()
    list.removeAt(lastIndex)
    // After next() the removed element was left of the cursor, so the cursor steps back one; after
    // previous() it is already there.
    if (lastIndex < index) index = lastIndex
    resetAfterStructuralChange()
  }

  override fun set(element: E) {
    checkForComodification()
    checkCanRemove()
    list.set(lastIndex, element)
    modCount = list.modCount()
    rebuildTrieIterator()
  }
}
