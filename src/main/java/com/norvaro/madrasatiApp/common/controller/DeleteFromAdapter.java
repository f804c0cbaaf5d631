package com.norvaro.madrasatiApp.common.controller;

/**
 * Asked by an adapter to delete the item at a position.
 */
public interface DeleteFromAdapter {
    void delete(int pos);
}
