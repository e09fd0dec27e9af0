/*
 * Iterator over the nodes reachable from a start node that are instances of targetType. It works
 * lazily: hasNext and next both call prepareNext, which fills nextNode from findNext only when it
 * is empty. next then shifts currentNode into previousNode and clears nextNode. reset restarts the
 * walk from a new node, and remove calls R on the node that was returned last.
 */
package app.html.dom

import com.fleeksoft.ksoup.nodes.Node
import kotlin.reflect.KClass

internal class NodeTypeIterator(start: Node, targetType: KClass<*>) : MutableIterator<Node> {

    private val targetType: KClass<*> = targetType

    private var startNode: Node? = null
    private var nextNode: Node? = null
    private var currentNode: Node? = null
    private var previousNode: Node? = null
    private var pendingSibling: Node? = null

    init {
        reset(start)
    }

    companion object

    /**
     * Walks the DOM tree below the start node to find the next node of [targetType].
     */
    private fun findNext(): Node? {
        var next: Node? = currentNode
        while (true) {
            // Each step takes one move: j(0) when k() is above zero, stop at startNode, else C(),
            // else climb through M() until a node with a C() appears. Reaching null or startNode
            // ends the walk.
            if (next!!.k() > 0) {
                next = next.j(0)
            } else if (startNode == next) {
                next = null
            } else if (next.C() != null) {
                next = next.C()
            } else {
                do {
                    next = next!!.M()
                    if (next == null || startNode == next) {
                        return null
                    }
                } while (next.C() == null)
                next = next!!.C()
            }

            if (next == null) return null
            if (targetType.isInstance(next)) return next
        }
    }

    private fun prepareNext() {
        if (nextNode != null) return

        // If x() is false on the current node, the walk resumes from previousNode instead.
        if (pendingSibling != null) {
            if (currentNode == null || !currentNode!!.x()) {
                currentNode = previousNode
            }
        }

        nextNode = findNext()
    }

    override fun next(): Node {
        prepareNext()

        val result = nextNode ?: throw NoSuchElementException()

        previousNode = currentNode
        currentNode = nextNode
        pendingSibling = currentNode?.M()

        nextNode = null

        return result
    }

    fun reset(start: Node) {
        // The start node itself is yielded first when it matches targetType.
        if (targetType.isInstance(start)) {
            nextNode = start
        }

        currentNode = start
        previousNode = start
        startNode = start
        pendingSibling = start.M()
    }

    override fun hasNext(): Boolean {
        prepareNext()

        return nextNode != null
    }

    override fun remove() {
        currentNode?.R()
    }
}
