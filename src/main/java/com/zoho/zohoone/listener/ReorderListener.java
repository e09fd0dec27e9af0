/*
 * Single callback carrying a move's source and destination positions.
 */
package com.zoho.zohoone.listener;

public interface ReorderListener {
    void reorder(int from, int to);
}
