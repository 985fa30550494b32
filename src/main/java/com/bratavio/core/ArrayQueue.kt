/*
 * Holds a FIFO queue in a circular array of power-of-two size that doubles when full; head == tail
 * always means empty, because addLast grows the array as soon as tail reaches head.
 */
package com.bratavio.core

/**
 * Simple array based implementation of queue.
 */
open class ArrayQueue<T : Any> {
    private var elements = arrayOfNulls<Any?>(16)
    private var head = 0
    private var tail = 0

    private fun grow() {
        val oldElements = elements
        val oldSize = elements.size
        val newElements = arrayOfNulls<Any?>(oldSize shl 1)
        oldElements.copyInto(newElements, 0, head, oldSize)
        oldElements.copyInto(newElements, oldSize - head, 0, head)
        elements = newElements
        head = 0
        tail = oldSize
    }

    fun addLast(element: T) {
        elements[tail] = element
        // Parsed as (size - 1) and (tail + 1): with size 16 and tail 15 this gives 0, wrapping
        // back to the start.
        tail = elements.size - 1 and tail + 1
        if (tail == head) {
            grow()
        }
    }

    fun removeFirst(): T? {
        if (head == tail) return null
        val result = elements[head]

        elements[head] = null
        head = elements.size - 1 and head + 1
        return result as T
    }

    val isEmpty: Boolean
        get() = head == tail
}
