/*
 * Walks a trie depth-first, keeping one PathIterator per level in path, while currentIndex marks
 * the level whose iterator sits on the next entry. Construction points level 0 at the root and
 * advances to the first entry. Each next takes that level's element and then calls advance.
 * advance either descends to the next leaf entry, or climbs back up, moving parents forward and
 * resetting exhausted levels. When level 0 runs out, it clears hasNextValue. Subclasses can read
 * the pending element through currentElement.
 */
package persistent.map

abstract class PersistentMapIterator<out K, out V>(node: TrieNode<*, *>, protected val path: Array<PathIterator>) : Iterator<Any?> {
    private var currentIndex = 0
    private var hasNextValue = true

    init {
        // The limit covers the first entryCount shl 1 buffer slots, so a root with 3 entries is
        // read over 6 slots.
        path[0].reset(node.buffer, node.entryCount shl 1)
        currentIndex = 0
        advance()
    }

    /**
     * Checks the presence of element and throws an exception if it is missing.
     */
    private fun checkHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    /**
     * Prepares an iterator for the next iteration, i.e. calculates the next element.
     */
    private fun advance() {
        // Nothing to do while the current level still has an unread entry.
        if (path[currentIndex].hasEntry()) return
        for (i in currentIndex downTo 0) {
            var leafIndex = findNextLeaf(i)
            // Below this level's current child there was no entry, so the level moves to its next
            // child and searches again.
            if (leafIndex == -1 && path[i].hasChild()) {
                path[i].moveNext()
                leafIndex = findNextLeaf(i)
            }
            if (leafIndex != -1) {
                currentIndex = leafIndex
                return
            }
            // Climbing up: the parent steps past the exhausted child, and this level is emptied so
            // later searches skip it.
            if (i > 0) path[i - 1].moveNext()
            path[i].reset(TrieNode.emptyNode<K, V>().buffer, 0)
        }
        hasNextValue = false
    }

    private fun findNextLeaf(index: Int): Int {
        // Returns the first level, from index downward, whose iterator sits on an entry, or -1 if
        // the subtree holds none.
        if (path[index].hasEntry()) return index
        if (path[index].hasChild()) {
            val node = path[index].currentNode()
            // The deepest level walks the whole buffer
            if (index == 6)
                path[index + 1].reset(node.buffer, node.buffer.size)
            else path[index + 1].reset(node.buffer, node.entryCount shl 1)
            return findNextLeaf(index + 1)
        }
        return -1
    }

    /**
     * Reads the pending element without consuming it, unlike next.
     */
    protected fun currentElement(): Any? {
        checkHasNext()
        return path[currentIndex].peek()
    }

    protected fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    override fun hasNext(): Boolean = hasNextValue

    override fun next(): Any? {
        checkHasNext()
        val element = path[currentIndex].next()
        advance()
        return element
    }
}
