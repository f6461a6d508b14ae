/*
 * Wraps a LinkedList in a generic container that adds at the tail and removes from the tail, so
 * elements come back last-in first-out.
 */
package com.elrivio.lawyersystem.common.utils;

import java.util.LinkedList;

public class LinkedQueue<T> {
    private LinkedList<T> queue;

    public LinkedQueue() {
        queue = new LinkedList<T>();
    }

    //添加一个元素到队列的尾部
    public void enQueue(T element) {
        queue.addLast(element);
    }

    //移除并返回队列尾部的一个元素
    public T deQueue() {
        // Removes the element most recently added by enQueue; LinkedList throws
        // NoSuchElementException when the list is empty.
        return queue.removeLast();
    }

    //释放队列
    public void destroyQueue() {
        queue.clear();
    }

    /**
     * Returns the oldest element without removing it; this throws when the list is empty.
     */
    public T queueFirst() {
        return queue.getFirst();
    }

    public T queueLast() {
        return queue.getLast();
    }

    public int queueLength() {
        return queue.size();
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public String toString() {
        return queue.toString();
    }
}
